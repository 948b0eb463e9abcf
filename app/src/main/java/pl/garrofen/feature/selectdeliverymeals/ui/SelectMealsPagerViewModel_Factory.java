/*
 * Dagger factory for SelectMealsPagerViewModel, which takes nine dependencies. Among them are
 * SelectMealsStore, PickAMealStore, OpenMealDetailsStore and OrderStore, the same types the
 * delivery meals view model factory receives; whether both view models get the same instances
 * depends on the providers. The constructor stores the Provider handles. get() resolves each one
 * and forwards the values in constructor order through newInstance.
 */
package pl.garrofen.feature.selectdeliverymeals.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.common.order.OrderStore;
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature;
import pl.garrofen.feature.selectdeliverymeals.network.mapper.SelectMealDishDescriptionUiMapper;
import pl.garrofen.feature.selectdeliverymeals.repository.SelectDeliveryMealsProvider;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class SelectMealsPagerViewModel_Factory implements Factory<SelectMealsPagerViewModel> {
  private final Provider<SelectDeliveryMealsProvider> deliveryMealsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SelectMealDishDescriptionUiMapper> mapperProvider;

  private final Provider<SelectMealsStore> selectMealsStoreProvider;

  private final Provider<PickAMealStore> pickAMealStoreProvider;

  private final Provider<OpenMealDetailsStore> openMealDetailsStoreProvider;

  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider;

  /**
   * The SavedStateHandle arrives through a Provider like the other dependencies, so get() needs a
   * provider able to supply a handle at the moment the view model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectMealsPagerViewModel_Factory(
      Provider<SelectDeliveryMealsProvider> deliveryMealsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SelectMealDishDescriptionUiMapper> mapperProvider,
      Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<PickAMealStore> pickAMealStoreProvider,
      Provider<OpenMealDetailsStore> openMealDetailsStoreProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.deliveryMealsProvider = deliveryMealsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.mapperProvider = mapperProvider;
    this.selectMealsStoreProvider = selectMealsStoreProvider;
    this.pickAMealStoreProvider = pickAMealStoreProvider;
    this.openMealDetailsStoreProvider = openMealDetailsStoreProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.selectDeliveryMealsFeatureProvider = selectDeliveryMealsFeatureProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectMealsPagerViewModel get() {
    // Makes nine provider lookups per call, in parameter order, and produces a new view model each
    // time.
    return newInstance(deliveryMealsProvider.get(), appPreferencesProvider.get(), mapperProvider.get(), selectMealsStoreProvider.get(), pickAMealStoreProvider.get(), openMealDetailsStoreProvider.get(), orderStoreProvider.get(), selectDeliveryMealsFeatureProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the public constructor, with the providers in the same order.
   */
  public static SelectMealsPagerViewModel_Factory create(
      Provider<SelectDeliveryMealsProvider> deliveryMealsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SelectMealDishDescriptionUiMapper> mapperProvider,
      Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<PickAMealStore> pickAMealStoreProvider,
      Provider<OpenMealDetailsStore> openMealDetailsStoreProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<SelectDeliveryMealsFeature> selectDeliveryMealsFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectMealsPagerViewModel_Factory(deliveryMealsProvider, appPreferencesProvider, mapperProvider, selectMealsStoreProvider, pickAMealStoreProvider, openMealDetailsStoreProvider, orderStoreProvider, selectDeliveryMealsFeatureProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved objects directly. The parameter order follows the SelectMealsPagerViewModel
   * constructor, which starts with the SelectDeliveryMealsProvider and ends with the
   * SavedStateHandle.
   */
  public static SelectMealsPagerViewModel newInstance(
      SelectDeliveryMealsProvider deliveryMealsProvider, AppPreferences appPreferences,
      SelectMealDishDescriptionUiMapper mapper, SelectMealsStore selectMealsStore,
      PickAMealStore pickAMealStore, OpenMealDetailsStore openMealDetailsStore,
      OrderStore orderStore, SelectDeliveryMealsFeature selectDeliveryMealsFeature,
      SavedStateHandle savedStateHandle) {
    return new SelectMealsPagerViewModel(deliveryMealsProvider, appPreferences, mapper, selectMealsStore, pickAMealStore, openMealDetailsStore, orderStore, selectDeliveryMealsFeature, savedStateHandle);
  }
}
