/*
 * Hilt bindings for the caloric-variant step: the logged-in and guest Retrofit services, and the
 * repository interface mapped onto its injectable implementation. None of them is scoped, so each
 * injection builds a fresh instance.
 */
package pl.garrofen.feature.choosecaloric.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricPublicService
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricService
import pl.garrofen.feature.choosecaloric.repository.ChooseCaloricRepository
import pl.garrofen.feature.choosecaloric.repository.ChooseCaloricRepositoryImpl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ChooseCaloricModule {
    @Provides
    fun provideChooseCaloricService(retrofit: Retrofit): ChooseCaloricService = retrofit.create(ChooseCaloricService::class.java)

    @Provides
    fun provideChooseCaloricPublicService(retrofit: Retrofit): ChooseCaloricPublicService =
        retrofit.create(ChooseCaloricPublicService::class.java)

    /**
     * Hands out ChooseCaloricRepositoryImpl, which Hilt builds through its constructor, wherever
     * ChooseCaloricRepository is injected.
     */
    @Provides
    fun provideChooseCaloricRepository(repository: ChooseCaloricRepositoryImpl): ChooseCaloricRepository = repository
}
