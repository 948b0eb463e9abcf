/*
 * Gives one calendar day, fixed at construction, a white circular selection background and the
 * default text colour, and leaves the day enabled. The calendar calls shouldDecorate for each day
 * and applies decorate only to the day that returns true.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import pl.garrofen.R

class RemoveDayDecorator(
    private val context: Context,
    private val selectionDayDay: CalendarDay,
) : DayViewDecorator {

    /**
     * Loaded once per decorator instance. If the resource resolves to null, the !! below throws
     * during construction.
     */
    private var drawable: Drawable = createSelector(context)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == selectionDayDay
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(drawable)
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.defaultTextColor)))
    }

    companion object {

        private fun createSelector(context: Context): Drawable {
            return ContextCompat.getDrawable(
                context,
                R.drawable.custom_circle_today_white
            )!!
        }
    }

}
