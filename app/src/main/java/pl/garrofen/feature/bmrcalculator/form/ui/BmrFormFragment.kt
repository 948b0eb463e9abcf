package pl.garrofen.feature.bmrcalculator.form.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The BMR calculator form screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class BmrFormFragment : Hilt_BmrFormFragment()
