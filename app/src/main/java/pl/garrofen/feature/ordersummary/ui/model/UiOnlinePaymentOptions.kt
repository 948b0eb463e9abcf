/*
 * Order summary row holding the payment options shown in the spinner and whether the row is
 * visible.
 */
package pl.garrofen.feature.ordersummary.ui.model

internal data class UiOnlinePaymentOptions(
    val stripePaymentCards: List<UiOnlinePaymentOption>,
    val isVisible: Boolean,
    override val itemId: Long,
) : UiOrderSummaryItem
