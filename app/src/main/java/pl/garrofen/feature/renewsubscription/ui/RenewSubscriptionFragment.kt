package pl.garrofen.feature.renewsubscription.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The renew subscription screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class RenewSubscriptionFragment : Hilt_RenewSubscriptionFragment()
