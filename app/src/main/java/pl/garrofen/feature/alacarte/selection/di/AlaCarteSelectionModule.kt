/*
 * Installed in the singleton component, so any class, such as AlaCarteProvider, can inject
 * AlaCarteService.
 */
package pl.garrofen.feature.alacarte.selection.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.alacarte.selection.network.AlaCarteService
import retrofit2.Retrofit

/** The à la carte selection module that App_HiltComponents installs: the à la carte service (re-pricing by dish). */
@Module
@InstallIn(SingletonComponent::class)
object AlaCarteSelectionModule {
    /**
     * Unscoped: each injection calls retrofit.create again and gets a new proxy.
     */
    @Provides
    fun provideAlaCarteService(retrofit: Retrofit): AlaCarteService = retrofit.create(AlaCarteService::class.java)
}
