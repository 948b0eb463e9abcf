package pl.garrofen.feature.resetpassword.ui.screens.phone

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The reset password via phone screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordViaPhoneFragment : Hilt_ResetPasswordViaPhoneFragment()
