/*
 * Replacement for material-calendarview 2.x (not served; see CalendarDay): the look a decorator gives a day.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable selectionDrawable;
    boolean daysDisabled;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    public boolean areDaysDisabled() {
        return daysDisabled;
    }
}
