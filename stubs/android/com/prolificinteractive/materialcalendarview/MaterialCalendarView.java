// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (material-calendarview 2.x, not
// served): one month at a time under a month bar (the month's name and year between previous/next arrows that move
// within the minimum and maximum dates) and a row of weekday initials, as a grid of day cells (a TextView each, tagged
// with its CalendarDay; the seven columns share the width), minimum/maximum dates, first day of the week, decorators (a disabled day does not take taps),
// multiple selection (a chosen day without a decorator's selection drawable gets a plain circle in the theme's accent
// colour, as the library's default) and the date-changed listener. Only the members the app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MaterialCalendarView extends GridLayout {

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final Set<CalendarDay> selected = new LinkedHashSet<>();
    private CalendarDay currentMonth = CalendarDay.from(CalendarDay.today().getDate().withDayOfMonth(1));
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        render();
    }

    public StateBuilder state() {
        return new StateBuilder();
    }

    public class StateBuilder {
        private DayOfWeek first = firstDayOfWeek;
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        public StateBuilder edit() {
            return this;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            first = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            firstDayOfWeek = first;
            minimumDate = min;
            maximumDate = max;
            // As the library does, the month on show moves into the new range.
            if (min != null && currentMonth.getDate().isBefore(min.getDate().withDayOfMonth(1))) {
                currentMonth = CalendarDay.from(min.getDate().withDayOfMonth(1));
            } else if (max != null && currentMonth.getDate().isAfter(max.getDate())) {
                currentMonth = CalendarDay.from(max.getDate().withDayOfMonth(1));
            }
            render();
        }
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void clearSelection() {
        // Clears without calling the listener, unlike the library, which reports each cleared day
        // to it as deselected.
        selected.clear();
        render();
    }

    public void setDateSelected(CalendarDay day, boolean isSelected) {
        if (day == null) return;
        if (isSelected) selected.add(day); else selected.remove(day);
        render();
    }

    public List<CalendarDay> getSelectedDates() {
        List<CalendarDay> dates = new ArrayList<>(selected);
        dates.sort((a, b) -> a.getDate().compareTo(b.getDate()));
        return dates;
    }

    /** The first day of the month on show. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void goToNext() {
        // Moves on even past the maximum date, unlike the library, which stays on the month when
        // no later month is in range.
        currentMonth = CalendarDay.from(currentMonth.getDate().plusMonths(1));
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Whether a tap on [day] is taken: inside the date range and not disabled by a decorator. */
    public boolean isDaySelectable(CalendarDay day) {
        return day.isInRange(minimumDate, maximumDate) && !facade(day).daysDisabled;
    }

    private DayViewFacade facade(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        return facade;
    }

    private void render() {
        removeAllViews();
        LocalDate first = currentMonth.getDate();
        addMonthBar(first);
        for (int i = 0; i < 7; i++) {
            TextView initial = new TextView(getContext());
            // Shows only the first letter, uppercased; the library's default formatter shows the
            // whole short name, such as Mon.
            initial.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()).substring(0, 1).toUpperCase(Locale.getDefault()));
            addCell(initial);
        }
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        for (int i = 0; i < offset; i++) {
            addCell(new TextView(getContext()));
        }
        // Only the month's own days follow the blanks, so the grid has four to six week rows,
        // while the library keeps six rows unless dynamic height is turned on.
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            CalendarDay day = CalendarDay.from(first.withDayOfMonth(d));
            DayViewFacade facade = facade(day);
            TextView cell = new TextView(getContext());
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cell.setText(text);
            cell.setTag(day);
            boolean enabled = isDaySelectable(day);
            cell.setEnabled(enabled);
            cell.setSelected(selected.contains(day));
            if (selected.contains(day)) cell.setBackground(facade.selectionDrawable != null ? facade.selectionDrawable : defaultSelection());
            cell.setOnClickListener(v -> {
                if (!isDaySelectable(day)) return;
                // A tap always toggles the day in or out of the set, so selection is always
                // multiple; the library's default mode is single selection.
                boolean nowSelected = !selected.contains(day);
                setDateSelected(day, nowSelected);
                if (listener != null) listener.onDateSelected(this, day, nowSelected);
            });
            addCell(cell);
        }
    }

    /** The month's name and year across the seven columns, between arrows to the months that hold dates in the range. */
    private void addMonthBar(LocalDate first) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(arrow("\u2039", minimumDate == null || minimumDate.getDate().isBefore(first), -1));
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault())
                .format(new GregorianCalendar(first.getYear(), first.getMonthValue() - 1, 1).getTime()));
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(arrow("\u203A", maximumDate == null || maximumDate.getDate().isAfter(first.plusMonths(1).minusDays(1)), 1));
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(0, 7, 1f));
        params.width = 0;
        addView(bar, params);
    }

    /** An arrow to the month [months] away; a disabled one is dimmed and takes no taps. */
    private TextView arrow(String glyph, boolean enabled, int months) {
        TextView arrow = new TextView(getContext());
        arrow.setText(glyph);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        arrow.setGravity(Gravity.CENTER);
        arrow.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
        arrow.setEnabled(enabled);
        arrow.setAlpha(enabled ? 1f : 0.3f);
        if (enabled) {
            arrow.setOnClickListener(v -> {
                currentMonth = CalendarDay.from(currentMonth.getDate().plusMonths(months));
                render();
            });
        }
        return arrow;
    }

    /** The plain mark of a chosen day: a circle in the accent colour, light enough for the day's number to show. */
    private GradientDrawable defaultSelection() {
        TypedValue accent = new TypedValue();
        boolean themed = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(themed ? accent.data : Color.GRAY);
        circle.setAlpha(96);
        return circle;
    }

    /** Adds a day cell in an equal share of the width, tall enough for the selection circle. */
    private void addCell(TextView cell) {
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        addView(cell, params);
    }
}
