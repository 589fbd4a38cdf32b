package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentDayTrendsBinding
import com.app.productive.model.Todo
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

class DayTrendsFragment : BaseFragment() {
    lateinit var binding: FragmentDayTrendsBinding
    /**
     * Refilled from the fragment arguments on every initData call, so it always matches the JSON
     * passed to newInstance.
     */
    var todoList = ArrayList<Todo>()
    /**
     * completedList, notCompletedList, dayList and dateMillis are parallel: index i in each refers
     * to the same day.
     */
    private val completedList = ArrayList<Double>()
    private val notCompletedList = ArrayList<Double>()
    private val dayList = ArrayList<String>()
    private val dateMillis = ArrayList<Long>()
    /**
     * AAChartModel colors series in order, so the first color goes to "NOT DONE" and the second to
     * "COMPLETED".
     */
    private var colorTheme = arrayOf<Any>("#FFFFFF", "#FF9CF2")

    companion object {
        fun newInstance(mTodoList: String): DayTrendsFragment {
            val f = DayTrendsFragment()
            val args = Bundle()
            args.putString("Todo List", mTodoList)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDayTrendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        val type = object : TypeToken<List<Todo>>() {}.type
        todoList.clear()
        todoList.addAll(Gson().fromJson(arguments?.getString("Todo List"), type))
        getCompletionData()
    }

    private fun getCompletionData() {
        val calendar: Calendar = Calendar.getInstance()
        dayList.clear()
        dateMillis.clear()
        completedList.clear()
        notCompletedList.clear()
        // Starts at the current moment and steps back one day at a time, giving today through six
        // days ago; every timestamp keeps the current time of day.
        for (day in 0 until 7) {
            dayList.add(Utils.getCalenderDateToStringDate1(calendar))
            dateMillis.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        // After reversing, index 0 is six days ago and index 6 is today; the date range text and
        // the chart's left-to-right order rely on this.
        dateMillis.reverse()
        dayList.reverse()
        binding.textViewDateDayTrends.text =
            Utils.getMillisToStringDate2(dateMillis[0]) + " - " + Utils.getMillisToStringDate2(dateMillis[6])
        for (date in dateMillis) {
            val completionCount = calculateTodoOnDate(date)
            completedList.add(completionCount.toDouble())
            notCompletedList.add((100 - completionCount).toDouble())
        }
        setValues()
    }

    // Percentage of the todos due on the given day that were marked complete.
    private fun calculateTodoOnDate(milli: Long): Long {
        var totalCompletionCount: Long = 0
        var totalSpecificDayCount = 0
        for (todo in todoList) {
            if (Utils.isHabitCreatedBefore(todo.tododisplaydate, Utils.getCalenderDayFromMillis(milli)) && todo.todorecurring) {
                when (todo.todorecurringpattern) {
                    "Daily" -> {
                        val dateCalendar = Calendar.getInstance()
                        dateCalendar.timeInMillis = milli
                        if (todo.todorecurringnumberofday!!.contains(
                                dateCalendar.get(Calendar.DAY_OF_WEEK).toString()
                            )
                        ) {
                            totalSpecificDayCount++
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = milli
                            if (todo.todoCompleteData?.any {
                                    it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                        calendar
                                    )
                                } == true) {
                                val data = todo.todoCompleteData!!.first {
                                    it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                        calendar
                                    )
                                }
                                if (data.todoComplete!!) {
                                    totalCompletionCount += 100
                                }
                            }
                        }
                    }
                    "Remind Me Once" -> {
                        if (Utils.getCalenderDayFromMillis(todo.todorecurringnumberofday!!.toLong()) == Utils.getCalenderDayFromMillis(
                                milli
                            )
                        ) {
                            totalSpecificDayCount++
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = milli
                            if (todo.todoCompleteData?.any {
                                    it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                        calendar
                                    )
                                } == true) {
                                val data = todo.todoCompleteData!!.first {
                                    it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                        calendar
                                    )
                                }
                                if (data.todoComplete!!) {
                                    totalCompletionCount += 100
                                }
                            }
                        }
                    }
                    "Monthly" -> {
                        val dayList = ArrayList<CalendarDay>()
                        // For this pattern the field holds "$"-separated millisecond timestamps.
                        // Each is turned into a CalendarDay.
                        todo.todorecurringnumberofday.split("$").forEach {
                            dayList.add(Utils.getCalenderDayFromMillis(it.toLong()))
                        }
                        for (day in dayList) {
                            // Only day-of-month is compared, so a stored 15th matches the 15th of
                            // every month. Each matching entry adds one to the due count, so two
                            // entries with the same day-of-month count twice.
                            if (day.day == Utils.getCalenderDayFromMillis(milli).day) {
                                totalSpecificDayCount++
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = milli
                                if (todo.todoCompleteData?.any {
                                        it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                            calendar
                                        )
                                    } == true) {
                                    val data = todo.todoCompleteData!!.first {
                                        it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                            calendar
                                        )
                                    }
                                    if (data.todoComplete!!) {
                                        totalCompletionCount += 100
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                val dateCalendar = Calendar.getInstance()
                val todoCreateCalendar = Calendar.getInstance()
                dateCalendar.timeInMillis = milli
                todoCreateCalendar.timeInMillis = todo.tododisplaydate
                if (Utils.getCalenderDateToStringDate(dateCalendar) == Utils.getCalenderDateToStringDate(
                        todoCreateCalendar
                    )
                ) {
                    totalSpecificDayCount++
                    if (todo.todoCompleteData?.any {
                            it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                todoCreateCalendar
                            )
                        } == true) {
                        val data = todo.todoCompleteData!!.first {
                            it.todoCompleteDate == Utils.getCalenderDateToStringDate(
                                todoCreateCalendar
                            )
                        }
                        if (data.todoComplete!!) {
                            totalCompletionCount += 100
                        }
                    }
                }
            }
        }
        return if (totalSpecificDayCount != 0) (totalCompletionCount * 100) / (totalSpecificDayCount * 100) else 0
    }

    private fun setValues() {
        // Percent stacking draws each day's NOT DONE and COMPLETED points as shares of their sum,
        // which is always 100.
        val chartModel =
            AAChartModel().chartType(AAChartType.Spline)
                .title("").subtitle("")
                .tooltipEnabled(true)
                .tooltipValueSuffix("%")
                .backgroundColor(android.R.color.transparent)
                .dataLabelsEnabled(false)
                .categories(dayList.toTypedArray())
                .legendEnabled(false)
                .axesTextColor("#000000")
                .animationType(AAChartAnimationType.Bounce)
                .animationDuration(1200)
                .yAxisVisible(true)
                .yAxisGridLineWidth(1f)
                .colorsTheme(colorTheme)
                .stacking(AAChartStackingType.Percent)
                .yAxisTitle("")
                .xAxisVisible(true)
                .series(
                    arrayOf<Any>(
                        AASeriesElement()
                            .name("NOT DONE")
                            .data(notCompletedList.toTypedArray<Any>()),
                        AASeriesElement()
                            .name("COMPLETED")
                            .data(completedList.toTypedArray<Any>())
                    )
                )

        // The chart is drawn first; the background is then made clear and the view refreshed.
        binding.chartViewDayTrends.aa_drawChartWithChartModel(chartModel)
        binding.chartViewDayTrends.setClearBackgroundColor(true)
        binding.chartViewDayTrends.refreshDrawableState()
    }
}
