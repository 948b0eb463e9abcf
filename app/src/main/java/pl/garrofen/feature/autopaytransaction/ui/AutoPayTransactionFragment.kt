package pl.garrofen.feature.autopaytransaction.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The payment transaction screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class AutoPayTransactionFragment : Hilt_AutoPayTransactionFragment()
