package pl.garrofen.feature.order.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The order screen's view model that App_HiltComponents names; the screen has no code in this version of the app. */
@HiltViewModel
class OrderViewModel @Inject constructor() : ViewModel()
