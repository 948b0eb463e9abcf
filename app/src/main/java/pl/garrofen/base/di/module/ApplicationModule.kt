/*
 * Builds each order-flow store once for the whole application from its injected dependencies.
 * OrderStore wraps the summary store, and SelectMealsStore is built from the app preferences and
 * the custom toolbar feature.
 */
package pl.garrofen.base.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsStore
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.ordersummary.OrderSummaryStore

/**
 * The application-wide order-flow stores: one instance each, so every step of the flow shares its state.
 * SelectMealsStore keeps the meal lists' list/grid mode and expand-all choice (the menu preview shares it).
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    /**
     * The singleton scope gives every injection point this one OrderStore. Without it, each screen
     * would get its own store and its own state.
     */
    @Provides
    @Singleton
    fun provideOrderStore(orderSummaryStore: OrderSummaryStore): OrderStore = OrderStore(orderSummaryStore)

    /**
     * There is one SelectMealsStore, so a list or grid choice made on one screen is the one the
     * next screen reads.
     */
    @Provides
    @Singleton
    fun provideSelectMealsStore(appPreferences: AppPreferences, customToolbarFeature: CustomToolbarFeature): SelectMealsStore =
        SelectMealsStore(appPreferences, customToolbarFeature)

}
