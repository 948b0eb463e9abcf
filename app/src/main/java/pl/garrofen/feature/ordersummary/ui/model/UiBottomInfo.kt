/*
 * Order summary list item carrying a text description and its item id.
 */
package pl.garrofen.feature.ordersummary.ui.model

data class UiBottomInfo(
    val description: String,
    override val itemId: Long,
) : UiOrderSummaryItem
