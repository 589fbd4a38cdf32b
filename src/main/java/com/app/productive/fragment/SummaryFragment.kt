package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentSummaryBinding
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Habit analytics summary: completion rate, started / completed / not done days and streaks, over
 * every scheduled day from creation up to today. Mode 0 sums up all habits (a day's percent is the
 * average of the habits due that day, so it is complete only when all of them are), mode 1 one
 * habit.
 */
class SummaryFragment : BaseFragment() {

    companion object {
        fun newInstance(habitDetail: String, mode: Int, habitList: String): Fragment =
            SummaryFragment().apply {
                arguments = Bundle().apply {
                    putString("Habit Detail", habitDetail)
                    putInt("Mode", mode)
                    putString("Habit List", habitList)
                }
            }

        /**
         * The figures for a run of scheduled days, oldest first, each given by its completion
         * percent (0 when there is no record). When endsToday is true the last entry is today,
         * which does not break the current streak while it is not yet complete.
         */
        fun summarise(percents: List<Long>, endsToday: Boolean): Summary {
            var started = 0
            var completed = 0
            var notDone = 0
            var total = 0L
            var run = 0
            var longest = 0
            for (percent in percents) {
                total += percent
                when {
                    percent >= 100 -> completed++
                    percent > 0 -> started++
                    else -> notDone++
                }
                // Any day below 100 resets the run, including days that were started but not
                // completed.
                run = if (percent >= 100) run + 1 else 0
                if (run > longest) longest = run
            }
            var current = 0
            var last = percents.size - 1
            // [100, 100, 40] gives a current streak of 2 when endsToday is true, and 0 when it is
            // false.
            if (endsToday && last >= 0 && percents[last] < 100) last--
            while (last >= 0 && percents[last] >= 100) {
                current++
                last--
            }
            // Integer average of the daily percents: [100, 50, 0] gives 50. No days gives 0.
            val rate = if (percents.isNotEmpty()) (total / percents.size).toInt() else 0
            return Summary(rate, started, completed, notDone, current, longest)
        }

        /**
         * Whether the habit is due on the day of cal, by its repeat pattern (the rule the
         * calendar and detail screens use).
         */
        fun isScheduled(habitDetail: HabitDetail, cal: Calendar): Boolean {
            return when (habitDetail.repeatcat) {
                "Remind Me Once" -> Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong()) ==
                        Utils.getCalenderDayFromMillis(cal.timeInMillis)
                "Daily" -> habitDetail.numberofday!!.contains(cal.get(Calendar.DAY_OF_WEEK).toString())
                "Monthly" -> habitDetail.numberofday!!.split("$").any {
                    Utils.getCalenderDayFromMillis(it.toLong()).day == cal.get(Calendar.DAY_OF_MONTH)
                }
                else -> false
            }
        }

        /**
         * One percent per day from the first creation date to today, for the days on which at
         * least one of the habits was due: the average of those habits' percents.
         */
        fun dailyPercents(habits: List<HabitDetail>): List<Long> {
            val percents = ArrayList<Long>()
            // With no habits every figure in the summary comes out 0.
            if (habits.isEmpty()) return percents
            val day = Calendar.getInstance()
            day.timeInMillis = habits.minOf { it.habitcreatedate ?: 0L }
            val end = Calendar.getInstance()
            // end is tomorrow, so the walk stops at tomorrow's date and today is included.
            end.add(Calendar.DATE, 1)
            val endDate = Utils.getCalenderDateToStringDate(end)
            // before() also ends the walk at once for a creation date in the future.
            while (day.before(end) && Utils.getCalenderDateToStringDate(day) != endDate) {
                val date = Utils.getCalenderDateToStringDate(day)
                var due = 0
                var sum = 0L
                for (habit in habits) {
                    if (Utils.isHabitCreatedBefore(habit.habitcreatedate ?: 0L, day.timeInMillis) &&
                        isScheduled(habit, day)
                    ) {
                        due++
                        sum += habit.habitstatics?.firstOrNull { it.habitstaticcreatedate == date }
                            ?.habitcompletionpercent ?: 0L
                    }
                }
                // Days with no habit due are skipped, so they count neither as done nor as not
                // done.
                if (due > 0) percents.add(sum / due)
                day.add(Calendar.DATE, 1)
            }
            return percents
        }
    }

    class Summary(
        val completionRate: Int,
        val started: Int,
        val completed: Int,
        val notDone: Int,
        val currentStreak: Int,
        val longestStreak: Int
    )

    lateinit var binding: FragmentSummaryBinding
    /**
     * Read from the arguments on first use; newInstance always sets the mode.
     */
    val mode by lazy { requireArguments().getInt("Mode") }
    var habitList = arrayListOf<HabitDetail>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        habitList.clear()
        if (mode == 0) {
            val type = object : TypeToken<List<HabitDetail?>?>() {}.type
            habitList.addAll(Gson().fromJson(arguments?.getString("Habit List"), type))
            // Entry 0 is the "All Habits" item, not a habit.
            habitList.removeAt(0)
        } else if (mode == 1) {
            habitList.add(Gson().fromJson(arguments?.getString("Habit Detail"), HabitDetail::class.java))
        }
        // The last day listed is today when some habit is due today.
        val now = Calendar.getInstance()
        val endsToday = habitList.any {
            Utils.isHabitCreatedBefore(it.habitcreatedate ?: 0L, now.timeInMillis) && isScheduled(it, now)
        }
        setValues(summarise(dailyPercents(habitList), endsToday))
    }

    private fun setValues(summary: Summary) {
        binding.apply {
            mProgressViewSummary.setMaxValue(100)
            mProgressViewSummary.setProgress(summary.completionRate)
            textViewPercentageSummary.text = "${summary.completionRate}%"
            textViewCountDaysStarted.text = summary.started.toString()
            textViewCountDaysCompleted.text = summary.completed.toString()
            textViewCountDaysNotDone.text = summary.notDone.toString()
            textViewCurrentStreakValueSummary.text = days(summary.currentStreak)
            textViewLongestStreakValueSummary.text = days(summary.longestStreak)
        }
    }

    private fun days(count: Int): String = if (count == 1) "1 day" else "$count days"
}
