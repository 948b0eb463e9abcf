package pl.garrofen.feature.alacarte.selection.ui.pager

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The à la carte selection pager screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class AlaCarteSelectionPagerFragment : Hilt_AlaCarteSelectionPagerFragment()
