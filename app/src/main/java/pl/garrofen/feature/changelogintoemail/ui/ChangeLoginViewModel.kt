package pl.garrofen.feature.changelogintoemail.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The change-login screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class ChangeLoginViewModel @Inject constructor() : ViewModel()
