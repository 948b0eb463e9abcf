package pl.garrofen.feature.adddietowner.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The add-diet-owner screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class AddDietOwnerViewModel @Inject constructor() : ViewModel()
