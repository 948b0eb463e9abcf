/*
 * Builds the delivery-days Retrofit service from the app's shared Retrofit instance; unscoped, so
 * each injection gets a new proxy.
 */
package pl.garrofen.feature.selectdeliverydays.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.selectdeliverydays.network.service.SelectDeliveryDaysService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class SelectDeliveryDaysModule {
    @Provides
    fun provideSelectDeliveryDaysService(retrofit: Retrofit): SelectDeliveryDaysService =
        retrofit.create(SelectDeliveryDaysService::class.java)
}
