/*
 * The common type that every row model of the summary list implements.
 */
package pl.garrofen.feature.ordersummary.ui.model

/** A row of the order summary list. */
interface UiOrderSummaryItem {
    val itemId: Long
}
