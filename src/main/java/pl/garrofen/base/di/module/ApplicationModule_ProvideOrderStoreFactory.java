/*
 * Dagger Factory that produces an OrderStore. get resolves an OrderSummaryStore and passes it to
 * provideOrderStore on the ApplicationModule instance held here.
 */
package pl.garrofen.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.garrofen.feature.common.order.OrderStore;
import pl.garrofen.feature.ordersummary.OrderSummaryStore;

public final class ApplicationModule_ProvideOrderStoreFactory implements Factory<OrderStore> {
  /**
   * An instance, not a static object, so any state it holds is shared by every call through this
   * factory.
   */
  private final ApplicationModule module;

  private final Provider<OrderSummaryStore> orderSummaryStoreProvider;

  public ApplicationModule_ProvideOrderStoreFactory(ApplicationModule module,
      Provider<OrderSummaryStore> orderSummaryStoreProvider) {
    this.module = module;
    this.orderSummaryStoreProvider = orderSummaryStoreProvider;
  }

  @Override
  public OrderStore get() {
    // The provider is queried on each call; the factory keeps no result.
    return provideOrderStore(module, orderSummaryStoreProvider.get());
  }

  public static ApplicationModule_ProvideOrderStoreFactory create(ApplicationModule module,
      Provider<OrderSummaryStore> orderSummaryStoreProvider) {
    return new ApplicationModule_ProvideOrderStoreFactory(module, orderSummaryStoreProvider);
  }

  public static OrderStore provideOrderStore(ApplicationModule instance,
      OrderSummaryStore orderSummaryStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStore(orderSummaryStore));
  }
}
