package pl.garrofen.feature.stripepaymentmethods.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The card payment methods screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class StripePaymentMethodsViewModel @Inject constructor() : ViewModel()
