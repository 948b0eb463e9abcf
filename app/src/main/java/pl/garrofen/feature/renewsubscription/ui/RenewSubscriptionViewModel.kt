package pl.garrofen.feature.renewsubscription.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The renew subscription screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class RenewSubscriptionViewModel @Inject constructor() : ViewModel()
