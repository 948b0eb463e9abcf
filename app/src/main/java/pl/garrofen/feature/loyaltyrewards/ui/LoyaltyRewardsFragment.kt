package pl.garrofen.feature.loyaltyrewards.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The loyalty rewards screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class LoyaltyRewardsFragment : Hilt_LoyaltyRewardsFragment()
