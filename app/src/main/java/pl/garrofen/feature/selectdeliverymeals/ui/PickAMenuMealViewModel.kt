package pl.garrofen.feature.selectdeliverymeals.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The view model the Hilt root names for [PickAMenuMealFragment]; it holds nothing yet. */
@HiltViewModel
class PickAMenuMealViewModel @Inject constructor() : ViewModel()
