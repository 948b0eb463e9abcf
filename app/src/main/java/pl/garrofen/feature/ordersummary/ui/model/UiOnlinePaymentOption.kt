/*
 * One spinner entry: paymentCard is resolved with a Context for display, and the other fields
 * identify and flag the option.
 */
package pl.garrofen.feature.ordersummary.ui.model

import pl.garrofen.base.ui.string.RString

data class UiOnlinePaymentOption(
    val paymentCard: RString,
    val paymentMethodId: String,
    val isSelected: Boolean,
    val paymentOption: OnlinePaymentOption,
    val isSavedCard: Boolean,
)
