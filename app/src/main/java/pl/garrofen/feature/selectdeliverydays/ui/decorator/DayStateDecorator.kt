/*
 * Decorates only the single day held in CalendarDayData, so the calendar needs one instance for
 * each day that has a state. The state alone decides which spans and which selection drawable are
 * applied.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.common.orders.network.model.list.DayState
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.CalendarDayData

/**
 * Draws one delivery day by its state: an active day in the main colour (ringed in it when picked, so that the number
 * shows), a delivered one in the disabled text colour, a moved or cancelled one struck through.
 */
class DayStateDecorator(
    private val calendarDayData: CalendarDayData,
    private val styleProvider: StyleProvider,
) : DayViewDecorator {

    /**
     * Tests plain equality with one CalendarDay; every other day is left to the other decorators.
     */
    override fun shouldDecorate(day: CalendarDay) = day == calendarDayData.day

    override fun decorate(view: DayViewFacade) {
        when (calendarDayData.state) {
            DayState.ACTIVE -> {
                view.addSpan(ForegroundColorSpan(styleProvider.getMainColor()))
                // Only active days get this selection drawable; the other states leave the
                // selection drawable untouched.
                view.setSelectionDrawable(styleProvider.styledDrawable(R.drawable.custom_circle_today_white))
            }
            DayState.DELIVERED -> view.addSpan(ForegroundColorSpan(styleProvider.getDisabledViewTextColor()))
            // Both states get the same grey as delivered days, plus a strikethrough to tell them
            // apart.
            DayState.MOVED, DayState.CANCELLED -> {
                view.addSpan(ForegroundColorSpan(styleProvider.getDisabledViewTextColor()))
                view.addSpan(StrikethroughSpan())
            }
        }
    }
}
