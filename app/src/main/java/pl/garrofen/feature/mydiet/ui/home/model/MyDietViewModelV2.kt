package pl.garrofen.feature.mydiet.ui.home.model

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model of [pl.garrofen.feature.mydiet.ui.home.MyDietFragmentV2] as App_HiltComponents names it; nothing
 * in the tree uses a member of it.
 */
@HiltViewModel
class MyDietViewModelV2 @Inject constructor() : ViewModel()
