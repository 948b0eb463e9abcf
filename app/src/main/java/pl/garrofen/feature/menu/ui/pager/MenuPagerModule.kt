package pl.garrofen.feature.menu.ui.pager

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/** The menu pager's activity-bound module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(ActivityRetainedComponent::class)
object MenuPagerModule
