/*
 * Fills the four dependency fields of an already-created MenuPreviewPagerFragment from providers
 * held since construction. injectMembers pulls one value from each provider per call and passes it
 * to a static setter that writes the field directly, so those fields must be visible from this
 * package. The static setters can also be called on their own, for example to place a test double
 * into a single field without building the other three dependencies.
 */
package pl.garrofen.feature.menupreview.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.garrofen.base.ui.error.ErrorHandler;
import pl.garrofen.base.ui.style.StyleProvider;
import pl.garrofen.feature.menu.MealsFeature;
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature;

public final class MenuPreviewPagerFragment_MembersInjector implements MembersInjector<MenuPreviewPagerFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MealsFeature> mealsFeatureProvider;

  private final Provider<StyleProvider> styleProvider;

  private final Provider<MenuPreviewMealFeature> menuPreviewMealFeatureProvider;

  public MenuPreviewPagerFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<MealsFeature> mealsFeatureProvider, Provider<StyleProvider> styleProvider,
      Provider<MenuPreviewMealFeature> menuPreviewMealFeatureProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.mealsFeatureProvider = mealsFeatureProvider;
    this.styleProvider = styleProvider;
    this.menuPreviewMealFeatureProvider = menuPreviewMealFeatureProvider;
  }

  public static MembersInjector<MenuPreviewPagerFragment> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<MealsFeature> mealsFeatureProvider,
      Provider<StyleProvider> styleProvider,
      Provider<MenuPreviewMealFeature> menuPreviewMealFeatureProvider) {
    return new MenuPreviewPagerFragment_MembersInjector(errorHandlerProvider, mealsFeatureProvider, styleProvider, menuPreviewMealFeatureProvider);
  }

  @Override
  public void injectMembers(MenuPreviewPagerFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMealsFeature(instance, mealsFeatureProvider.get());
    injectStyleProvider(instance, styleProvider.get());
    injectMenuPreviewMealFeature(instance, menuPreviewMealFeatureProvider.get());
  }

  /**
   * A plain field write with no other side effect; the three setters below follow the same shape,
   * so adding a new dependency means one more provider field, one more setter and one more line in
   * injectMembers.
   */
  public static void injectErrorHandler(MenuPreviewPagerFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMealsFeature(MenuPreviewPagerFragment instance,
      MealsFeature mealsFeature) {
    instance.mealsFeature = mealsFeature;
  }

  public static void injectStyleProvider(MenuPreviewPagerFragment instance,
      StyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectMenuPreviewMealFeature(MenuPreviewPagerFragment instance,
      MenuPreviewMealFeature menuPreviewMealFeature) {
    instance.menuPreviewMealFeature = menuPreviewMealFeature;
  }
}
