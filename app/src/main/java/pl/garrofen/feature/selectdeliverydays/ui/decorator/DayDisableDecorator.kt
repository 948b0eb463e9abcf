/*
 * Makes days unselectable by matching either a weekday or one exact date. The private constructor,
 * reachable only through the two public ones, ensures exactly one of the two is set.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Disables every day of one weekday ([dayOfWeek] 1 = Monday … 7 = Sunday) or one single [day]. */
class DayDisableDecorator private constructor(private val dayOfWeek: Int?, private val day: CalendarDay?) :
    DayViewDecorator {

    constructor(dayOfWeek: Int) : this(dayOfWeek, null)
    constructor(day: CalendarDay) : this(null, day)

    /**
     * Example: DayDisableDecorator(7) matches every Sunday, since DayOfWeek.value uses ISO
     * numbering.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean =
        if (this.day != null) day == this.day else day.date.dayOfWeek.value == dayOfWeek

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
