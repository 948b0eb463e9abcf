package pl.garrofen.feature.dietconfiguration.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The diet configuration screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class DietConfigurationViewModel @Inject constructor() : ViewModel()
