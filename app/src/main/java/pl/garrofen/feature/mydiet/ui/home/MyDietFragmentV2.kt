package pl.garrofen.feature.mydiet.ui.home

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt graph's second version of the My Diet tab (App_HiltComponents names it). The tree has no code,
 * layout or caller of it; the tab is [MyDietFragment].
 */
@AndroidEntryPoint(Fragment::class)
class MyDietFragmentV2 : Hilt_MyDietFragmentV2()
