/*
 * Tests ReminderUtils.nextOccurrence for the Daily, Monthly and Remind Me Once patterns, with
 * every time and the zone fixed to UTC so the results do not depend on the machine.
 */
package com.app.productive

import com.app.productive.util.ReminderUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

/** The schedule rule every reminder alarm rests on: the next due time after now. */
class ReminderRulesTest {

    private val utc = TimeZone.getTimeZone("UTC")

    /**
     * m is 1-based here and turned into Calendar's 0-based month; clear() zeroes the seconds and
     * milliseconds.
     */
    private fun at(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0): Long =
        Calendar.getInstance(utc).apply { clear(); set(y, m - 1, d, h, min) }.timeInMillis

    private fun next(pattern: String, days: String, timeOfDay: Long, now: Long) =
        ReminderUtils.nextOccurrence(pattern, days, timeOfDay, now, utc)

    // Wednesday 15 May 2024, 10:00.
    private val now = at(2024, 5, 15, 10)
    /**
     * Only the time of day of nine and eleven is used; their date is the epoch day.
     */
    private val nine = at(1970, 1, 1, 9)
    private val eleven = at(1970, 1, 1, 11, 30)

    @Test
    fun dailyFallsOnTheChosenWeekdaysAfterNow() {
        // 2 = Monday, 4 = Wednesday (1 = Sunday).
        assertEquals(at(2024, 5, 15, 11, 30), next("Daily", "2$4", eleven, now))
        // 9:00 on Wednesday is already past at 10:00, so the next chosen weekday is Monday the
        // 20th.
        assertEquals(at(2024, 5, 20, 9), next("Daily", "2$4", nine, now))
        // No weekday (an edited habit may carry "") means every day.
        assertEquals(at(2024, 5, 16, 9), next("Daily", "", nine, now))
    }

    @Test
    fun monthlyFallsOnTheChosenDaysOfTheMonth() {
        // Only the days of the month count here: the 5th and the 20th.
        val days = "${at(2024, 1, 5, 13)}$${at(2024, 1, 20, 13)}"
        assertEquals(at(2024, 5, 20, 9), next("Monthly", days, nine, now))
        assertEquals(at(2024, 6, 5, 9), next("Monthly", days, nine, at(2024, 5, 20, 9)))
        // The 31st skips months that have no 31st.
        assertEquals(at(2024, 7, 31, 9), next("Monthly", "${at(2024, 1, 31)}", nine, at(2024, 6, 1)))
    }

    @Test
    fun onceFallsOnItsDateOnlyWhileAhead() {
        assertEquals(at(2024, 5, 18, 9), next("Remind Me Once", "${at(2024, 5, 18, 17)}", nine, now))
        // The date is today, but 9:00 has already passed, so there is no next time.
        assertNull(next("Remind Me Once", "${at(2024, 5, 15, 17)}", nine, now))
        assertNull(next("Remind Me Once", "${at(2024, 5, 14)}", eleven, now))
    }
}
