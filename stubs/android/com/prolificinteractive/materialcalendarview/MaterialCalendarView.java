/*
 * Replacement for material-calendarview 2.x (not served; see CalendarDay): a month view holding the allowed range,
 * the first day of the week, the decorators and the selected days. It shows one button per day of the current
 * month inside the range; a day that a decorator disables can't be picked. Only the members the app calls.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends GridLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private CalendarDay currentDate = CalendarDay.today();
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
    }

    public State state() {
        return new State();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateSelected(@Nullable CalendarDay day, boolean selected) {
        if (day == null) return;
        selectedDates.remove(day);
        if (selected) selectedDates.add(day);
        render();
    }

    public void clearSelection() {
        selectedDates.clear();
        render();
    }

    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    @NonNull
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    @NonNull
    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    /** Whether [day] can be picked: inside the range and not disabled by a decorator. */
    public boolean isSelectable(CalendarDay day) {
        if (minimumDate != null && day.isBefore(minimumDate)) return false;
        if (maximumDate != null && day.isAfter(maximumDate)) return false;
        return !facade(day).areDaysDisabled();
    }

    /** Picks [day] as a tap would; an unselectable day is ignored. */
    public void pick(CalendarDay day) {
        if (!isSelectable(day)) return;
        selectedDates.clear();
        selectedDates.add(day);
        render();
        if (listener != null) listener.onDateSelected(this, day, true);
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
        LocalDate first = currentDate.getDate().withDayOfMonth(1);
        for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
            CalendarDay day = CalendarDay.from(date);
            Button button = new Button(getContext());
            button.setText(String.valueOf(date.getDayOfMonth()));
            button.setEnabled(isSelectable(day));
            button.setSelected(selectedDates.contains(day));
            button.setOnClickListener(v -> pick(day));
            addView(button);
        }
    }

    /** The range and week settings, changed through [edit]. */
    public final class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public final class StateBuilder {
        private CalendarDay minimum = minimumDate;
        private CalendarDay maximum = maximumDate;
        private DayOfWeek firstDay = firstDayOfWeek;

        public StateBuilder setMinimumDate(@Nullable CalendarDay day) {
            minimum = day;
            return this;
        }

        public StateBuilder setMaximumDate(@Nullable CalendarDay day) {
            maximum = day;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDay = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            firstDayOfWeek = firstDay;
            if (minimumDate != null && currentDate.isBefore(minimumDate)) currentDate = minimumDate;
            render();
        }
    }
}
