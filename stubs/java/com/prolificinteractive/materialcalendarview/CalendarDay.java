// Replacement for MaterialCalendarView 2.x (not served by any registry): a day with months 1..12, Parcelable; Gson reads and writes its fields year, month, day.
package com.prolificinteractive.materialcalendarview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Calendar;

public final class CalendarDay implements Parcelable {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @NonNull
    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    @NonNull
    public static CalendarDay from(int year, int month, int day) {
        // Any three numbers make a day here. In the library, from builds a LocalDate and so throws
        // for a date such as 2024-02-30. Here toCalendar on such a day rolls it over into March.
        return new CalendarDay(year, month, day);
    }

    @NonNull
    static CalendarDay from(@NonNull Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** A Calendar at the start of this day. */
    @NonNull
    Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public int getYear() {
        return year;
    }

    /** 1 for January .. 12 for December. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return compareTo(other) > 0;
    }

    private int compareTo(CalendarDay other) {
        if (year != other.year) return Integer.compare(year, other.year);
        if (month != other.month) return Integer.compare(month, other.month);
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @NonNull
    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
