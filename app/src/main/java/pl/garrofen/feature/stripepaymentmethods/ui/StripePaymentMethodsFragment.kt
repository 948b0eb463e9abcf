package pl.garrofen.feature.stripepaymentmethods.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The card payment methods screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class StripePaymentMethodsFragment : Hilt_StripePaymentMethodsFragment()
