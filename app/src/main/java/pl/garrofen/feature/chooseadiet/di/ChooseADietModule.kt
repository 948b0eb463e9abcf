/*
 * Hilt module that makes the Retrofit-built ChooseADietService available app-wide; each injection
 * calls retrofit.create, since the provider has no scope.
 */
package pl.garrofen.feature.chooseadiet.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.chooseadiet.network.ChooseADietService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ChooseADietModule {
    @Provides
    fun provideChooseADietService(retrofit: Retrofit): ChooseADietService = retrofit.create(ChooseADietService::class.java)
}
