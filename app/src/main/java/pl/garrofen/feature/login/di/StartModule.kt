/*
 * Hilt bindings for the login flow, installed in the singleton component. Retrofit creates the
 * start and logout services, and the two repository interfaces resolve to their injectable
 * implementations. No provider here is scoped, so each injection gets a new instance unless the
 * implementation classes carry a scope of their own.
 */
package pl.garrofen.feature.login.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.login.network.StartService
import pl.garrofen.feature.login.repository.StartRepository
import pl.garrofen.feature.login.repository.StartRepositoryImpl
import pl.garrofen.feature.login.repository.UserCateringsRepository
import pl.garrofen.feature.login.repository.UserCateringsRepositoryImpl
import pl.garrofen.feature.mydiet.ui.home.LogoutService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object StartModule {

    @Provides
    fun provideStartService(retrofit: Retrofit): StartService = retrofit.create(StartService::class.java)

    @Provides
    fun provideStartRepository(repository: StartRepositoryImpl): StartRepository = repository

    @Provides
    fun provideUserCateringsRepository(repository: UserCateringsRepositoryImpl): UserCateringsRepository = repository

    @Provides
    fun provideLogoutService(retrofit: Retrofit): LogoutService = retrofit.create(LogoutService::class.java)
}
