package pl.garrofen.base.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.ordersummary.OrderSummaryStore

/**
 * The application-wide order-flow stores: one instance each, so every step of the flow shares its state.
 * (provideSelectMealsStore joins with the meal-selection screens, whose SelectMealsStore is not in yet.)
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    @Singleton
    fun provideOrderStore(orderSummaryStore: OrderSummaryStore): OrderStore = OrderStore(orderSummaryStore)

}
