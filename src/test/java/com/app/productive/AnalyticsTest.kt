package com.app.productive

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.app.productive.activity.HomeActivity
import com.app.productive.fragment.AnalyticsFragment
import com.app.productive.fragment.CalendarFragment
import com.app.productive.fragment.DayTrendsFragment
import com.app.productive.fragment.HabitAnalyticsFragment
import com.app.productive.fragment.SummaryFragment
import com.app.productive.fragment.TodoAnalyticsFragment
import com.app.productive.fragment.TodoSummaryFragment
import com.app.productive.fragment.TodoYearByMonthFragment
import com.app.productive.fragment.YearByMonthFragment
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.Utils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * analytics() sets this field, and pages() reads it, so any page lookup must come after
     * analytics() has run.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        Medset.reset()
        Medset.signIn()
    }

    private fun analytics(): AnalyticsFragment {
        // Opens home with the analytics tab selected and returns the fragment in the home
        // container.
        home = Medset.home(R.id.imageViewHomeAnalytics)
        return home.supportFragmentManager.findFragmentById(R.id.frameLayoutHome) as AnalyticsFragment
    }

    private fun habitAnalytics(): HabitAnalyticsFragment {
        val habits = analytics().childFragmentManager.findFragmentById(R.id.frameLayoutAnalytics) as HabitAnalyticsFragment
        // Waits until the habit list has loaded and a summary page exists, since both arrive
        // through posted work.
        Medset.settleUntil { habits.habitList.isNotEmpty() && pages<SummaryFragment>().isNotEmpty() }
        return habits
    }

    /** The pages live in the activity's fragment manager (FragmentStateAdapter(activity)). */
    private inline fun <reified T : Fragment> pages(): List<T> =
        home.supportFragmentManager.fragments.filterIsInstance<T>().filter { it.isAdded }

    /**
     * last() picks the most recently added page of that type.
     */
    private inline fun <reified T : Fragment> page(): T = pages<T>().last()

    private fun selectTab(tabs: TabLayout, index: Int) {
        tabs.getTabAt(index)!!.select()
        // Selecting a tab scrolls the pager. Idling the main looper for two seconds runs the
        // queued scroll and page creation before the settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestSupport.settle()
    }

    private fun View.text(id: Int) = with(Medset) { textOf(id) }

    /**
     * first() throws when no series has that exact name, which fails the test.
     */
    private fun series(model: AAChartModel, name: String): List<Any> =
        (model.series.map { it as AASeriesElement }.first { it.name == name }).data.toList()

    /**
     * The order is the completion percent, days started, days completed, days not done, current
     * streak and longest streak.
     */
    private fun summaryTexts(s: SummaryFragment) = with(s.binding) {
        listOf(textViewPercentageSummary, textViewCountDaysStarted, textViewCountDaysCompleted, textViewCountDaysNotDone,
            textViewCurrentStreakValueSummary, textViewLongestStreakValueSummary).map { it.text.toString() }
    }

    /** The cell of a day in the month the calendar shows. */
    private fun dayCell(calendar: CalendarFragment, day: CalendarDay): CheckedTextView {
        val cells = ArrayList<CheckedTextView>()
        fun walk(v: View) {
            if (v is CheckedTextView) cells.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(calendar.binding.calendarViewCalendarAnalytics)
        // single() fails unless exactly one cell in the calendar view shows that day number.
        return cells.single { it.text == day.day.toString() }
    }

    /**
     * Converts a Calendar to the CalendarDay form the calendar fragment keeps, so the day lists
     * can be compared.
     */
    private fun cd(cal: Calendar) = Utils.getCalenderDayFromMillis(cal.timeInMillis)

    /** Read: daily since 4 days ago, 100/100/50/none/100 %. Walk: daily since yesterday, 100 % then none. */
    private fun writeTwoHabits() {
        // d[i] is the key of the day i days before today, so d[0] is today and d[4] is the oldest.
        val d = (0..4).map { Medset.key(Medset.day(it)) }
        Medset.writeHabit("H1", "Read", Medset.day(4), mapOf(d[4] to 100L, d[3] to 100L, d[2] to 50L, d[0] to 100L))
        Medset.writeHabit("H2", "Walk", Medset.day(1), mapOf(d[1] to 100L))
    }

    @Test
    fun habitSummaryForAllHabitsAndForOneHabit() {
        writeTwoHabits()
        val habits = habitAnalytics()
        val rows = Medset.rows(habits.binding.recyclerViewHabitAnalytics)
        // The first row is the aggregate for all habits, followed by one row per habit.
        assertEquals(listOf("All Habits", "Read", "Walk"), rows.map { it.text(R.id.textViewItemAnalyticsHabits) })

        // All habits: a day's percent is the average of the habits due: 100, 100, 50, 50, 50.
        assertEquals(listOf("70%", "3", "2", "0", "0 days", "2 days"), summaryTexts(page()))

        // Selecting Read limits the summary to it: 350 / 5 days gives 70 %, with three full days,
        // one half day and one empty day.
        rows[1].performClick()
        TestSupport.settle()
        assertEquals("Read", habits.binding.textViewHabitAnalyticsTitle.text.toString())
        // Read alone: 100, 100, 50, 0, 100 (today completes a streak of one).
        assertEquals(listOf("70%", "1", "3", "1", "1 day", "2 days"), summaryTexts(page()))
    }

    @Test
    fun calendarMarksCompletedAndStartedDays() {
        writeTwoHabits()
        // Yoga is complete on the day Read is half done: that day is not complete for all habits.
        Medset.writeHabit("H3", "Yoga", Medset.day(2), mapOf(Medset.key(Medset.day(2)) to 100L))
        val habits = habitAnalytics()
        selectTab(habits.binding.tabLayoutHabitAnalytics, 1)
        // All habits: a day is complete only when every habit due on it is.
        var calendar = page<CalendarFragment>()
        // On day 2, Read is at 50 and Yoga at 100, so the day is started, not completed. Today,
        // Read is at 100 but Walk has no entry, so today's cell has no background.
        assertEquals(setOf(cd(Medset.day(4)), cd(Medset.day(3))), calendar.completedDayList.toSet())
        assertEquals(listOf(cd(Medset.day(2))), calendar.startedDayList)
        assertNull(dayCell(calendar, CalendarDay.today()).background)

        // With Read alone, today's 100 makes the day completed, and its cell gets a background.
        Medset.rows(habits.binding.recyclerViewHabitAnalytics)[1].performClick()
        TestSupport.settle()
        // The calendar tab is selected again after the habit changes, and the newest calendar page
        // is read.
        selectTab(habits.binding.tabLayoutHabitAnalytics, 1)
        calendar = page()
        assertEquals(setOf(cd(Medset.day(4)), cd(Medset.day(3)), cd(Medset.day(0))), calendar.completedDayList.toSet())
        assertEquals(listOf(cd(Medset.day(2))), calendar.startedDayList)
        assertTrue(dayCell(calendar, CalendarDay.today()).background != null)
    }

    @Test
    fun yearByMonthShowsCompletionPerMonthAndChangesYear() {
        val year = Calendar.getInstance()[Calendar.YEAR]
        // date gives 9:00 on a day of last year. The monthly day of Pay rent is written as that
        // day's millis divided by 1000.
        fun date(month: Int, d: Int) = Calendar.getInstance().apply { set(year - 1, month, d, 9, 0, 0) }
        // Monthly on the 15th (one due day in March), and daily (31 due days in March, 30 in June).
        Medset.writeHabit("H1", "Pay rent", date(Calendar.JANUARY, 1), mapOf(Medset.key(date(Calendar.MARCH, 15)) to 100L),
            repeat = "Monthly", days = "${date(Calendar.JANUARY, 15).timeInMillis / 1000}")
        Medset.writeHabit("H2", "Walk", date(Calendar.JANUARY, 1), mapOf(Medset.key(date(Calendar.MARCH, 10)) to 100L,
            Medset.key(date(Calendar.MARCH, 11)) to 100L, Medset.key(date(Calendar.JUNE, 20)) to 100L))
        // Created this year: it does not count in last year's months.
        Medset.writeHabit("H3", "Stretch", Calendar.getInstance().apply { set(year, Calendar.JANUARY, 1, 0, 0, 0) })
        // The third habit is created this year, so last year's averages cover only the first two
        // habits.
        val habits = habitAnalytics()
        selectTab(habits.binding.tabLayoutHabitAnalytics, 2)
        val chart = page<YearByMonthFragment>()
        val b = chart.binding
        // The screen opens on the current year, for which no completions were written, so all
        // twelve months read 0.
        assertEquals("$year", b.textViewYearYearByMonth.text.toString())
        assertEquals(List(12) { 0.0 }, series(b.chartViewDayYearbyMonth.chartModel, "COMPLETED"))

        // The year buttons redraw the chart without a settle in between, and the chart is read
        // right after.
        b.imageViewPreviousYearByMonth.performClick()
        assertEquals("${year - 1}", b.textViewYearYearByMonth.text.toString())
        val completed = series(b.chartViewDayYearbyMonth.chartModel, "COMPLETED")
        // March: (100 + 200 / 31) / 2 habits; June: (0 + 100 / 30) / 2.
        assertEquals(List(12) { i -> mapOf(2 to 53.0, 5 to 1.0)[i] ?: 0.0 }, completed)
        // Each month's NOT DONE value is 100 minus its COMPLETED value.
        assertEquals(completed.map { 100 - (it as Double) }, series(b.chartViewDayYearbyMonth.chartModel, "NOT DONE"))
        // The chart's categories are the twelve names in Utils.monthList.
        assertEquals(Utils.monthList, b.chartViewDayYearbyMonth.chartModel.categories.toList())

        b.imageViewNextYearByMonth.performClick()
        assertEquals("$year", b.textViewYearYearByMonth.text.toString())
        assertEquals(List(12) { 0.0 }, series(b.chartViewDayYearbyMonth.chartModel, "COMPLETED"))
    }

    /** A recurring todo also shows on its display date, so that day counts once, in its pattern or not. */
    @Test
    fun todoSummaryCountsTheDisplayDateOnce() {
        val today = Medset.day(0)
        Medset.writeTodo("T1", today, mapOf(Medset.key(today) to true))
        // T2 recurs on the weekday of its own display date, so day 2 matches twice but counts
        // once. T3 recurs on day 1's weekday, which adds a second day for it.
        Medset.writeTodo("T2", Medset.day(2), recurring = true, days = "${Medset.day(2)[Calendar.DAY_OF_WEEK]}")
        Medset.writeTodo("T3", Medset.day(2), recurring = true, days = "${Medset.day(1)[Calendar.DAY_OF_WEEK]}")
        analytics().binding.textViewAnalyticsTodo.performClick()
        Medset.settleUntil { pages<TodoSummaryFragment>().isNotEmpty() }
        val summary = page<TodoSummaryFragment>().binding
        // There are four occurrences: T1 today (done), T2 on day 2, and T3 on day 2 and day 1. One
        // done out of four gives 25 %.
        assertEquals(listOf("Completed: 25%", "Missed: 75%"),
            listOf(summary.textViewCompletedTodoSummary, summary.textViewPendingTodoSummary).map { it.text.toString() })
    }

    @Test
    fun todoAnalyticsSummaryDayTrendsAndYear() {
        val today = Medset.day(0)
        Medset.writeTodo("T1", today, mapOf(Medset.key(today) to true))
        // T2 is not done and is dated today, unlike T3's past day.
        Medset.writeTodo("T2", Medset.day(0, 10))
        Medset.writeTodo("T3", Medset.day(2))
        Medset.writeTodo("T4", Medset.day(1), mapOf(Medset.key(Medset.day(1)) to true))
        val analytics = analytics()
        analytics.binding.textViewAnalyticsTodo.performClick()
        Medset.settleUntil { pages<TodoSummaryFragment>().isNotEmpty() }
        val todo = analytics.childFragmentManager.findFragmentById(R.id.frameLayoutAnalytics) as TodoAnalyticsFragment
        val tabs = todo.binding.tabLayoutTodoAnalytics
        // The tab labels come from the fragment's tabTitles, in pager order.
        assertEquals(listOf("Summary", "Day Trends", "Year by Month"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

        val summary = page<TodoSummaryFragment>().binding
        assertEquals(listOf("Completed: 50%", "Working On: 25%", "Missed: 25%"),
            listOf(summary.textViewCompletedTodoSummary, summary.textViewTotalTaskTodoSummary, summary.textViewPendingTodoSummary)
                .map { it.text.toString() })

        selectTab(tabs, 1)
        val trends = page<DayTrendsFragment>().binding
        // The day trends window spans seven days, from six days ago to today.
        assertEquals("${Utils.getMillisToStringDate2(Medset.day(6).timeInMillis)} - ${Utils.getMillisToStringDate2(today.timeInMillis)}",
            trends.textViewDateDayTrends.text.toString())
        // Index 5 is yesterday, where T4 is done (100). Index 6 is today, where T1 is done and T2
        // is not (50). Day 2, at index 4, holds T3 only, which is not done (0).
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0, 100.0, 50.0), series(trends.chartViewDayTrends.chartModel, "COMPLETED"))

        selectTab(tabs, 2)
        val year = page<TodoYearByMonthFragment>().binding
        // Per month of display: completed todos over todos shown that month.
        val byMonth = listOf(today to true, today to false, Medset.day(2) to false, Medset.day(1) to true)
            .groupBy { it.first[Calendar.MONTH] }.mapValues { (_, l) -> (100 * l.count { it.second } / l.size).toDouble() }
        // byMonth groups the four display days by month and uses integer percentages, so the
        // expectation holds across a month boundary. When all four fall in one month, 2 done of 4
        // gives 50.
        assertEquals(List(12) { byMonth[it] ?: 0.0 }, series(year.chartViewDayYearbyMonth.chartModel, "COMPLETED"))
    }

    @Test
    fun summaryRulesStreaksRateAndSchedule() {
        // Oldest first; today (last) not yet complete does not break the current streak.
        val s = SummaryFragment.summarise(listOf(100L, 100L, 100L, 0L, 40L, 100L, 100L, 60L), endsToday = true)
        // The sum 600 over 8 days gives 75 %. The two partial days, 40 and 60, count as started,
        // the five 100s as completed and the single 0 as not done. The run before today is 2 days,
        // and the longest run is 3.
        assertEquals(listOf(75, 2, 5, 1, 2, 3), listOf(s.completionRate, s.started, s.completed, s.notDone, s.currentStreak, s.longestStreak))
        // A past incomplete last day does break it; no days give 0 %.
        assertEquals(0, SummaryFragment.summarise(listOf(100L, 60L), endsToday = false).currentStreak)
        // With an empty list, the rate comes out as 0 rather than failing on a division.
        assertEquals(0, SummaryFragment.summarise(emptyList(), endsToday = false).completionRate)

        // A day averages only the habits due on it: "Gym" is due on one weekday.
        val gymDay = Medset.day(2)
        // Each habit is daily on the given weekday digits, created three days ago, with completion
        // percents keyed by day.
        fun habit(days: String, stats: Map<Calendar, Long>) = HabitDetail().apply {
            repeatcat = "Daily"; numberofday = days; habitcreatedate = Medset.day(3).timeInMillis
            habitstatics = ArrayList(stats.map { (d, p) ->
                HabitStatisticsDetail().apply { habitstaticcreatedate = Medset.key(d); habitcompletionpercent = p } })
        }
        val read = habit("1$2$3$4$5$6$7", mapOf(Medset.day(3) to 100L, gymDay to 100L, Medset.day(0) to 50L))
        val gym = habit("${gymDay[Calendar.DAY_OF_WEEK]}", mapOf(gymDay to 20L))
        // The four days run from three days ago to today: 100 for Read alone, then (100 + 20) / 2
        // = 60 on the gym day, then 0, and 50 today.
        assertEquals(listOf(100L, 60L, 0L, 50L), SummaryFragment.dailyPercents(listOf(read, gym)))
    }
}
