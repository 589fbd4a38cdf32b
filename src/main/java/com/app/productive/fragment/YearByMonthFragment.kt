/*
 * Shows a stacked percent column chart of habit completion for each month of a chosen year. The
 * arguments carry a mode plus JSON for either a habit list (mode 0) or one habit (mode 1);
 * initData parses them and calls getCompletionData, which builds twelve month keys, fills
 * completedList and notCompletedList, and ends in setValues to draw the chart. Mode 0 averages
 * monthly results across habits, while mode 1 goes through calculateHabitData for the single
 * habit. The previous and next buttons shift year and rerun initData, so every list is cleared and
 * rebuilt on each pass. calculateHabitMonthData reads the shared habitDetail field, so mode 0
 * assigns that field before each call.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentYearByMonthBinding
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

class YearByMonthFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * The argument keys written here must match the ones read by mode and initData.
         */
        fun newInstance(habitDetail: String, mode: Int, habitList: String): YearByMonthFragment =
            YearByMonthFragment().apply {
                arguments = Bundle().apply {
                    putString("Habit Detail", habitDetail)
                    putInt("Mode", mode)
                    putString("Habit List", habitList)
                }
            }
    }

    lateinit var binding: FragmentYearByMonthBinding
    var year: Int = 0

    /**
     * Read once on first use; requireArguments throws if the fragment was created without
     * arguments.
     */
    val mode by lazy {
        requireArguments().getInt("Mode")
    }
    /**
     * In mode 1 this is parsed from the arguments; in mode 0 it is overwritten with each habit
     * that has statistics for a month, because calculateHabitMonthData reads this field.
     */
    var habitDetail: HabitDetail = HabitDetail()
    var habitList = arrayListOf<HabitDetail>()
    /**
     * Parallel to notCompletedList: entry i belongs to month i, and the two entries for a month
     * add up to 100.
     */
    private val completedList = arrayListOf<Double>()
    private val notCompletedList = arrayListOf<Double>()
    private var monthList = ArrayList<String>()
    /**
     * The first colour pairs with the first series ("NOT DONE"), the second with "COMPLETED".
     */
    private var colorTheme: Array<Any> = arrayOf("#FBCDF5", "#FB8FED")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYearByMonthBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()
        // Starts at the current year; onClick moves it one year at a time.
        year = calendar.get(Calendar.YEAR)
        initData()
        setListener()
    }

    override fun onStart() {
        super.onStart()
        Log.i("res", "Start")
    }

    override fun onResume() {
        super.onResume()
        Log.i("res", "Resume")
    }

    override fun onPause() {
        super.onPause()
        Log.i("res", "Pause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("res", "Stop")
    }

    private fun initData() {
        binding.textViewYearYearByMonth.text = year.toString()
        if (mode == 0) {
            // initData runs again on every year change, so the list is cleared before the parsed
            // habits are added.
            habitList.clear()
            val token = object : TypeToken<List<HabitDetail?>?>() {}.type
            habitList.addAll(Gson().fromJson(arguments?.getString("Habit List"), token))
            // Drops the first parsed element and throws if the parsed list is empty.
            habitList.removeAt(0)
        } else if (mode == 1) {
            habitDetail =
                Gson().fromJson(arguments?.getString("Habit Detail"), HabitDetail::class.java)
        }
        getCompletionData()
    }

    private fun getCompletionData() {
        val calendar = Calendar.getInstance()
        // Without clearing, each year change would append another twelve months to the chart data.
        monthList.clear()
        completedList.clear()
        notCompletedList.clear()
        // start from the first day so changing the month never rolls over
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        for (index in 0..11) {
            calendar.set(Calendar.MONTH, index)
            calendar.set(Calendar.YEAR, year)
            // Each key is expected to end with the four-digit year, because
            // calculateHabitMonthData parses its last four characters as the year.
            monthList.add(Utils.getCalenderDateToStringDate2(calendar))
        }
        when (mode) {
            0 -> {
                monthList.forEachIndexed { index, month ->
                    var completionPercent: Long = 0
                    var totalHabits = 0
                    habitList.forEach { habitDetail ->
                        val habitStaticsList = habitDetail.habitstatics
                        val isCompletionHabit = habitStaticsList?.find {
                            it.habitstaticcreatedate!!.contains(month)
                        }
                        if (isCompletionHabit != null) {
                            // Leaves the field pointing at the last matching habit after the loop.
                            this.habitDetail = habitDetail
                            completionPercent += calculateHabitMonthData(month, index)
                        }
                        // A habit counts toward the monthly average only if it was created before
                        // this month of the year shown, even when it has no statistics for the month.
                        if (Utils.isHabitCreatedBeforeThisMonth(index, habitDetail.habitcreatedate!!, year)) {
                            totalHabits++
                        }
                    }
                    // Integer division: habit results of 80 and 50 over 3 counted habits give 130
                    // / 3 = 43, so NOT DONE is 57. Results from habits that are not counted are
                    // still added to the sum.
                    val actualPercent =
                        (if (totalHabits != 0) completionPercent / totalHabits else 0).toInt()
                    completedList.add(actualPercent.toDouble())
                    notCompletedList.add((100 - actualPercent).toDouble())
                }
                setValues()
            }
            1 -> {
                calculateHabitData()
            }
        }
    }

    private fun calculateHabitData() {
        // A habit with no statistics charts every month as 0 completed and 100 not done.
        if (habitDetail.habitstatics != null) {
            monthList.forEachIndexed { index, month ->
                val isCompletionHabit = habitDetail.habitstatics!!.find {
                    it.habitstaticcreatedate!!.contains(month)
                }
                if (isCompletionHabit != null) {
                    val calculateHabitMonthData = calculateHabitMonthData(month, index)
                    completedList.add(calculateHabitMonthData.toDouble())
                    notCompletedList.add((100 - calculateHabitMonthData).toDouble())
                } else {
                    completedList.add(0.0)
                    notCompletedList.add(100.0)
                }
            }
        } else {
            for (i in 0..11) {
                completedList.add(0.0)
                notCompletedList.add(100.0)
            }
        }
        setValues()
    }

    /**
     * Sums habitcompletionpercent over the month's statistics and divides by the number of days
     * the habit is scheduled in that month. Example: entries of 100, 100 and 50 with 13 scheduled
     * days give 250 / 13 = 19.
     */
    private fun calculateHabitMonthData(month: String, index: Int): Long {
        var completionPercent: Long = 0
        var totalDay = 0
        val habitStaticsList = habitDetail.habitstatics!!.filter {
            it.habitstaticcreatedate!!.contains(month)
        }
        habitStaticsList.forEach {
            completionPercent += it.habitcompletionpercent!!
        }
        // first day of the following month, used as the loop end
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.DAY_OF_MONTH, 1)
        endCalendar.set(Calendar.MONTH, index)
        endCalendar.set(Calendar.YEAR, month.substring(month.length - 4, month.length).toInt())
        // Moves to the month's last day and then adds one; for February 2024 that is the 29th,
        // then March 1.
        endCalendar.set(
            Calendar.DAY_OF_MONTH,
            endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        endCalendar.add(Calendar.DAY_OF_MONTH, 1)

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, index)
        calendar.set(Calendar.YEAR, month.substring(month.length - 4, month.length).toInt())
        // Compares formatted strings, not the Calendar objects, whose time-of-day fields come from
        // two separate getInstance calls.
        while (Utils.getCalenderDateToStringDate(calendar) != Utils.getCalenderDateToStringDate(
                endCalendar
            )
        ) {
            // If repeatcat matches no branch, totalDay stays 0 and the method returns 0.
            when (habitDetail.repeatcat) {
                "Remind Me Once" -> {
                    // numberofday holds one millisecond timestamp here, so at most one day of the
                    // month is counted.
                    if (Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong()) == Utils.getCalenderDayFromMillis(
                            calendar.timeInMillis
                        )
                    ) {
                        totalDay++
                    }
                }
                "Daily" -> {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is matched as text
                    // inside numberofday.
                    if (habitDetail.numberofday!!.contains(calendar[Calendar.DAY_OF_WEEK].toString())) {
                        totalDay++
                    }
                }
                "Monthly" -> {
                    // numberofday holds "$"-separated timestamps; only their day of month is
                    // compared, so each entry whose day matches counts once. The list is rebuilt
                    // on every pass of the loop.
                    val daysList = arrayListOf<CalendarDay>()
                    habitDetail.numberofday!!.split("$").forEach {
                        daysList.add(Utils.getCalenderDayFromMillis(it.toLong()))
                    }
                    daysList.forEach {
                        if (it.day == Utils.getCalenderDayFromMillis(calendar.timeInMillis).day) {
                            totalDay++
                        }
                    }
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        Log.i("res", "day $totalDay")
        // Multiplying both sides by 100 leaves the quotient unchanged; the check only guards
        // against zero scheduled days.
        return if ((totalDay * 100) != 0) {
            (completionPercent * 100) / (totalDay * 100)
        } else {
            0
        }
    }

    private fun setValues() {
        // Stacking by percent draws each month as one full-height bar. The axis labels come from
        // Utils.monthList, not from the monthList field.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .title("")
            .subtitle("")
            .tooltipEnabled(true)
            .tooltipValueSuffix("%")
            .backgroundColor(android.R.color.transparent)
            .dataLabelsEnabled(false)
            .categories(Utils.monthList.toTypedArray())
            .legendEnabled(false)
            .axesTextColor("#ADADAD")
            .animationType(AAChartAnimationType.Bounce)
            .animationDuration(1200)
            .yAxisVisible(true)
            .yAxisGridLineWidth(1f)
            .colorsTheme(colorTheme)
            .stacking(AAChartStackingType.Percent)
            .yAxisTitle("")
            .xAxisVisible(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("NOT DONE")
                        .data(notCompletedList.toTypedArray()),
                    AASeriesElement()
                        .name("COMPLETED")
                        .data(completedList.toTypedArray())
                )
            )
        // Called on every recalculation, so a year change redraws the chart with the new data.
        binding.chartViewDayYearbyMonth.aa_drawChartWithChartModel(aaChartModel)
        binding.chartViewDayYearbyMonth.setClearBackgroundColor(true)
        binding.chartViewDayYearbyMonth.refreshDrawableState()
    }

    private fun setListener() {
        binding.imageViewPreviousYearByMonth.setOnClickListener(this)
        binding.imageViewNextYearByMonth.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Only the two arrow IDs react; each shifts year by one and recomputes everything through
        // initData.
        when (p0?.id) {
            R.id.imageViewPreviousYearByMonth -> {
                year--
                initData()
            }
            R.id.imageViewNextYearByMonth -> {
                year++
                initData()
            }
        }
    }
}
