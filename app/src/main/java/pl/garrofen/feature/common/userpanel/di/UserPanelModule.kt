/*
 * Hilt bindings in the singleton component for the user panel API: a Retrofit proxy for
 * UserPanelService, and UserPanelRepositoryImpl supplied wherever UserPanelRepository is asked
 * for. Neither provider carries a scope, so each injection gets a new proxy and a new repository.
 */
package pl.garrofen.feature.common.userpanel.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.common.userpanel.network.UserPanelService
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepository
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepositoryImpl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object UserPanelModule {

    @Provides
    fun provideUserPanelService(retrofit: Retrofit): UserPanelService = retrofit.create(UserPanelService::class.java)

    @Provides
    fun provideUserPanelRepository(repository: UserPanelRepositoryImpl): UserPanelRepository = repository
}
