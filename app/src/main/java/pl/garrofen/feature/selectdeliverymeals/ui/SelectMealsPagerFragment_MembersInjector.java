/*
 * Fills four fields of an existing SelectMealsPagerFragment from Dagger providers: an error
 * handler, a style provider and two feature objects. injectMembers pulls one value from each
 * provider and hands it to a static setter for that field, which assigns the field directly.
 */
package pl.garrofen.feature.selectdeliverymeals.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.garrofen.base.ui.error.ErrorHandler;
import pl.garrofen.base.ui.style.StyleProvider;
import pl.garrofen.feature.menu.MealsFeature;
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature;

public final class SelectMealsPagerFragment_MembersInjector implements MembersInjector<SelectMealsPagerFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StyleProvider> styleProvider;

  private final Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider;

  private final Provider<MealsFeature> mealsFeatureProvider;

  public SelectMealsPagerFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider, Provider<StyleProvider> styleProvider,
      Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider,
      Provider<MealsFeature> mealsFeatureProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.styleProvider = styleProvider;
    this.selectDeliveryMealsFeatureProvider = selectDeliveryMealsFeatureProvider;
    this.mealsFeatureProvider = mealsFeatureProvider;
  }

  /**
   * Equivalent to the constructor, but typed as the MembersInjector interface so callers see only
   * injectMembers.
   */
  public static MembersInjector<SelectMealsPagerFragment> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<StyleProvider> styleProvider,
      Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider,
      Provider<MealsFeature> mealsFeatureProvider) {
    return new SelectMealsPagerFragment_MembersInjector(errorHandlerProvider, styleProvider, selectDeliveryMealsFeatureProvider, mealsFeatureProvider);
  }

  /**
   * Runs the four injections in a fixed order and queries each provider once per call. Calling it
   * again on the same fragment overwrites all four fields with fresh provider results.
   */
  @Override
  public void injectMembers(SelectMealsPagerFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStyleProvider(instance, styleProvider.get());
    injectSelectDeliveryMealsFeature(instance, selectDeliveryMealsFeatureProvider.get());
    injectMealsFeature(instance, mealsFeatureProvider.get());
  }

  /**
   * The fields are written directly, so they must be visible from this package and cannot be
   * private. Each static setter lets one field be injected on its own, without the providers.
   */
  public static void injectErrorHandler(SelectMealsPagerFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStyleProvider(SelectMealsPagerFragment instance,
      StyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectSelectDeliveryMealsFeature(SelectMealsPagerFragment instance,
      SelectDeliveryMealsFeature selectDeliveryMealsFeature) {
    instance.selectDeliveryMealsFeature = selectDeliveryMealsFeature;
  }

  public static void injectMealsFeature(SelectMealsPagerFragment instance,
      MealsFeature mealsFeature) {
    instance.mealsFeature = mealsFeature;
  }
}
