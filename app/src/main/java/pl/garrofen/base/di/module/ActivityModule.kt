package pl.garrofen.base.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** The activity-scoped module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule
