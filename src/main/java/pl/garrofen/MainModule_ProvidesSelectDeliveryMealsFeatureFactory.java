/*
 * Dagger Factory for SelectDeliveryMealsFeature. get resolves an AppPreferences and a
 * StyleProvider from the stored providers and passes them to MainModule.INSTANCE. The static
 * method lets callers that already hold both values skip the providers.
 */
package pl.garrofen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.garrofen.base.ui.style.StyleProvider;
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class MainModule_ProvidesSelectDeliveryMealsFeatureFactory implements Factory<SelectDeliveryMealsFeature> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<StyleProvider> styleProvider;

  public MainModule_ProvidesSelectDeliveryMealsFeatureFactory(
      Provider<AppPreferences> appPreferencesProvider, Provider<StyleProvider> styleProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public SelectDeliveryMealsFeature get() {
    // Each call queries both providers again and calls the module again. Nothing is cached here,
    // so any reuse depends on how those providers behave.
    return providesSelectDeliveryMealsFeature(appPreferencesProvider.get(), styleProvider.get());
  }

  public static MainModule_ProvidesSelectDeliveryMealsFeatureFactory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<StyleProvider> styleProvider) {
    // Each call builds a new factory bound to the given providers.
    return new MainModule_ProvidesSelectDeliveryMealsFeatureFactory(appPreferencesProvider, styleProvider);
  }

  public static SelectDeliveryMealsFeature providesSelectDeliveryMealsFeature(
      AppPreferences appPreferences, StyleProvider styleProvider) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.providesSelectDeliveryMealsFeature(appPreferences, styleProvider));
  }
}
