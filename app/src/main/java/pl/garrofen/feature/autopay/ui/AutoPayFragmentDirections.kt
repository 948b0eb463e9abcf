/*
 * Builds the NavDirections a NavController follows from the payment screen to the transaction
 * screen, carrying three arguments.
 */
package pl.garrofen.feature.autopay.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.garrofen.R
import pl.garrofen.feature.autopay.ui.model.AutoPayData
import pl.garrofen.feature.autopay.ui.model.UiPaymentResult

/** The payment screen's way on (safe-args form): the gateway's page for the started payment. */
object AutoPayFragmentDirections {
    fun actionAutoPayFragmentToAutoPayTransactionFragment(
        uiPaymentResult: UiPaymentResult,
        autoPayData: AutoPayData,
        paymentMethod: AutoPayPaymentMethod?,
    ): NavDirections = object : NavDirections {
        // This action id must exist in the navigation graph that the controller uses.
        override fun getActionId() = R.id.action_autoPayFragment_to_autoPayTransactionFragment
        // The keys must match those the transaction screen reads; a null paymentMethod is stored
        // as a null entry.
        override fun getArguments() = bundleOf("uiPaymentResult" to uiPaymentResult, "autoPayData" to autoPayData, "paymentMethod" to paymentMethod)
    }
}
