package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentTodoSummaryBinding
import com.app.productive.model.Todo
import com.app.productive.util.Utils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

/**
 * The percent fields start at 0 and keep their previous values whenever a count produces no
 * occurrences.
 */
class TodoSummaryFragment : BaseFragment() {

    companion object {
        fun newInstance(mTodoList: String) =
            TodoSummaryFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in initData.
                    putString("Todo List", mTodoList)
                }
            }
    }

    lateinit var binding: FragmentTodoSummaryBinding
    var completedPercent = 0
    var futurePercent = 0
    var missedPercent = 0
    var workingOnPercent = 0
    var todoList = ArrayList<Todo>()
    /**
     * Pie colors are applied in the order of the data points in setValues: working on, missed,
     * completed.
     */
    private var colorTheme: Array<Any> = arrayOf("#FFCB3D", "#FEA03F", "#8080FF")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTodoSummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the binding exists, because the counting step ends by writing to the chart and
        // text views.
        initData()
    }

    private fun initData() {
        val type = object : TypeToken<List<Todo>>() {}.type
        val gson = Gson()
        todoList.clear()
        todoList.addAll(gson.fromJson(arguments?.getString("Todo List"), type))
        countTodoData()
    }

    private fun countTodoData() {
        var totalTaskCount = 0
        var totalTaskCompletedCount = 0
        var pastTaskCount = 0
        var currentTaskCount = 0
        var futureTaskCount = 0
        for (todo in todoList) {
            if (todo.todorecurring) {
                val displayDate = todo.tododisplaydate
                val todayDate = CalendarDay.today()
                if (Utils.isHabitCreatedBefore(displayDate, todayDate)) {
                    val yesterday = Calendar.getInstance()
                    // The calendar named yesterday is set one day after now, and the loop stops on
                    // reaching that date, so today is the last day checked.
                    yesterday.add(Calendar.DAY_OF_MONTH, 1)
                    val dateSelected = Calendar.getInstance()
                    dateSelected.timeInMillis = todo.tododisplaydate

                    // Walk every day from the display date up to and including today
                    while (true) {
                        // The two dates are compared through their Utils string form rather than
                        // through raw millis.
                        if (Utils.getCalenderDateToStringDate(dateSelected) == Utils.getCalenderDateToStringDate(yesterday)) {
                            break
                        }

                        val taskThisSelectedDay = when (todo.todorecurringpattern) {
                            "Daily" -> {
                                // Day numbers follow java.util.Calendar, where Sunday is 1 and
                                // Saturday is 7. A Wednesday gives "4" and matches if the stored
                                // string contains "4".
                                todo.todorecurringnumberofday.contains(dateSelected.get(Calendar.DAY_OF_WEEK).toString())
                            }
                            "Monthly" -> {
                                val recurringDays = ArrayList<CalendarDay>()
                                // The stored value is a "$"-separated list of millis. Only each
                                // entry's day of month is compared, so an entry falling on the
                                // 15th matches the 15th of every walked month.
                                for (day in todo.todorecurringnumberofday.split("$")) {
                                    recurringDays.add(Utils.getCalenderDayFromMillis(day.toLong()))
                                }

                                var isRecurringDay = false
                                for (recurringDay in recurringDays) {
                                    if (recurringDay.day == Utils.getCalenderDayFromMillis(dateSelected.timeInMillis).day) {
                                        isRecurringDay = true
                                    }
                                }
                                isRecurringDay
                            }
                            "Remind Me Once" -> {
                                // A single millis value is stored here, and the whole CalendarDay
                                // must match, so at most one walked day qualifies through this
                                // branch.
                                val millis = todo.todorecurringnumberofday!!.toLong()
                                val todoDateToCompare = Utils.getCalenderDayFromMillis(millis)
                                todoDateToCompare == Utils.getCalenderDayFromMillis(dateSelected.timeInMillis)
                            }
                            else -> {
                                // An unknown pattern matches no day, so only the display date
                                // itself is counted, through the check below.
                                false
                            }
                        }
                        // A recurring todo also shows on its display date, whether or not the
                        // pattern falls there, so that day counts once as well.
                        if (taskThisSelectedDay || Utils.getCalenderDayFromMillis(dateSelected.timeInMillis) == Utils.getCalenderDayFromMillis(todo.tododisplaydate)) {
                            // Each qualifying day counts as one occurrence in the denominator of
                            // every percentage.
                            totalTaskCount++

                            val todoCompleteData = todo.todoCompleteData

                            if (todoCompleteData != null) {
                                // Completion records are matched by the walked day's date string;
                                // when several records share a date, the first one decides.
                                if (todoCompleteData.any { it.todoCompleteDate ==  Utils.getCalenderDateToStringDate(dateSelected)}) {
                                    val completeData = todoCompleteData.first { it.todoCompleteDate == Utils.getCalenderDateToStringDate(dateSelected) }
                                    // A record marked true counts as completed. A false or absent
                                    // record counts as working on if the day is today, otherwise
                                    // as missed.
                                    if (completeData.todoComplete!!) {
                                        totalTaskCompletedCount++
                                    } else {
                                        if (Utils.getCalenderDayFromMillis(dateSelected.timeInMillis) == CalendarDay.today()) {
                                            currentTaskCount++
                                        } else {
                                            pastTaskCount++
                                        }
                                    }
                                } else {
                                    if (Utils.getCalenderDayFromMillis(dateSelected.timeInMillis) == CalendarDay.today()) {
                                        currentTaskCount++
                                    } else {
                                        pastTaskCount++
                                    }
                                }
                            } else {
                                if (Utils.getCalenderDayFromMillis(dateSelected.timeInMillis) == CalendarDay.today()) {
                                    currentTaskCount++
                                } else {
                                    pastTaskCount++
                                }
                            }
                        }

                        // Advances one day, so the walk ends after today's pass.
                        dateSelected.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            } else {
                val displayDate = todo.tododisplaydate
                val todayDate = CalendarDay.today()
                if (Utils.isHabitCreatedBefore(displayDate, todayDate)) {
                    totalTaskCount++
                    val todoCompleteDailyData = todo.todoCompleteData

                    if (todoCompleteDailyData != null) {
                        if (todoCompleteDailyData.any { it.todoCompleteDate ==Utils.getCalenderDayToStringDate(Utils.getCalenderDayFromMillis(todo.tododisplaydate))}) {
                            val completeData = todoCompleteDailyData.first { it.todoCompleteDate == Utils.getCalenderDayToStringDate(Utils.getCalenderDayFromMillis(todo.tododisplaydate)) }
                            if (completeData.todoComplete!!) {
                                totalTaskCompletedCount++
                            } else {
                                if (Utils.getCalenderDayFromMillis(todo.tododisplaydate) == CalendarDay.today()) {
                                    currentTaskCount++
                                } else {
                                    pastTaskCount++
                                }
                            }
                        } else {
                            if (Utils.getCalenderDayFromMillis(todo.tododisplaydate) == CalendarDay.today()) {
                                currentTaskCount++
                            } else {
                                pastTaskCount++
                            }
                        }
                    } else {
                        if (Utils.getCalenderDayFromMillis(todo.tododisplaydate) == CalendarDay.today()) {
                            currentTaskCount++
                        } else {
                            pastTaskCount++
                        }
                    }
                }
            }
        }

        if (todoList.isNotEmpty()) {
            if (totalTaskCount != 0) {
                // Integer division truncates. For 3 occurrences with 1 completed and 2 missed,
                // this gives 33, 66 and 0, which sum to 99 rather than 100.
                completedPercent = (totalTaskCompletedCount * 100) / totalTaskCount
                futurePercent = (futureTaskCount * 100) / totalTaskCount
                missedPercent = (pastTaskCount * 100) / totalTaskCount
                workingOnPercent = (currentTaskCount * 100) / totalTaskCount

                Log.i("res", "$totalTaskCount $totalTaskCompletedCount $pastTaskCount $currentTaskCount")
            }
        }
        // Called even when nothing was counted, so the chart then shows the fields as they stand,
        // which is 0 on a fresh instance.
        setValues()
    }

    private fun setValues() {
        // A 70% inner size turns the pie into a ring. The tooltip appends "%" because the data
        // values are already percentages.
        val chartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .title("")
            .subtitle("")
            .tooltipValueSuffix("%")
            .backgroundColor(android.R.color.transparent)
            .animationType(AAChartAnimationType.Bounce)
            .animationDuration(1200)
            .tooltipEnabled(true)
            .legendEnabled(false)
            .dataLabelsEnabled(false)
            .axesTextColor("#000000")
            .yAxisTitle("")
            .yAxisVisible(false)
            .xAxisVisible(false)
            .colorsTheme(colorTheme)
            .stacking(AAChartStackingType.Percent)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("")
                        .innerSize("70%")
                        .dataLabels(
                            AADataLabels()
                                .enabled(false)
                        )
                        .data(
                            arrayOf(
                                arrayOf("Working On", workingOnPercent),
                                arrayOf("Missed", missedPercent),
                                arrayOf("Completed", completedPercent)
                            )
                        ),
                )
            )

        // The background is cleared and the view refreshed after drawing, so the transparent chart
        // sits over the layout's own background.
        binding.chartViewTodoSummary.aa_drawChartWithChartModel(chartModel)
        binding.chartViewTodoSummary.setClearBackgroundColor(true)
        binding.chartViewTodoSummary.refreshDrawableState()
        // The labels repeat the same truncated percentages that feed the chart slices.
        binding.textViewCompletedTodoSummary.text = "Completed: $completedPercent%"
        binding.textViewTotalTaskTodoSummary.text = "Working On: $workingOnPercent%"
        binding.textViewPendingTodoSummary.text = "Missed: $missedPercent%"
    }
}
