package pl.garrofen.feature.chooseadditions.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The additions module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(SingletonComponent::class)
object ChooseAdditionsModule
