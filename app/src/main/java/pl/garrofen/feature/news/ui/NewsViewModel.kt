package pl.garrofen.feature.news.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The news list screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class NewsViewModel @Inject constructor() : ViewModel()
