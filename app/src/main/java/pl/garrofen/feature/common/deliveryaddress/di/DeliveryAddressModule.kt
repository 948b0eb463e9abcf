/*
 * Hilt bindings for delivery-address work: Retrofit services for addresses, pickup points and
 * login availability, the repository binding, and one shared ChooseDeliveryAddressStore. Only the
 * store is @Singleton; everything else is rebuilt on every injection.
 */
package pl.garrofen.feature.common.deliveryaddress.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.common.deliveryaddress.network.service.DeliveryAddressService
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepositoryImpl
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.LoginAvailabilityService
import pl.garrofen.feature.selectpickuppoint.network.service.SelectPickupPointService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DeliveryAddressModule {
    /**
     * Each service here is created from the injected Retrofit, so it uses that instance's base
     * URL, client and converters.
     */
    @Provides
    fun provideDeliveryAddressService(retrofit: Retrofit): DeliveryAddressService = retrofit.create(DeliveryAddressService::class.java)

    @Provides
    fun provideSelectPickupPointService(retrofit: Retrofit): SelectPickupPointService = retrofit.create(SelectPickupPointService::class.java)

    /**
     * Hands out the constructor-injected DeliveryAddressRepositoryImpl wherever
     * DeliveryAddressRepository is requested.
     */
    @Provides
    fun provideDeliveryAddressRepository(repository: DeliveryAddressRepositoryImpl): DeliveryAddressRepository = repository

    /** The delivery-method step's shared choice: one store for its tabs. */
    @Provides
    @Singleton
    fun provideChooseDeliveryAddressStore() = ChooseDeliveryAddressStore()

    /**
     * Unscoped like the other services, so each injection receives its own Retrofit proxy.
     */
    @Provides
    fun provideLoginAvailabilityService(retrofit: Retrofit): LoginAvailabilityService =
        retrofit.create(LoginAvailabilityService::class.java)
}
