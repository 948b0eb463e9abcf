/*
 * Hilt bindings in the singleton component for the consents API: a Retrofit proxy for
 * ConsentsService, and ConsentsRepositoryImpl supplied wherever ConsentsRepository is asked for.
 * Neither provider is scoped, so each injection gets new instances.
 */
package pl.garrofen.feature.consents.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.consents.network.ConsentsRepository
import pl.garrofen.feature.consents.network.ConsentsRepositoryImpl
import pl.garrofen.feature.consents.network.ConsentsService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ConsentsModule {

    @Provides
    fun provideConsentsService(retrofit: Retrofit): ConsentsService = retrofit.create(ConsentsService::class.java)

    @Provides
    fun provideConsentsRepository(repository: ConsentsRepositoryImpl): ConsentsRepository = repository
}
