package pl.garrofen.feature.loyaltyrewards.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The loyalty rewards module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(SingletonComponent::class)
object LoyaltyRewardsModule
