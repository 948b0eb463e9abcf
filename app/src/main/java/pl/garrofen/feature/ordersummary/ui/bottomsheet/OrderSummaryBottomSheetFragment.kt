/*
 * A Hilt-injected bottom sheet dialog fragment whose only member is its lazily created view model.
 */
package pl.garrofen.feature.ordersummary.ui.bottomsheet

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The order summary's bottom sheet, as the Hilt root names it. The first commit holds none of its content, so it is
 * the plain sheet with its view model; nothing opens it yet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OrderSummaryBottomSheetFragment : Hilt_OrderSummaryBottomSheetFragment() {
    /**
     * Scoped to this fragment and created on first access; nothing here reads it.
     */
    private val viewModel by viewModels<OrderSummaryBottomSheetViewModel>()
}
