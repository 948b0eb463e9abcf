package pl.garrofen.feature.ordersummary.ui.bottomsheet

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The order summary's bottom sheet's view model. The first commit holds no code of the sheet (only its Hilt
 * entries), so it carries no state.
 */
@HiltViewModel
class OrderSummaryBottomSheetViewModel @Inject constructor() : ViewModel()
