/*
 * Provides PushNotificationService to the whole app as an implementation built by the shared
 * Retrofit instance.
 */
package pl.garrofen.feature.pushnotifications.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.pushnotifications.network.PushNotificationService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object PushNotificationModule {

    /**
     * The provider is unscoped, so each injection creates a new Retrofit proxy.
     */
    @Provides
    fun providePushNotificationService(retrofit: Retrofit): PushNotificationService =
        retrofit.create(PushNotificationService::class.java)
}
