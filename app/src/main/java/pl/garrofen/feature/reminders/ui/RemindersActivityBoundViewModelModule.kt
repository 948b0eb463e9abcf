package pl.garrofen.feature.reminders.ui

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/** The reminders activity-bound module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(ActivityRetainedComponent::class)
object RemindersActivityBoundViewModelModule
