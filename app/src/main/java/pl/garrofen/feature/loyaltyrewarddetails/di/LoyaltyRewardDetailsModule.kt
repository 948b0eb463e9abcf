package pl.garrofen.feature.loyaltyrewarddetails.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The loyalty reward details module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(SingletonComponent::class)
object LoyaltyRewardDetailsModule
