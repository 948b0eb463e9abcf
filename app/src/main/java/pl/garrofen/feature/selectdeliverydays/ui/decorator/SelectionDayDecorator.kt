/*
 * Draws one calendar day, fixed at construction, with the themed circle selection background and
 * the StyleProvider foreground colour, and leaves the day enabled. shouldDecorate matches by
 * CalendarDay equality, so any other date is left untouched.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider

class SelectionDayDecorator(
    private val styleProvider: StyleProvider,
    private val selectionDayDay: CalendarDay,
) : DayViewDecorator {

    private var drawable: Drawable = createSelector(styleProvider)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == selectionDayDay
    }

    override fun decorate(view: DayViewFacade) {
        // A new span is created on each decorate call, while the drawable field is shared.
        view.addSpan(ForegroundColorSpan(styleProvider.getForegroundColor()))
        view.setSelectionDrawable(drawable)
    }

    companion object {

        private fun createSelector(styleProvider: StyleProvider): Drawable {
            return styleProvider.styledDrawable(R.drawable.circle_today_main_color)
        }
    }

}
