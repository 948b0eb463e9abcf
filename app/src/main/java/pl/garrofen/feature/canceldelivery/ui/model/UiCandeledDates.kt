/*
 * Wraps a list of Long day values for use in the UI.
 */
package pl.garrofen.feature.canceldelivery.ui.model

data class UiCandeledDates(
    val dates: List<Long>
)
