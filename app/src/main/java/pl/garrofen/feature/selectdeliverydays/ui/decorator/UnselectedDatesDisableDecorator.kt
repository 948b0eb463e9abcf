/*
 * Disables each shown calendar day that is not in the given list. An empty list disables all of
 * them.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class UnselectedDatesDisableDecorator(private val selectedDates: List<CalendarDay>) :
    DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // The contains lookup scans the list once for every day the calendar checks.
        return !selectedDates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
        view.areDaysDisabled()
    }

}
