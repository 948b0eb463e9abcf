package pl.garrofen.feature.surveys.list.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The surveys list screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class SurveysListFragment : Hilt_SurveysListFragment()
