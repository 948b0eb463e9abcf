package pl.garrofen.base.ui.data

/**
 * One delivery day of a diet, as an epoch day.
 */
data class DayData(
    val day: Long,
)
