/*
 * Colours today's number with the style provider's main colour.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import pl.garrofen.base.ui.style.StyleProvider

/** Today's number in the main colour. */
class CurrentDayDecorator(private val styleProvider: StyleProvider) : DayViewDecorator {
    /**
     * today() is read on each check, so the marked day follows the clock whenever the calendar
     * re-runs its decorators.
     */
    override fun shouldDecorate(day: CalendarDay) = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(styleProvider.mainColor))
    }
}
