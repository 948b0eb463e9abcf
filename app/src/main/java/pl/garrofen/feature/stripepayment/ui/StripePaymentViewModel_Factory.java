/*
 * Builds StripePaymentViewModel instances from seven dependencies: a payment provider, app
 * preferences, crash reporting, analytics, two event helpers and a saved-state handle. Each
 * dependency is held as a provider. get() resolves all seven and passes them to newInstance, which
 * calls the constructor in the same order. create and newInstance are static entry points for
 * building the factory or the ViewModel directly.
 */
package pl.garrofen.feature.stripepayment.ui;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.sharedpreferences.AppPreferences;
import pl.garrofen.utils.facebookevents.FacebookEventsHelper;
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper;

public final class StripePaymentViewModel_Factory implements Factory<StripePaymentViewModel> {
  private final Provider<StripePaymentProvider> stripePaymentProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FacebookEventsHelper> facebookEventsHelperProvider;

  private final Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the seven providers exactly as given and resolves none of them, so no dependency is
   * created until get() runs.
   */
  public StripePaymentViewModel_Factory(Provider<StripePaymentProvider> stripePaymentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FacebookEventsHelper> facebookEventsHelperProvider,
      Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.stripePaymentProvider = stripePaymentProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookEventsHelperProvider = facebookEventsHelperProvider;
    this.googleAnalyticsEventsHelperProvider = googleAnalyticsEventsHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StripePaymentViewModel get() {
    // Arguments are evaluated left to right, so the payment provider is resolved first and the
    // saved-state handle last. A throw from any get() stops construction at that point, and each
    // call of get() resolves the full set again.
    return newInstance(stripePaymentProvider.get(), appPreferencesProvider.get(), firebaseCrashlyticsProvider.get(), firebaseAnalyticsProvider.get(), facebookEventsHelperProvider.get(), googleAnalyticsEventsHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static StripePaymentViewModel_Factory create(
      Provider<StripePaymentProvider> stripePaymentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FacebookEventsHelper> facebookEventsHelperProvider,
      Provider<GoogleAnalyticsEventsHelper> googleAnalyticsEventsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StripePaymentViewModel_Factory(stripePaymentProvider, appPreferencesProvider, firebaseCrashlyticsProvider, firebaseAnalyticsProvider, facebookEventsHelperProvider, googleAnalyticsEventsHelperProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved values, letting a caller build a StripePaymentViewModel without any
   * providers. Its parameter order matches both get() and the constructor call it makes.
   */
  public static StripePaymentViewModel newInstance(StripePaymentProvider stripePaymentProvider,
      AppPreferences appPreferences, FirebaseCrashlytics firebaseCrashlytics,
      FirebaseAnalytics firebaseAnalytics, FacebookEventsHelper facebookEventsHelper,
      GoogleAnalyticsEventsHelper googleAnalyticsEventsHelper, SavedStateHandle savedStateHandle) {
    return new StripePaymentViewModel(stripePaymentProvider, appPreferences, firebaseCrashlytics, firebaseAnalytics, facebookEventsHelper, googleAnalyticsEventsHelper, savedStateHandle);
  }
}
