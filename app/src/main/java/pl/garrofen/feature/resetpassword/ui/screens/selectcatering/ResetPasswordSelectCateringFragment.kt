package pl.garrofen.feature.resetpassword.ui.screens.selectcatering

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The reset-password catering choice screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordSelectCateringFragment : Hilt_ResetPasswordSelectCateringFragment()
