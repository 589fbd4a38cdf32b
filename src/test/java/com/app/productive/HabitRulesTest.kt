package com.app.productive

import android.content.Context
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The rules habits rest on: day keys and date conversions, weekday codes, goal limits. */
@RunWith(RobolectricTestRunner::class)
class HabitRulesTest {

    private fun day(offset: Int): CalendarDay {
        val c = Calendar.getInstance().apply { add(Calendar.DATE, offset) }
        // Calendar months run 0..11, so one is added to reach CalendarDay's 1..12.
        return CalendarDay.from(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
    }

    @Test
    fun dayKeysAndDateConversions() {
        // CalendarDay months run 1..12; the statistics key is dd-MMM-yyyy.
        assertEquals("05-Mar-2024", Utils.getCalenderDayToStringDate(CalendarDay.from(2024, 3, 5)))
        assertEquals("31-Jan-2024", Utils.getCalenderDayToStringDate(CalendarDay.from(2024, 1, 31)))
        // A leap day, to check February 29 formats like any other day.
        assertEquals("29-Feb-2024", Utils.getCalenderDayToStringDate(CalendarDay.from(2024, 2, 29)))
        val march5 = CalendarDay.from(2024, 3, 5)
        assertEquals(march5, Utils.getCalenderDayFromMillis(Utils.getMillisOfCalenderDay(march5)))
        // This parser takes "dd MMM,yyyy", a different form from the dd-MMM-yyyy statistics key.
        assertEquals(CalendarDay.from(2020, 1, 5), Utils.getStingDateToCalendarDay("05 Jan,2020"))

        // Today and earlier days may be edited, later ones not.
        assertTrue(Utils.isSelectedDateBefore(day(0)))
        assertTrue(Utils.isSelectedDateBefore(day(-1)))
        assertFalse(Utils.isSelectedDateBefore(day(1)))

        // A habit shows from the day it was created, whatever the hour.
        val lateToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }.timeInMillis
        // The 23:59 creation time still counts for today, so the comparison is by day and not by
        // instant.
        assertTrue(Utils.isHabitCreatedBefore(lateToday, day(0)))
        assertTrue(Utils.isHabitCreatedBefore(lateToday, day(3)))
        assertFalse(Utils.isHabitCreatedBefore(lateToday, day(-1)))
    }

    @Test
    fun weekdayCodes() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Bit 0 is Sunday (Calendar.DAY_OF_WEEK 1) up to bit 6, Saturday (7).
        assertEquals(context.getString(R.string.everyday), DaysOfWeek(0b1111111).toString(context))
        // 0b0100010 sets bits 1 and 5, Monday and Friday, shown short and comma-separated.
        assertEquals("Mon, Fri", DaysOfWeek(0b0100010).toString(context))
        assertEquals("Wednesday", DaysOfWeek(0b0001000).toString(context))
        // With no bits set there is no day name and no "everyday" text.
        assertEquals("", DaysOfWeek(0).toString(context))
        // The stored weekday digits read back to the same days.
        val stored = DaysOfWeek(0b1000011).numerOfDay()
        // 0b1000011 sets bits 0, 1 and 6, stored as the digits 1, 2 and 7: Sunday, Monday and
        // Saturday.
        assertEquals(listOf('1', '2', '7'), stored.filter { it.isDigit() }.toList())
        // The result depends only on the string passed in; the receiver's own 0 plays no part.
        assertEquals(0b1000011, DaysOfWeek(0).numerOfDay(stored))
    }

    @Test
    fun goalLimitsByUnitAndActivity() {
        // Activity id "3" has no limit of its own, so each value comes from the unit alone.
        assertEquals(listOf(100, 180, 800, 1200, 20000, 30, 100),
            listOf("count", "min", "lbs", "kcal", "steps", "mile", "glass").map { Utils.getHabitMaxValue(it, "3") })
        // Two activities have their own limit whatever their unit.
        assertEquals(30, Utils.getHabitMaxValue("count", "19"))
        assertEquals(24, Utils.getHabitMaxValue("min", "32"))
    }
}
