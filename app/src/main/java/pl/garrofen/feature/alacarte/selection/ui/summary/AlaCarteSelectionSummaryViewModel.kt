package pl.garrofen.feature.alacarte.selection.ui.summary

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The à la carte summary screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AlaCarteSelectionSummaryViewModel @Inject constructor() : ViewModel()
