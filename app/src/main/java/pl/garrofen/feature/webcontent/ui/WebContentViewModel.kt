package pl.garrofen.feature.webcontent.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The web content screen's view model that App_HiltComponents names; the page needs no state beyond its arguments. */
@HiltViewModel
class WebContentViewModel @Inject constructor() : ViewModel()
