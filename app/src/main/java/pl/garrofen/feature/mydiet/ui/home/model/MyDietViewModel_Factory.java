/*
 * Builds MyDietViewModel instances for Dagger's object graph from two injected providers, one for
 * AppPreferences and one for LogoutProvider. Each get() asks both providers for their current
 * value at that moment and passes the values to newInstance, which calls the view-model
 * constructor in the same order.
 */
package pl.garrofen.feature.mydiet.ui.home.model;

import pl.garrofen.feature.mydiet.ui.home.LogoutProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class MyDietViewModel_Factory implements Factory<MyDietViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LogoutProvider> logoutProviderProvider;

  public MyDietViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<LogoutProvider> logoutProviderProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.logoutProviderProvider = logoutProviderProvider;
  }

  @Override
  public MyDietViewModel get() {
    // Each call reads both providers again and constructs a new view model, so get() never returns
    // a cached instance.
    return newInstance(appPreferencesProvider.get(), logoutProviderProvider.get());
  }

  public static MyDietViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LogoutProvider> logoutProviderProvider) {
    return new MyDietViewModel_Factory(appPreferencesProvider, logoutProviderProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static MyDietViewModel newInstance(AppPreferences appPreferences,
      LogoutProvider logoutProvider) {
    return new MyDietViewModel(appPreferences, logoutProvider);
  }
}
