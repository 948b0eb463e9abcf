package pl.garrofen.feature.alacarte.selection.ui.filter

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The à la carte filter screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AlaCarteFilterViewModel @Inject constructor() : ViewModel()
