package pl.garrofen.feature.disabled

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The "ordering disabled" sheet's view model that App_HiltComponents names; the sheet has no code of its own in this version of the app. */
@HiltViewModel
class OrderDisabledViewModel @Inject constructor() : ViewModel()
