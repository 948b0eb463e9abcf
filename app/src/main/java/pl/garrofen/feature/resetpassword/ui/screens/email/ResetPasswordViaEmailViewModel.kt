package pl.garrofen.feature.resetpassword.ui.screens.email

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The reset password via e-mail screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class ResetPasswordViaEmailViewModel @Inject constructor() : ViewModel()
