package pl.garrofen.feature.newsdetails.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The news details screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class NewsDetailsViewModel @Inject constructor() : ViewModel()
