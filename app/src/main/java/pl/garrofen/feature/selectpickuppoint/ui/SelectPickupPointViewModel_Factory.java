/*
 * Builds SelectPickupPointViewModel instances from twelve dependencies. The factory holds one
 * provider per constructor argument. get() resolves every provider and hands the results to
 * newInstance, which calls the constructor. create is a static route to the factory constructor,
 * and newInstance can also be called directly with values already in hand, bypassing the providers
 * entirely. The twelve arguments appear in the same order in the constructor, get, create and
 * newInstance, and that order must be kept identical in all four places.
 */
package pl.garrofen.feature.selectpickuppoint.ui;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature;
import pl.garrofen.feature.alacarte.selection.repository.AlaCarteProvider;
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore;
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressHelper;
import pl.garrofen.feature.common.order.OrderStore;
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsProvider;
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider;
import pl.garrofen.feature.order.OrderFeature;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class SelectPickupPointViewModel_Factory implements Factory<SelectPickupPointViewModel> {
  /**
   * Field names are used as they stand and do not always echo their types: this provider of
   * SelectPickupPointProvider is named selectPickupAddressProvider. Likewise,
   * dietConfigurationProvider, deliveryZonedAddressDetailsProvider and alaCarteProvider hold
   * providers of types whose own names already end in Provider.
   */
  private final Provider<SelectPickupPointProvider> selectPickupAddressProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider;

  private final Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider;

  private final Provider<DietConfigurationProvider> dietConfigurationProvider;

  private final Provider<OrderFeature> orderFeatureProvider;

  /**
   * Because get() calls this provider each time a ViewModel is built, every new ViewModel receives
   * whatever handle the provider returns at that moment. It does not reuse one captured when the
   * factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DeliveryZonedAddressDetailsProvider> deliveryZonedAddressDetailsProvider;

  private final Provider<AlaCarteProvider> alaCarteProvider;

  private final Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory creates no
   * dependencies, and a provider that would fail does so only when get() is called.
   */
  public SelectPickupPointViewModel_Factory(
      Provider<SelectPickupPointProvider> selectPickupAddressProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider,
      Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider,
      Provider<DietConfigurationProvider> dietConfigurationProvider,
      Provider<OrderFeature> orderFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeliveryZonedAddressDetailsProvider> deliveryZonedAddressDetailsProvider,
      Provider<AlaCarteProvider> alaCarteProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider) {
    this.selectPickupAddressProvider = selectPickupAddressProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.chooseDeliveryAddressStoreProvider = chooseDeliveryAddressStoreProvider;
    this.chooseADeliveryAddressHelperProvider = chooseADeliveryAddressHelperProvider;
    this.dietConfigurationProvider = dietConfigurationProvider;
    this.orderFeatureProvider = orderFeatureProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deliveryZonedAddressDetailsProvider = deliveryZonedAddressDetailsProvider;
    this.alaCarteProvider = alaCarteProvider;
    this.addToCartConfirmationFeatureProvider = addToCartConfirmationFeatureProvider;
  }

  @Override
  public SelectPickupPointViewModel get() {
    // Java evaluates these arguments left to right, so providers are resolved in declaration
    // order, from the pickup provider first to the add-to-cart feature last. If any get() throws,
    // no ViewModel is created, but the providers resolved before it have already run.
    return newInstance(selectPickupAddressProvider.get(), firebaseAnalyticsProvider.get(), orderStoreProvider.get(), chooseDeliveryAddressStoreProvider.get(), chooseADeliveryAddressHelperProvider.get(), dietConfigurationProvider.get(), orderFeatureProvider.get(), savedStateHandleProvider.get(), appPreferencesProvider.get(), deliveryZonedAddressDetailsProvider.get(), alaCarteProvider.get(), addToCartConfirmationFeatureProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It returns the concrete
   * factory type rather than the Factory interface.
   */
  public static SelectPickupPointViewModel_Factory create(
      Provider<SelectPickupPointProvider> selectPickupAddressProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OrderStore> orderStoreProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider,
      Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider,
      Provider<DietConfigurationProvider> dietConfigurationProvider,
      Provider<OrderFeature> orderFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeliveryZonedAddressDetailsProvider> deliveryZonedAddressDetailsProvider,
      Provider<AlaCarteProvider> alaCarteProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider) {
    return new SelectPickupPointViewModel_Factory(selectPickupAddressProvider, firebaseAnalyticsProvider, orderStoreProvider, chooseDeliveryAddressStoreProvider, chooseADeliveryAddressHelperProvider, dietConfigurationProvider, orderFeatureProvider, savedStateHandleProvider, appPreferencesProvider, deliveryZonedAddressDetailsProvider, alaCarteProvider, addToCartConfirmationFeatureProvider);
  }

  /**
   * Calls the ViewModel constructor directly, so callers that already hold all twelve values can
   * build one without providers. The first parameter keeps the name selectPickupAddressProvider
   * even though its type is SelectPickupPointProvider.
   */
  public static SelectPickupPointViewModel newInstance(
      SelectPickupPointProvider selectPickupAddressProvider,
      FirebaseAnalytics firebaseAnalytics, OrderStore orderStore,
      ChooseDeliveryAddressStore chooseDeliveryAddressStore,
      ChooseADeliveryAddressHelper chooseADeliveryAddressHelper,
      DietConfigurationProvider dietConfigurationProvider, OrderFeature orderFeature,
      SavedStateHandle savedStateHandle, AppPreferences appPreferences,
      DeliveryZonedAddressDetailsProvider deliveryZonedAddressDetailsProvider,
      AlaCarteProvider alaCarteProvider,
      AddToCartConfirmationFeature addToCartConfirmationFeature) {
    return new SelectPickupPointViewModel(selectPickupAddressProvider, firebaseAnalytics, orderStore, chooseDeliveryAddressStore, chooseADeliveryAddressHelper, dietConfigurationProvider, orderFeature, savedStateHandle, appPreferences, deliveryZonedAddressDetailsProvider, alaCarteProvider, addToCartConfirmationFeature);
  }
}
