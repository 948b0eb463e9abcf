/*
 * Dagger Factory for SelectMealsStore. It holds an ApplicationModule instance plus providers for
 * AppPreferences and CustomToolbarFeature. On each get it resolves both values and passes them to
 * the module's provideSelectMealsStore.
 */
package pl.garrofen.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.garrofen.base.ui.view.CustomToolbarFeature;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsStore;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class ApplicationModule_ProvideSelectMealsStoreFactory implements Factory<SelectMealsStore> {
  /**
   * The module instance is kept for the life of this factory and used on every get.
   */
  private final ApplicationModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CustomToolbarFeature> customToolbarFeatureProvider;

  public ApplicationModule_ProvideSelectMealsStoreFactory(ApplicationModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CustomToolbarFeature> customToolbarFeatureProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.customToolbarFeatureProvider = customToolbarFeatureProvider;
  }

  @Override
  public SelectMealsStore get() {
    // Providers are queried in argument order, preferences first and then the toolbar feature, on
    // every call. The factory caches nothing.
    return provideSelectMealsStore(module, appPreferencesProvider.get(), customToolbarFeatureProvider.get());
  }

  public static ApplicationModule_ProvideSelectMealsStoreFactory create(
      ApplicationModule module, Provider<AppPreferences> appPreferencesProvider,
      Provider<CustomToolbarFeature> customToolbarFeatureProvider) {
    // Each call builds a new factory bound to the given module and providers.
    return new ApplicationModule_ProvideSelectMealsStoreFactory(module, appPreferencesProvider, customToolbarFeatureProvider);
  }

  public static SelectMealsStore provideSelectMealsStore(ApplicationModule instance,
      AppPreferences appPreferences, CustomToolbarFeature customToolbarFeature) {
    // For callers that already hold the dependencies. A null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectMealsStore(appPreferences, customToolbarFeature));
  }
}
