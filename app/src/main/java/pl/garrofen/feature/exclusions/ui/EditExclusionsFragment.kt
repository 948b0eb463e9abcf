package pl.garrofen.feature.exclusions.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The edit exclusions screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class EditExclusionsFragment : Hilt_EditExclusionsFragment()
