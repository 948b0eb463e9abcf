/*
 * Dagger factory that builds SelectDeliveryMealsViewModel from eight injected dependencies. The
 * constructor only stores the Provider handles. get() asks each provider for an instance at that
 * moment and passes the values, in a fixed order, to newInstance, which calls the view model
 * constructor. Whether the same store or helper objects come back on each call is decided by the
 * providers, not by this class.
 */
package pl.garrofen.feature.selectdeliverymeals.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature;
import pl.garrofen.feature.common.order.OrderStore;
import pl.garrofen.feature.sharedpreferences.AppPreferences;
import pl.garrofen.utils.facebookevents.FacebookEventsHelper;
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper;

public final class SelectDeliveryMealsViewModel_Factory implements Factory<SelectDeliveryMealsViewModel> {
  /**
   * There is one Provider per view model constructor parameter. Nothing is resolved until get()
   * runs, so creating the factory creates none of the dependencies.
   */
  private final Provider<SelectMealsStore> selectMealsStoreProvider;

  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<FacebookEventsHelper> facebookEventsHelperProvider;

  private final Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PickAMealStore> pickAMealStoreProvider;

  private final Provider<OpenMealDetailsStore> openMealDetailsStoreProvider;

  private final Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider;

  public SelectDeliveryMealsViewModel_Factory(Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<FacebookEventsHelper> facebookEventsHelperProvider,
      Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PickAMealStore> pickAMealStoreProvider,
      Provider<OpenMealDetailsStore> openMealDetailsStoreProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider) {
    this.selectMealsStoreProvider = selectMealsStoreProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.facebookEventsHelperProvider = facebookEventsHelperProvider;
    this.googleAnalyticsEventsHelperProvider = googleAnalyticsEventsHelperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.pickAMealStoreProvider = pickAMealStoreProvider;
    this.openMealDetailsStoreProvider = openMealDetailsStoreProvider;
    this.addToCartConfirmationFeatureProvider = addToCartConfirmationFeatureProvider;
  }

  @Override
  public SelectDeliveryMealsViewModel get() {
    // Each call yields a new view model and pulls one value from every provider, left to right in
    // parameter order. An exception from any provider stops construction.
    return newInstance(selectMealsStoreProvider.get(), orderStoreProvider.get(), facebookEventsHelperProvider.get(), googleAnalyticsEventsHelperProvider.get(), appPreferencesProvider.get(), pickAMealStoreProvider.get(), openMealDetailsStoreProvider.get(), addToCartConfirmationFeatureProvider.get());
  }

  /**
   * Equivalent to the public constructor; both take the providers in the same order as the
   * parameters of newInstance.
   */
  public static SelectDeliveryMealsViewModel_Factory create(
      Provider<SelectMealsStore> selectMealsStoreProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<FacebookEventsHelper> facebookEventsHelperProvider,
      Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PickAMealStore> pickAMealStoreProvider,
      Provider<OpenMealDetailsStore> openMealDetailsStoreProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider) {
    return new SelectDeliveryMealsViewModel_Factory(selectMealsStoreProvider, orderStoreProvider, facebookEventsHelperProvider, googleAnalyticsEventsHelperProvider, appPreferencesProvider, pickAMealStoreProvider, openMealDetailsStoreProvider, addToCartConfirmationFeatureProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, bypassing the providers. The
   * argument order must match the SelectDeliveryMealsViewModel constructor, and any reordering
   * there has to be mirrored here.
   */
  public static SelectDeliveryMealsViewModel newInstance(SelectMealsStore selectMealsStore,
      OrderStore orderStore, FacebookEventsHelper facebookEventsHelper,
      GoogleAnalyticsEventsHelper googleAnalyticsEventsHelper, AppPreferences appPreferences,
      PickAMealStore pickAMealStore, OpenMealDetailsStore openMealDetailsStore,
      AddToCartConfirmationFeature addToCartConfirmationFeature) {
    return new SelectDeliveryMealsViewModel(selectMealsStore, orderStore, facebookEventsHelper, googleAnalyticsEventsHelper, appPreferences, pickAMealStore, openMealDetailsStore, addToCartConfirmationFeature);
  }
}
