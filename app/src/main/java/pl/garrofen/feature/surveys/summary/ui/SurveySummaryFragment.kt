package pl.garrofen.feature.surveys.summary.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The survey summary screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class SurveySummaryFragment : Hilt_SurveySummaryFragment()
