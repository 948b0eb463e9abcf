/*
 * Order summary list item for the payment heading, identified only by itemId.
 */
package pl.garrofen.feature.ordersummary.ui.model

data class UiPaymentHeading(override val itemId: Long) : UiOrderSummaryItem
