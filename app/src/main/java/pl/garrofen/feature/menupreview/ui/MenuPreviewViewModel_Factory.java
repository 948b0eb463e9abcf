/*
 * Creates MenuPreviewViewModel from five providers in the same way as the pager factory, but
 * without the meal-selection store or a SavedStateHandle. get looks up each provider and forwards
 * the values to newInstance, which alone calls the constructor. The field order here differs from
 * the pager factory, with the toolbar feature before the meal-details store, matching this view
 * model's own constructor.
 */
package pl.garrofen.feature.menupreview.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.base.ui.view.CustomToolbarFeature;
import pl.garrofen.data.repository.MenuPreviewProvider;
import pl.garrofen.feature.selectdeliverymeals.ui.OpenMealPreviewDetailsStore;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class MenuPreviewViewModel_Factory implements Factory<MenuPreviewViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<MenuPreviewProvider> menuPreviewProvider;

  private final Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider;

  private final Provider<CustomToolbarFeature> customToolbarFeatureProvider;

  private final Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider;

  public MenuPreviewViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<MenuPreviewProvider> menuPreviewProvider,
      Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider,
      Provider<CustomToolbarFeature> customToolbarFeatureProvider,
      Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.menuPreviewProvider = menuPreviewProvider;
    this.menuPreviewChooseStoreProvider = menuPreviewChooseStoreProvider;
    this.customToolbarFeatureProvider = customToolbarFeatureProvider;
    this.openMealPreviewDetailsStoreProvider = openMealPreviewDetailsStoreProvider;
  }

  @Override
  public MenuPreviewViewModel get() {
    return newInstance(appPreferencesProvider.get(), menuPreviewProvider.get(), menuPreviewChooseStoreProvider.get(), customToolbarFeatureProvider.get(), openMealPreviewDetailsStoreProvider.get());
  }

  /**
   * Stores the providers unchecked; a null one only surfaces as a NullPointerException on the
   * first get.
   */
  public static MenuPreviewViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<MenuPreviewProvider> menuPreviewProvider,
      Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider,
      Provider<CustomToolbarFeature> customToolbarFeatureProvider,
      Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider) {
    return new MenuPreviewViewModel_Factory(appPreferencesProvider, menuPreviewProvider, menuPreviewChooseStoreProvider, customToolbarFeatureProvider, openMealPreviewDetailsStoreProvider);
  }

  /**
   * Direct entry point that takes ready dependencies in constructor order. The five parameter
   * types are all distinct, so swapping two would not compile.
   */
  public static MenuPreviewViewModel newInstance(AppPreferences appPreferences,
      MenuPreviewProvider menuPreviewProvider, MenuPreviewChooseStore menuPreviewChooseStore,
      CustomToolbarFeature customToolbarFeature,
      OpenMealPreviewDetailsStore openMealPreviewDetailsStore) {
    return new MenuPreviewViewModel(appPreferences, menuPreviewProvider, menuPreviewChooseStore, customToolbarFeature, openMealPreviewDetailsStore);
  }
}
