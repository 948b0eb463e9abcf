/*
 * Hilt bindings in the singleton component for the user profile API: a Retrofit proxy for
 * UserDataService, and UserDataRepositoryImpl supplied wherever UserDataRepository is asked for.
 * Neither provider carries a scope, so each injection gets a new proxy and a new repository.
 */
package pl.garrofen.feature.common.userprofile.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.common.userprofile.network.UserDataService
import pl.garrofen.feature.common.userprofile.repository.UserDataRepository
import pl.garrofen.feature.common.userprofile.repository.UserDataRepositoryImpl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object UserDataModule {

    @Provides
    fun provideUserDataService(retrofit: Retrofit): UserDataService = retrofit.create(UserDataService::class.java)

    @Provides
    fun provideUserDataRepository(repository: UserDataRepositoryImpl): UserDataRepository = repository
}
