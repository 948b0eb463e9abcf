/*
 * Hilt bindings in the singleton component for the orders API: a Retrofit proxy for OrdersService,
 * and OrdersRepositoryImpl supplied wherever OrdersRepository is asked for. Neither provider
 * carries a scope, so each injection gets a new proxy and a new repository.
 */
package pl.garrofen.feature.common.orders.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.common.orders.network.OrdersService
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.common.orders.repository.OrdersRepositoryImpl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object OrdersModule {

    @Provides
    fun provideOrdersService(retrofit: Retrofit): OrdersService = retrofit.create(OrdersService::class.java)

    @Provides
    fun provideOrdersRepository(repository: OrdersRepositoryImpl): OrdersRepository = repository
}
