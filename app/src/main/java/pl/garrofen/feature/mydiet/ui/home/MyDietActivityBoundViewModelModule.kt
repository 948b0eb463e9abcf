package pl.garrofen.feature.mydiet.ui.home

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/** The my-diet activity-bound module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(ActivityRetainedComponent::class)
object MyDietActivityBoundViewModelModule
