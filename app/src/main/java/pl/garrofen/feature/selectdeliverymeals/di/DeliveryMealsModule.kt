/*
 * Hilt module that builds the meal-selection Retrofit service from the app-wide Retrofit instance.
 */
package pl.garrofen.feature.selectdeliverymeals.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.selectdeliverymeals.network.service.SelectDeliveryMealsService
import retrofit2.Retrofit

/** The meal selection's network service. */
@Module
@InstallIn(SingletonComponent::class)
class DeliveryMealsModule {
    /**
     * Unscoped, so every injection calls retrofit.create and gets a new proxy.
     */
    @Provides
    fun provideSelectDeliveryMealsService(retrofit: Retrofit): SelectDeliveryMealsService =
        retrofit.create(SelectDeliveryMealsService::class.java)
}
