package pl.garrofen.feature.dietconfigurationdetails.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The diet configuration details screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class DietConfigurationDetailsViewModel @Inject constructor() : ViewModel()
