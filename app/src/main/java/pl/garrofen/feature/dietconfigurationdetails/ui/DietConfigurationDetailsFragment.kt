package pl.garrofen.feature.dietconfigurationdetails.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The diet configuration details screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class DietConfigurationDetailsFragment : Hilt_DietConfigurationDetailsFragment()
