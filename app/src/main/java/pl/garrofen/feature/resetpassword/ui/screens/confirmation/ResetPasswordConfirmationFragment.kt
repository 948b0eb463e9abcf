package pl.garrofen.feature.resetpassword.ui.screens.confirmation

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The reset-password confirmation screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordConfirmationFragment : Hilt_ResetPasswordConfirmationFragment()
