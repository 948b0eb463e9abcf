package pl.garrofen.feature.common.dietowner.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The diet owner module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(SingletonComponent::class)
object DietOwnerModule
