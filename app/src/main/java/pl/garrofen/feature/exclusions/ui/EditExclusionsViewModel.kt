package pl.garrofen.feature.exclusions.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The edit exclusions screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class EditExclusionsViewModel @Inject constructor() : ViewModel()
