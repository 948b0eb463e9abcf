/*
 * Tells Hilt how to build the contact network pieces in the app-wide component.
 */
package pl.garrofen.feature.contact.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.contact.network.ContactRepository
import pl.garrofen.feature.contact.network.ContactRepositoryImpl
import pl.garrofen.feature.contact.network.ContactService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ContactModule {

    /**
     * Unscoped, so each injection gets a new Retrofit proxy.
     */
    @Provides
    fun provideContactService(retrofit: Retrofit): ContactService = retrofit.create(ContactService::class.java)

    /**
     * Binds the interface to its injectable implementation.
     */
    @Provides
    fun provideContactRepository(repository: ContactRepositoryImpl): ContactRepository = repository
}
