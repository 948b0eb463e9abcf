package pl.garrofen.feature.bmrcalculator.result.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The BMR result screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class BmrResultFragment : Hilt_BmrResultFragment()
