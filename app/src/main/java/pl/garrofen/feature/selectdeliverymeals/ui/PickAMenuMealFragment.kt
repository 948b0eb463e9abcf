package pl.garrofen.feature.selectdeliverymeals.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** An entry point the Hilt root names; no screen of this version opens it, so it has no content. */
@AndroidEntryPoint(Fragment::class)
class PickAMenuMealFragment : Hilt_PickAMenuMealFragment()
