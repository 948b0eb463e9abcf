package pl.garrofen.feature.mydiet.ui.home.model;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.sharedpreferences.AppPreferences;

/**
 * Dagger factory for MyDietViewModel; each get() call builds a new view model from the current
 * values of both providers.
 */
public final class MyDietViewModel_Factory implements Factory<MyDietViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MyDietViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public MyDietViewModel get() {
    // Providers are resolved on every call, so scoping is left to the providers themselves.
    return newInstance(appPreferencesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static MyDietViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MyDietViewModel_Factory(appPreferencesProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static MyDietViewModel newInstance(AppPreferences appPreferences,
      FirebaseAnalytics firebaseAnalytics) {
    return new MyDietViewModel(appPreferences, firebaseAnalytics);
  }
}
