package pl.garrofen.feature.changelogintoemail.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The change-login screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class ChangeLoginFragment : Hilt_ChangeLoginFragment()
