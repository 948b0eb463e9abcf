/*
 * Maps each payment state the server sends to a colour and a label resource for the orders-list
 * badge. PARTIALLY_PAID shares UNPAID's colour and differs only by its label.
 */
package pl.garrofen.feature.common.orders.network.model.list

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import pl.garrofen.R

/** An order's payment state (JSON by name), with the label and badge colour the orders list shows. */
enum class PaymentState(@ColorRes val color: Int, @StringRes val message: Int) {
    PAID(R.color.payment_state_paid, R.string.orderpaymentStatePaid),
    UNPAID(R.color.payment_state_unpaid, R.string.orderpaymentStateUnpaid),
    PARTIALLY_PAID(R.color.payment_state_unpaid, R.string.orderpaymentStatePartiallyPaid),
    CANCELLED(R.color.payment_state_cancelled, R.string.orderpaymentStateCancelled),
}
