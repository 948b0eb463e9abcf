/*
 * Holds one menu schedule with its dates kept as strings. The menu type and diet may be null.
 */
package pl.garrofen.feature.menupreview.network.model

data class MenuSchedule(
    val menuScheduleId: Long,
    val name: String,
    val menuDatesAsString: List<String>,
    val dateFromAsString: String,
    val dateToAsString: String,
    val menuType: String?,
    val dietId: Long?
)
