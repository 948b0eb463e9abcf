package pl.garrofen.feature.settings.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The settings screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class SettingsViewModel @Inject constructor() : ViewModel()
