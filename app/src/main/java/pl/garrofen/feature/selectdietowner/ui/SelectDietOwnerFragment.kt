package pl.garrofen.feature.selectdietowner.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The select diet owner screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class SelectDietOwnerFragment : Hilt_SelectDietOwnerFragment()
