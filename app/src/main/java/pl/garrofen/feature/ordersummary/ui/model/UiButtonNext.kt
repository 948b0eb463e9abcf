package pl.garrofen.feature.ordersummary.ui.model

/** The end of the summary list (the payment methods are placed before it). */
data class UiButtonNext(override val itemId: Long) : UiOrderSummaryItem
