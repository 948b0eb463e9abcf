/*
 * Lets Hilt build AutoPayService from the app's Retrofit for AutoPayProvider. Because this is a
 * class module, Hilt creates an instance of it to call the method.
 */
package pl.garrofen.feature.autopay.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.autopay.network.AutoPayService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AutoPayModule {
    @Provides
    fun provideAutoPayService(retrofit: Retrofit): AutoPayService = retrofit.create(AutoPayService::class.java)
}
