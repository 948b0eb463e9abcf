/*
 * Matches every calendar day and adds a foreground colour span with the app's default text colour,
 * looked up through the held Context each time a day is decorated.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import pl.garrofen.R

/** Every day's number in the default text colour (the base the other decorators draw over). */
class CalendarDaysDecorator(private val context: Context) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay) = true

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.defaultTextColor)))
    }
}
