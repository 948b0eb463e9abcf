package pl.garrofen.feature.surveys.list.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The surveys list screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class SurveysListViewModel @Inject constructor() : ViewModel()
