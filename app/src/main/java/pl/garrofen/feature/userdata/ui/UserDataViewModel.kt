package pl.garrofen.feature.userdata.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The user data screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class UserDataViewModel @Inject constructor() : ViewModel()
