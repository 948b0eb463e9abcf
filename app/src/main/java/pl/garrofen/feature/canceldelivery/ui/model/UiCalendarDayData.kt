/*
 * Holds one calendar day's label, date, optional order-day id and cancel flag.
 */
package pl.garrofen.feature.canceldelivery.ui.model

import java.time.LocalDate

data class UiCalendarDayData(
    val dayAsString: String,
    val newCalendarDay: LocalDate,
    val orderDayId: Long?,
    val availableForDeliveryCancel: Boolean
)
