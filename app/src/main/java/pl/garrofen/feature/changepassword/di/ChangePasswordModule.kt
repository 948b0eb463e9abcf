/*
 * Binds the change-password network pieces in the singleton component. Retrofit builds the service
 * from its annotated interface, and the repository interface resolves to its injectable
 * implementation.
 */
package pl.garrofen.feature.changepassword.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.changepassword.network.ChangePasswordRepository
import pl.garrofen.feature.changepassword.network.ChangePasswordRepositoryImpl
import pl.garrofen.feature.changepassword.network.ChangePasswordService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ChangePasswordModule {

    /**
     * The binding is unscoped, so every injection point gets a new proxy from retrofit.create.
     */
    @Provides
    fun provideChangePasswordService(retrofit: Retrofit): ChangePasswordService =
        retrofit.create(ChangePasswordService::class.java)

    @Provides
    fun provideChangePasswordRepository(repository: ChangePasswordRepositoryImpl): ChangePasswordRepository = repository
}
