package pl.garrofen.feature.bmrcalculator.form.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The BMR calculator form screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class InputViewModel @Inject constructor() : ViewModel()
