package pl.garrofen.feature.ratefood.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The rate-food screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class RateFoodViewModel @Inject constructor() : ViewModel()
