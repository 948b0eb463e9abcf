/*
 * Provides the Retrofit service for placing orders. The binding is unscoped, so each injection
 * creates a new service.
 */
package pl.garrofen.feature.ordersummary.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.ordersummary.network.service.OrderSummaryService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class OrderSummaryModule {
    @Provides
    fun provideOrderSummaryService(retrofit: Retrofit): OrderSummaryService = retrofit.create(OrderSummaryService::class.java)
}
