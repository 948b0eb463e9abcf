package pl.garrofen.feature.exclusionsdietowners.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The diet owners' exclusions screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class ExclusionsDietOwnersFragment : Hilt_ExclusionsDietOwnersFragment()
