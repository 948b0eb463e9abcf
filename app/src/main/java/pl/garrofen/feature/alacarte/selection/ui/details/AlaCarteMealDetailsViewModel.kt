package pl.garrofen.feature.alacarte.selection.ui.details

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The à la carte meal details screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AlaCarteMealDetailsViewModel @Inject constructor() : ViewModel()
