package pl.garrofen.feature.common.deliveryaddress.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.common.deliveryaddress.network.service.DeliveryAddressService
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepositoryImpl
import pl.garrofen.feature.selectpickuppoint.network.service.SelectPickupPointService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DeliveryAddressModule {
    @Provides
    fun provideDeliveryAddressService(retrofit: Retrofit): DeliveryAddressService = retrofit.create(DeliveryAddressService::class.java)

    @Provides
    fun provideSelectPickupPointService(retrofit: Retrofit): SelectPickupPointService = retrofit.create(SelectPickupPointService::class.java)

    @Provides
    fun provideDeliveryAddressRepository(repository: DeliveryAddressRepositoryImpl): DeliveryAddressRepository = repository
}
