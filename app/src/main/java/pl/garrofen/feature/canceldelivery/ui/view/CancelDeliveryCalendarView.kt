/*
 * setDays fixes the selectable range from the list's earliest and latest dates and, through one
 * decorator, disables every day not marked available.
 */
package pl.garrofen.feature.canceldelivery.ui.view

import android.content.Context
import android.util.AttributeSet
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import pl.garrofen.feature.canceldelivery.ui.model.UiCalendarDayData

/**
 * The calendar of the days a delivery may move to: the range from the first to the last of [days], in which only
 * the days marked available can be picked.
 */
class CancelDeliveryCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCalendarView(context, attrs) {

    fun setDays(days: List<UiCalendarDayData>) {
        val available = days.filter { it.availableForDeliveryCancel }.map { it.newCalendarDay.toCalendarDay() }.toSet()
        // Dropping the old decorators first keeps repeated calls from stacking them.
        removeDecorators()
        addDecorator(object : DayViewDecorator {
            // Example: entries for the 3rd, 5th and 9th with only the 5th available give a range
            // from the 3rd to the 9th in which every day but the 5th is disabled.
            override fun shouldDecorate(day: CalendarDay) = day !in available
            override fun decorate(view: DayViewFacade) = view.setDaysDisabled(true)
        })
        // On an empty list both bounds are null.
        state().edit()
            .setMinimumDate(days.minOfOrNull { it.newCalendarDay }?.toCalendarDay())
            .setMaximumDate(days.maxOfOrNull { it.newCalendarDay }?.toCalendarDay())
            .commit()
    }

    private fun java.time.LocalDate.toCalendarDay() = CalendarDay.from(year, monthValue, dayOfMonth)
}
