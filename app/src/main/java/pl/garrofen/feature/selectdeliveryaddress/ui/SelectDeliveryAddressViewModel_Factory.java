/*
 * Builds SelectDeliveryAddressViewModel for Dagger from eleven providers, one per constructor
 * parameter. The constructor or create only stores the providers. Each get() asks every provider
 * for a value at that moment and hands the values, in a fixed order, to newInstance, which calls
 * the view-model constructor. Nothing is cached between get() calls, so whether two view models
 * share a dependency depends on how each provider is bound, not on this class. newInstance can
 * also be called directly when all dependencies are already at hand.
 */
package pl.garrofen.feature.selectdeliveryaddress.ui;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature;
import pl.garrofen.feature.alacarte.selection.repository.AlaCarteProvider;
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore;
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressHelper;
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressProvider;
import pl.garrofen.feature.common.order.OrderStore;
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationProvider;
import pl.garrofen.feature.order.OrderFeature;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class SelectDeliveryAddressViewModel_Factory implements Factory<SelectDeliveryAddressViewModel> {
  /**
   * Holds one provider per view-model dependency. None is read until get() runs, so building the
   * factory does no dependency work and cannot fail on a dependency.
   */
  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ChooseADeliveryAddressProvider> chooseADeliveryAddressProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider;

  private final Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider;

  private final Provider<DietConfigurationProvider> dietConfigurationProvider;

  private final Provider<OrderFeature> orderFeatureProvider;

  private final Provider<AlaCarteProvider> alaCarteProvider;

  private final Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider;

  /**
   * The SavedStateHandle arrives through a provider like the others. Each view model therefore
   * gets whatever handle the provider supplies at creation time, not one fixed when the factory
   * was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectDeliveryAddressViewModel_Factory(Provider<OrderStore> orderStoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ChooseADeliveryAddressProvider> chooseADeliveryAddressProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider,
      Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider,
      Provider<DietConfigurationProvider> dietConfigurationProvider,
      Provider<OrderFeature> orderFeatureProvider, Provider<AlaCarteProvider> alaCarteProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.orderStoreProvider = orderStoreProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.chooseADeliveryAddressProvider = chooseADeliveryAddressProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.chooseDeliveryAddressStoreProvider = chooseDeliveryAddressStoreProvider;
    this.chooseADeliveryAddressHelperProvider = chooseADeliveryAddressHelperProvider;
    this.dietConfigurationProvider = dietConfigurationProvider;
    this.orderFeatureProvider = orderFeatureProvider;
    this.alaCarteProvider = alaCarteProvider;
    this.addToCartConfirmationFeatureProvider = addToCartConfirmationFeatureProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectDeliveryAddressViewModel get() {
    // Calls all eleven providers on every invocation and passes the values in newInstance's
    // parameter order. Every parameter has a distinct type, so a swapped argument fails to compile
    // rather than passing the wrong object.
    return newInstance(orderStoreProvider.get(), firebaseAnalyticsProvider.get(), chooseADeliveryAddressProvider.get(), appPreferencesProvider.get(), chooseDeliveryAddressStoreProvider.get(), chooseADeliveryAddressHelperProvider.get(), dietConfigurationProvider.get(), orderFeatureProvider.get(), alaCarteProvider.get(), addToCartConfirmationFeatureProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and calls none of them.
   */
  public static SelectDeliveryAddressViewModel_Factory create(
      Provider<OrderStore> orderStoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ChooseADeliveryAddressProvider> chooseADeliveryAddressProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider,
      Provider<ChooseADeliveryAddressHelper> chooseADeliveryAddressHelperProvider,
      Provider<DietConfigurationProvider> dietConfigurationProvider,
      Provider<OrderFeature> orderFeatureProvider, Provider<AlaCarteProvider> alaCarteProvider,
      Provider<AddToCartConfirmationFeature> addToCartConfirmationFeatureProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectDeliveryAddressViewModel_Factory(orderStoreProvider, firebaseAnalyticsProvider, chooseADeliveryAddressProvider, appPreferencesProvider, chooseDeliveryAddressStoreProvider, chooseADeliveryAddressHelperProvider, dietConfigurationProvider, orderFeatureProvider, alaCarteProvider, addToCartConfirmationFeatureProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready instances instead of providers, so no provider is consulted. The arguments go
   * straight to the constructor in the same order.
   */
  public static SelectDeliveryAddressViewModel newInstance(OrderStore orderStore,
      FirebaseAnalytics firebaseAnalytics,
      ChooseADeliveryAddressProvider chooseADeliveryAddressProvider,
      AppPreferences appPreferences,
      ChooseDeliveryAddressStore chooseDeliveryAddressStore,
      ChooseADeliveryAddressHelper chooseADeliveryAddressHelper,
      DietConfigurationProvider dietConfigurationProvider, OrderFeature orderFeature,
      AlaCarteProvider alaCarteProvider,
      AddToCartConfirmationFeature addToCartConfirmationFeature, SavedStateHandle savedStateHandle) {
    return new SelectDeliveryAddressViewModel(orderStore, firebaseAnalytics, chooseADeliveryAddressProvider, appPreferences, chooseDeliveryAddressStore, chooseADeliveryAddressHelper, dietConfigurationProvider, orderFeature, alaCarteProvider, addToCartConfirmationFeature, savedStateHandle);
  }
}
