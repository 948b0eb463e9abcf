/*
 * Provides the Retrofit implementation of StripePaymentService to the app-wide component.
 */
package pl.garrofen.feature.stripepayment.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.stripepayment.network.StripePaymentService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class StripePaymentModule {
    /**
     * The binding is not scoped, so each injection calls retrofit.create and gets its own proxy.
     */
    @Provides
    fun provideStripePaymentService(retrofit: Retrofit): StripePaymentService = retrofit.create(StripePaymentService::class.java)
}
