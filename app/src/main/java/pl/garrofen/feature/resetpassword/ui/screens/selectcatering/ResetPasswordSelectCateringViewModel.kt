package pl.garrofen.feature.resetpassword.ui.screens.selectcatering

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The reset-password catering choice screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class ResetPasswordSelectCateringViewModel @Inject constructor() : ViewModel()
