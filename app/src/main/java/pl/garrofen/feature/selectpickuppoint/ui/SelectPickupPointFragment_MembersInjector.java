/*
 * Fills the dependency fields of an already created SelectPickupPointFragment, which receives its
 * collaborators by field assignment rather than through a constructor. Each instance holds three
 * providers, and injectMembers pulls one value from each and passes it to a static setter that
 * writes the matching field.
 */
package pl.garrofen.feature.selectpickuppoint.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.garrofen.base.ui.error.ErrorHandler;
import pl.garrofen.base.ui.style.StyleProvider;
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore;

public final class SelectPickupPointFragment_MembersInjector implements MembersInjector<SelectPickupPointFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StyleProvider> styleProvider;

  private final Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider;

  public SelectPickupPointFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<StyleProvider> styleProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.styleProvider = styleProvider;
    this.chooseDeliveryAddressStoreProvider = chooseDeliveryAddressStoreProvider;
  }

  public static MembersInjector<SelectPickupPointFragment> create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<StyleProvider> styleProvider,
      Provider<ChooseDeliveryAddressStore> chooseDeliveryAddressStoreProvider) {
    return new SelectPickupPointFragment_MembersInjector(errorHandlerProvider, styleProvider, chooseDeliveryAddressStoreProvider);
  }

  @Override
  public void injectMembers(SelectPickupPointFragment instance) {
    // Fields are set in a fixed order: error handler, then style provider, then store. Each
    // provider's get() runs once per injectMembers call, so injecting the same fragment twice
    // assigns whatever the providers return on the second call.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStyleProvider(instance, styleProvider.get());
    injectChooseDeliveryAddressStore(instance, chooseDeliveryAddressStoreProvider.get());
  }

  /**
   * The static setters let a caller set a single field without holding the providers. Each one
   * overwrites the field directly and performs no checks.
   */
  public static void injectErrorHandler(SelectPickupPointFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStyleProvider(SelectPickupPointFragment instance,
      StyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectChooseDeliveryAddressStore(SelectPickupPointFragment instance,
      ChooseDeliveryAddressStore chooseDeliveryAddressStore) {
    instance.chooseDeliveryAddressStore = chooseDeliveryAddressStore;
  }
}
