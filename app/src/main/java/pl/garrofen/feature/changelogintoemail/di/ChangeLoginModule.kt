package pl.garrofen.feature.changelogintoemail.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The change-login module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(SingletonComponent::class)
object ChangeLoginModule
