/*
 * Immutable holder pairing a date value with an integer multiplier.
 */
package pl.garrofen.feature.ordersummary.ui.model

data class AdditionDay(
    val date: Long,
    val multiplier: Int,
)
