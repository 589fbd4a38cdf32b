package com.app.productive

import com.app.productive.util.AppViewModel
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.Utils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules the todo jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class TodoRulesTest {

    /** Todos are stored in seconds (possibly fractional) and read back in milliseconds, in todoorderid order. */
    @Test
    fun storedSecondsAreReadAsMillis() {
        TestSupport.reset()
        val uid = TestSupport.signIn()
        fun put(id: String, order: Long, shown: Any, pattern: String, days: String) =
            Firebase.database.getReference("TodoList/$uid/$id").setValue(mapOf(
                "todoid" to id, "todogroupid" to "G1", "todonumber" to order, "todoorderid" to order, "todotask" to id,
                "tododisplaydate" to shown, "todocolor" to "#00000000", "todopin" to false, "todorecurring" to true,
                "todorecurringpattern" to pattern, "todorecurringnumberofday" to days, "todorecurringtime" to 1700000000L,
                "todonotify" to false, "todonotifytime" to 1700003600L, "todotimestamp" to 1700000001L))
        // The display date keeps milliseconds (1700000000.123456 s gives 1700000000123 ms), but
        // each $-joined day in the list loses its fraction ("1702592000.5" gives 1702592000000).
        put("A", 2, 1700000000.123456, "Monthly", "1700000000$1702592000.5")
        put("B", 1, 1700000000L, "Remind Me Once", "1700086400")
        // With the "Daily" pattern, the weekday codes are left unscaled.
        put("C", 3, 1700000000L, "Daily", "$2$4")
        val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
        // join waits for the load; settle then runs what it posted to the main thread.
        runBlocking { viewModel.getTodoList().join() }
        TestSupport.settle()

        val todos = viewModel.todoListData.value!!
        assertEquals(listOf("B", "A", "C"), todos.map { it.todoid })
        val (b, a, c) = todos
        assertEquals(1700000000123L, a.tododisplaydate)
        assertEquals("1700000000000$1702592000000", a.todorecurringnumberofday)
        assertEquals(1700000000000L, b.tododisplaydate)
        assertEquals("1700086400000", b.todorecurringnumberofday)
        assertEquals("$2$4", c.todorecurringnumberofday)
        assertEquals(listOf(1700000000000L, 1700003600000L, 1700000001000L), listOf(a.todorecurringtime, a.todonotifytime, a.todotimestamp))
    }

    /** Completion is keyed by day, only today or earlier can be completed, weekdays are coded 1 (Sun) to 7. */
    @Test
    fun completionKeysFutureDaysAndWeekdayCodes() {
        assertEquals("05-Mar-2024", Utils.getCalenderDayToStringDate(CalendarDay.from(2024, 3, 5)))
        val dayMs = 86_400_000L
        // Today counts as completable, as does yesterday; tomorrow does not.
        assertTrue(Utils.isSelectedDateBefore(CalendarDay.today()))
        assertTrue(Utils.isSelectedDateBefore(Utils.getCalenderDayFromMillis(System.currentTimeMillis() - dayMs)))
        assertFalse(Utils.isSelectedDateBefore(Utils.getCalenderDayFromMillis(System.currentTimeMillis() + dayMs)))

        val context = RuntimeEnvironment.getApplication()
        assertEquals("1$2$3$4$5$6$7", DaysOfWeek(127).numerOfDay())
        // The mask 10 is binary 1010, with bits 1 and 3 set, which give codes 2 and 4 (Monday and
        // Wednesday); bit i stands for code i + 1.
        assertEquals("$2$4", DaysOfWeek(10).numerOfDay())
        // Parsing "$2$4" gives back 10; the mask held by DaysOfWeek(0) plays no part in the
        // result.
        assertEquals(10, DaysOfWeek(0).numerOfDay("$2$4"))
        assertEquals("Mon, Wed", DaysOfWeek(10).toString(context))
        assertEquals(context.getString(R.string.everyday), DaysOfWeek(127).toString(context))
    }
}
