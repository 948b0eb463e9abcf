package pl.garrofen.feature.loyaltyreferrals.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The loyalty referrals screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class LoyaltyReferralsFragment : Hilt_LoyaltyReferralsFragment()
