/*
 * Marks one calendar day, fixed at construction, as disabled but still draws it with the themed
 * circle and the foreground colour from StyleProvider, so it keeps the selected look. It differs
 * from SelectionDayDecorator only by the setDaysDisabled call.
 */
package pl.garrofen.feature.selectdeliverydays.ui.decorator

import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider

class SelectionDayActionDisableDecorator(
    private val styleProvider: StyleProvider,
    private val selectionDayDay: CalendarDay,
) : DayViewDecorator {

    /**
     * Built once per instance and reused for the matching day on every redraw.
     */
    private var drawable: Drawable = createSelector(styleProvider)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == selectionDayDay
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(styleProvider.getForegroundColor()))
        view.setSelectionDrawable(drawable)
    }

    companion object {

        private fun createSelector(styleProvider: StyleProvider): Drawable {
            return styleProvider.styledDrawable(R.drawable.circle_today_main_color)
        }
    }

}
