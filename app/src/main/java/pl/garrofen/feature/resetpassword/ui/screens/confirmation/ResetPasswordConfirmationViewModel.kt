package pl.garrofen.feature.resetpassword.ui.screens.confirmation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The reset-password confirmation screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class ResetPasswordConfirmationViewModel @Inject constructor() : ViewModel()
