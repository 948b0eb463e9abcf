/*
 * Wires up the loyalty program's network layer for the app-wide component. The Retrofit service is
 * created from the shared Retrofit instance, and LoyaltyProgramRepositoryImpl is bound to its
 * interface.
 */
package pl.garrofen.feature.loyaltyprogram.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.loyaltyprogram.network.LoyaltyProgramRepository
import pl.garrofen.feature.loyaltyprogram.network.LoyaltyProgramRepositoryImpl
import pl.garrofen.feature.loyaltyprogram.network.LoyaltyProgramService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoyaltyProgramModule {

    /**
     * There is no scope annotation, so each injection creates a new service proxy.
     */
    @Provides
    fun provideLoyaltyProgramService(retrofit: Retrofit): LoyaltyProgramService =
        retrofit.create(LoyaltyProgramService::class.java)

    @Provides
    fun provideLoyaltyProgramRepository(repository: LoyaltyProgramRepositoryImpl): LoyaltyProgramRepository = repository
}
