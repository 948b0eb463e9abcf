package pl.garrofen.feature.dietconfiguration.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The diet configuration screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class DietConfigurationFragment : Hilt_DietConfigurationFragment()
