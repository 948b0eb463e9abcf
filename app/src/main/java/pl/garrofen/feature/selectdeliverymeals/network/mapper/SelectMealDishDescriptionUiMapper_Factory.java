/*
 * Dagger factory that creates a SelectMealDishDescriptionUiMapper from an AppPreferences provider,
 * reading the provider anew on each get() call.
 */
package pl.garrofen.feature.selectdeliverymeals.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class SelectMealDishDescriptionUiMapper_Factory implements Factory<SelectMealDishDescriptionUiMapper> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SelectMealDishDescriptionUiMapper_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SelectMealDishDescriptionUiMapper get() {
    // Fetches the preferences object at this call, not when the factory is built, so each mapper
    // receives whatever the provider returns at that moment.
    return newInstance(appPreferencesProvider.get());
  }

  public static SelectMealDishDescriptionUiMapper_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SelectMealDishDescriptionUiMapper_Factory(appPreferencesProvider);
  }

  public static SelectMealDishDescriptionUiMapper newInstance(AppPreferences appPreferences) {
    return new SelectMealDishDescriptionUiMapper(appPreferences);
  }
}
