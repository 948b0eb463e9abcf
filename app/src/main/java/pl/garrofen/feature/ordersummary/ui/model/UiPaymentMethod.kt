/*
 * A payment option item whose name and checked flag are mutable.
 */
package pl.garrofen.feature.ordersummary.ui.model

data class UiPaymentMethod(
    var name: String,
    var isChecked: Boolean,
    override val itemId: Long
) : UiOrderSummaryItem
