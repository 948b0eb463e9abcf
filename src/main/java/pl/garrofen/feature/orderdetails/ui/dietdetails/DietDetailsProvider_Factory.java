/*
 * Constructs DietDetailsProvider from the orders repository, the diet configuration repository, a
 * mapper and app preferences, each obtained from a provider given at construction. get queries all
 * four providers and hands the results to newInstance, the single place that calls the
 * DietDetailsProvider constructor. Callers that already hold the four objects can use newInstance
 * and bypass the providers.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.garrofen.feature.common.orders.repository.OrdersRepository;
import pl.garrofen.feature.dietconfiguration.repository.DietConfigurationRepository;
import pl.garrofen.feature.orderdetails.ui.dietdetails.mapper.DietDetailsMapper;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

public final class DietDetailsProvider_Factory implements Factory<DietDetailsProvider> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<DietConfigurationRepository> dietConfigurationRepositoryProvider;

  private final Provider<DietDetailsMapper> dietDetailsMapperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public DietDetailsProvider_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<DietConfigurationRepository> dietConfigurationRepositoryProvider,
      Provider<DietDetailsMapper> dietDetailsMapperProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.dietConfigurationRepositoryProvider = dietConfigurationRepositoryProvider;
    this.dietDetailsMapperProvider = dietDetailsMapperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public DietDetailsProvider get() {
    return newInstance(ordersRepositoryProvider.get(), dietConfigurationRepositoryProvider.get(), dietDetailsMapperProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Stores the providers without checking them; a null provider only surfaces as a
   * NullPointerException when get first dereferences it.
   */
  public static DietDetailsProvider_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<DietConfigurationRepository> dietConfigurationRepositoryProvider,
      Provider<DietDetailsMapper> dietDetailsMapperProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new DietDetailsProvider_Factory(ordersRepositoryProvider, dietConfigurationRepositoryProvider, dietDetailsMapperProvider, appPreferencesProvider);
  }

  public static DietDetailsProvider newInstance(OrdersRepository ordersRepository,
      DietConfigurationRepository dietConfigurationRepository, DietDetailsMapper dietDetailsMapper,
      AppPreferences appPreferences) {
    return new DietDetailsProvider(ordersRepository, dietConfigurationRepository, dietDetailsMapper, appPreferences);
  }
}
