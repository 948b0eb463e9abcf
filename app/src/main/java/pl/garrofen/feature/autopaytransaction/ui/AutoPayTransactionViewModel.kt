package pl.garrofen.feature.autopaytransaction.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The payment transaction screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AutoPayTransactionViewModel @Inject constructor() : ViewModel()
