package pl.garrofen.feature.loyaltyreferrals.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The loyalty referrals screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class LoyaltyReferralsViewModel @Inject constructor() : ViewModel()
