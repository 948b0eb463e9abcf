/*
 * Gives Hilt the Retrofit implementation of NewsDetailsService that NewsDetailsRepository injects.
 */
package pl.garrofen.feature.newsdetails.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.newsdetails.network.NewsDetailsService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NewsDetailsModule {

    /**
     * The provider has no scope, so each injection calls retrofit.create again.
     */
    @Provides
    fun provideNewsDetailsService(retrofit: Retrofit): NewsDetailsService = retrofit.create(NewsDetailsService::class.java)
}
