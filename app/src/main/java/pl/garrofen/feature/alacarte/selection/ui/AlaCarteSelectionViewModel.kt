package pl.garrofen.feature.alacarte.selection.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The à la carte selection screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AlaCarteSelectionViewModel @Inject constructor() : ViewModel()
