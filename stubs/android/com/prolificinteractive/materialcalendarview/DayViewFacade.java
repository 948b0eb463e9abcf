// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (material-calendarview 2.x, not served):
// what decorators set on one day cell (disabled, selection drawable, text spans).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    boolean daysDisabled;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    public boolean areDaysDisabled() {
        return daysDisabled;
    }

    public void setSelectionDrawable(Drawable drawable) {
        this.selectionDrawable = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }
}
