package pl.garrofen.feature.surveys.summary.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The survey summary screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class SurveySummaryViewModel @Inject constructor() : ViewModel()
