package pl.garrofen.feature.bmrcalculator.result.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The BMR result screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class BmrFactorViewModel @Inject constructor() : ViewModel()
