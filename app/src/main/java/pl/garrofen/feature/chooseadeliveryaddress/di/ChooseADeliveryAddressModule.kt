package pl.garrofen.feature.chooseadeliveryaddress.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.garrofen.feature.alacarte.selection.network.AlaCarteService
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.LoginAvailabilityService
import retrofit2.Retrofit

/** The delivery-method step's shared choice (one store for its tabs) and the re-pricing service it uses. */
@Module
@InstallIn(SingletonComponent::class)
class ChooseADeliveryAddressModule {
    @Provides
    @Singleton
    fun provideChooseDeliveryAddressStore() = ChooseDeliveryAddressStore()

    @Provides
    fun provideLoginAvailabilityService(retrofit: Retrofit): LoginAvailabilityService =
        retrofit.create(LoginAvailabilityService::class.java)

    @Provides
    fun provideAlaCarteService(retrofit: Retrofit): AlaCarteService = retrofit.create(AlaCarteService::class.java)
}
