package pl.garrofen.feature.alacarte.selection.ui.details

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The à la carte meal details screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class AlaCarteMealDetailsFragment : Hilt_AlaCarteMealDetailsFragment()
