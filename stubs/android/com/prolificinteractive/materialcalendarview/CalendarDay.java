/*
 * Replacement for material-calendarview 2.x (com.github.prolificinteractive:material-calendarview, threetenbp API),
 * which no registry here serves (only 1.4.3, with another API): one day of the calendar. Only the members the app
 * calls.
 */
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    @Nullable
    public static CalendarDay from(@Nullable LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    /** Today on the device's clock (read through java.time, whose zone rules need no asset). */
    @NonNull
    public static CalendarDay today() {
        java.time.LocalDate now = java.time.LocalDate.now();
        return new CalendarDay(LocalDate.of(now.getYear(), now.getMonthValue(), now.getDayOfMonth()));
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    /** 1 to 12, as in the 2.x API. */
    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return date.isAfter(other.date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
