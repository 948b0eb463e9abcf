package pl.garrofen.feature.orderdetails.ui.dietdetails.model

import com.prolificinteractive.materialcalendarview.CalendarDay
import pl.garrofen.feature.common.orders.network.model.list.DayState

/** One delivery day of a diet on the calendar, with the state it is drawn in. */
data class CalendarDayData(
    val day: CalendarDay,
    val state: DayState,
)
