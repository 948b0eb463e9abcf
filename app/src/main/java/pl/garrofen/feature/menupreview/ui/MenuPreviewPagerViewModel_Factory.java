/*
 * Builds MenuPreviewPagerViewModel instances from seven providers supplied once through the
 * constructor or create. get resolves each provider afresh and passes the values to newInstance,
 * which is the only place that calls the view model constructor. Any change to that constructor's
 * parameter list must be matched there, in get and in the provider fields. Code that already holds
 * the seven dependencies can call newInstance directly and skip the providers altogether.
 */
package pl.garrofen.feature.menupreview.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.base.ui.view.CustomToolbarFeature;
import pl.garrofen.data.repository.MenuPreviewProvider;
import pl.garrofen.feature.selectdeliverymeals.ui.OpenMealPreviewDetailsStore;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsStore;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class MenuPreviewPagerViewModel_Factory implements Factory<MenuPreviewPagerViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<MenuPreviewProvider> menuPreviewProvider;

  private final Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider;

  private final Provider<SelectMealsStore> selectMealsStoreProvider;

  private final Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomToolbarFeature> toolbarFeatureProvider;

  public MenuPreviewPagerViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<MenuPreviewProvider> menuPreviewProvider,
      Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider,
      Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomToolbarFeature> toolbarFeatureProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.menuPreviewProvider = menuPreviewProvider;
    this.openMealPreviewDetailsStoreProvider = openMealPreviewDetailsStoreProvider;
    this.selectMealsStoreProvider = selectMealsStoreProvider;
    this.menuPreviewChooseStoreProvider = menuPreviewChooseStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolbarFeatureProvider = toolbarFeatureProvider;
  }

  @Override
  public MenuPreviewPagerViewModel get() {
    // The values are fetched left to right in the constructor's order, application preferences
    // first and the toolbar feature last. Because all seven types differ, a misordered argument
    // fails to compile rather than silently mixing values.
    return newInstance(appPreferencesProvider.get(), menuPreviewProvider.get(), openMealPreviewDetailsStoreProvider.get(), selectMealsStoreProvider.get(), menuPreviewChooseStoreProvider.get(), savedStateHandleProvider.get(), toolbarFeatureProvider.get());
  }

  /**
   * Static equivalent of the constructor with no checks of its own. A null provider is stored as
   * given and only fails, with a NullPointerException, when get later dereferences it.
   */
  public static MenuPreviewPagerViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MenuPreviewProvider> menuPreviewProvider,
      Provider<OpenMealPreviewDetailsStore> openMealPreviewDetailsStoreProvider,
      Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<MenuPreviewChooseStore> menuPreviewChooseStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomToolbarFeature> toolbarFeatureProvider) {
    return new MenuPreviewPagerViewModel_Factory(appPreferencesProvider, menuPreviewProvider, openMealPreviewDetailsStoreProvider, selectMealsStoreProvider, menuPreviewChooseStoreProvider, savedStateHandleProvider, toolbarFeatureProvider);
  }

  public static MenuPreviewPagerViewModel newInstance(AppPreferences appPreferences,
      MenuPreviewProvider menuPreviewProvider,
      OpenMealPreviewDetailsStore openMealPreviewDetailsStore,
      SelectMealsStore selectMealsStore, MenuPreviewChooseStore menuPreviewChooseStore,
      SavedStateHandle savedStateHandle, CustomToolbarFeature toolbarFeature) {
    return new MenuPreviewPagerViewModel(appPreferences, menuPreviewProvider, openMealPreviewDetailsStore, selectMealsStore, menuPreviewChooseStore, savedStateHandle, toolbarFeature);
  }
}
