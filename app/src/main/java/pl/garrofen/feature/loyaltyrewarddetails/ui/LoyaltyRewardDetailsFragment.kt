package pl.garrofen.feature.loyaltyrewarddetails.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The loyalty reward details screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class LoyaltyRewardDetailsFragment : Hilt_LoyaltyRewardDetailsFragment()
