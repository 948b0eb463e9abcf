package pl.garrofen.feature.login.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The start screen's view model that App_HiltComponents names; StartActivity needs no state of its own in this version of the app. */
@HiltViewModel
class StartActivityViewModel @Inject constructor() : ViewModel()
