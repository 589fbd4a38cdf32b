/*
 * Draws a stacked column chart showing, for each month of one year, what share of the scheduled
 * to-do occurrences were marked complete. Previous and next buttons change the year. The to-dos
 * arrive as a JSON string in the fragment arguments. onViewCreated sets the year, then initData
 * parses the list, getCompletionData fills the shared month, completed and not-completed lists,
 * and setValues draws them. Every year change runs this whole chain again, and the lists are
 * cleared first so each run leaves exactly twelve entries in them.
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

class TodoYearByMonthFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentYearByMonthBinding
    /**
     * Stays 0 until onViewCreated sets the current year, and must be set before initData runs
     * because the label and the month keys both read it.
     */
    var year : Int = 0
    /**
     * Refilled from the arguments on every initData call, so each year change parses the same JSON
     * again.
     */
    var todoList: ArrayList<Todo> = ArrayList()
    /**
     * Holds one percentage per month, with index 0 for January. The entry at the same index in
     * notCompletedList makes up the rest of 100.
     */
    private val completedList = ArrayList<Double>()
    private val notCompletedList = ArrayList<Double>()
    /**
     * Month keys made by Utils.getCalenderDateToStringDate2. Later code reads the last four
     * characters of each key as the year.
     */
    private var monthList = ArrayList<String>()
    /**
     * Colors apply in series order, so the first is for NOT DONE and the second for COMPLETED.
     */
    private var colorTheme = arrayOf<Any>("#FBCDF5", "#FB8FED")

    companion object {
        fun newInstance(mTodoList: String): TodoYearByMonthFragment {
            val myFragment = TodoYearByMonthFragment()
            val args = Bundle()
            args.putString("TodoList", mTodoList)
            myFragment.arguments = args
            return myFragment
        }
    }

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
        // The chart always opens on the current calendar year.
        year = Calendar.getInstance().get(Calendar.YEAR)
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
        val type = object : TypeToken<List<Todo>>() {}.type
        todoList.clear()
        todoList.addAll(Gson().fromJson(this.arguments?.getString("TodoList"), type))
        getCompletionData()
    }

    private fun getCompletionData() {
        val itCalendar : Calendar = Calendar.getInstance()
        monthList.clear()
        completedList.clear()
        notCompletedList.clear()
        // The day is pinned to 1 before the months are changed so a date like the 31st cannot roll
        // over. For example, January 31 moved to February would otherwise land in March.
        itCalendar.set(Calendar.DAY_OF_MONTH, 1)
        for (i in 0..11) {
            itCalendar.set(Calendar.MONTH, i)
            itCalendar.set(Calendar.YEAR, year)
            monthList.add(Utils.getCalenderDateToStringDate2(itCalendar))
        }

        monthList.forEachIndexed { index, mDate ->
            var totalCompletePrecent : Long = 0
            var totalDays : Int = 0

            todoList.forEach {

                // cal ends up on the last day of month index in the key's year, and this date is
                // what isHabitCreatedBefore checks against.
                val cal : Calendar = Calendar.getInstance()
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.MONTH, index)

                val d1 = mDate.substring(mDate.length - 4, mDate.length)
                cal.set(Calendar.YEAR, d1.toInt())
                // getActualMaximum is read after the month and year are set, so February gives 28
                // or 29.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))

                if(Utils.isHabitCreatedBefore(

                        (it.tododisplaydate),
                        Utils.getCalenderDayFromMillis(cal.timeInMillis)
                    )) {


                    if (it.todorecurring) {

                        it.todoCompleteData?.let { subData ->
                            if (subData.any { s2 -> s2.todoCompleteDate!!.contains(mDate) }) {
                                subData.filter { s2 -> s2.todoCompleteDate!!.contains(mDate) }
                                    .forEach { s2 ->
                                        if (s2.todoComplete!!) {
                                            totalCompletePrecent += 100
                                        }
                                    }
                            }
                        }

                        //SET TOTAL DAYS
                        val cal1 : Calendar = Calendar.getInstance()
                        // cal1 becomes the first day of the next month and is the exclusive end of
                        // the day-by-day walk below.
                        cal1.set(Calendar.DAY_OF_MONTH, 1)
                        cal1.set(Calendar.MONTH, index)
                        cal1.set(Calendar.YEAR, mDate.substring(mDate.length - 4, mDate.length).toInt())
                        cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMaximum(Calendar.DAY_OF_MONTH))
                        cal1.add(Calendar.DAY_OF_MONTH, 1)
                        val calendar : Calendar = Calendar.getInstance()
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.MONTH, index)
                        calendar.set(Calendar.YEAR, mDate.substring(mDate.length - 4, mDate.length).toInt())
                        // The two dates are compared by their formatted strings, so the loop
                        // visits each day from the 1st through the month's last day.
                        while (Utils.getCalenderDateToStringDate(calendar) != Utils.getCalenderDateToStringDate(cal1)) {
                            when (it.todorecurringpattern) {
                                "Remind Me Once" -> {
                                    if (Utils.getCalenderDayFromMillis(it.todorecurringnumberofday.toLong()) == Utils.getCalenderDayFromMillis(
                                            calendar.timeInMillis
                                        )
                                    ) {
                                        totalDays += 1
                                    }
                                }
                                "Daily" -> {
                                    if (it.todorecurringnumberofday.contains(
                                            calendar.get(
                                                Calendar.DAY_OF_WEEK
                                            ).toString()
                                        )
                                    ) totalDays += 1
                                }
                                "Monthly" -> {
                                    // The field holds "$"-separated millis values, and each one
                                    // adds its day of the month. A date on the 31st never matches
                                    // a 30-day month. A pattern not listed here adds no days.
                                    val list : ArrayList<CalendarDay> = ArrayList()
                                    it.todorecurringnumberofday.split("$").forEach { mData->
                                        list.add(Utils.getCalenderDayFromMillis(mData.toLong()))
                                    }
                                    list.forEach { mcal ->
                                        if (mcal.day == Utils.getCalenderDayFromMillis(
                                                calendar.timeInMillis
                                            ).day) {
                                            totalDays += 1
                                        }
                                    }
                                }
                            }
                            calendar.add(Calendar.DATE, 1)
                        }
                    }
                    //IF 1 TIME (AND NOT RECCURING)
                    else {
                        // A one-time to-do counts as a single occurrence, and only in the month
                        // its display date falls in.
                        val d = Calendar.getInstance()
                        d.timeInMillis = it.tododisplaydate
                        if(Utils.getCalenderDateToStringDate2(d) == mDate) {
                            totalDays++
                            it.todoCompleteData?.let { tData->
                                if(tData.any { mTodoData->mTodoData.todoCompleteDate!!.contains(mDate) }) {
                                    // Only the first matching completion record decides whether
                                    // this occurrence counts as done.
                                    val mTodoData = tData.first{  mTodoDat->mTodoDat.todoCompleteDate!!.contains(mDate) }
                                    if(mTodoData.todoComplete!!) {
                                        totalCompletePrecent += 100
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //CALCULATE PRECENTS
            val precent = if (totalDays != 0) ((totalCompletePrecent / totalDays).toInt()) else 0
            completedList.add(precent.toDouble())
            notCompletedList.add((100 - precent).toDouble())
        }
        setValues()
    }

    private fun setValues() {
        // The categories come from Utils.monthList and must line up index by index with the twelve
        // computed values. Percent stacking draws each column as the two shares of its total.
        val aaChartModel : AAChartModel = AAChartModel()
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
                        .data(
                            notCompletedList.toTypedArray()
                        ),
                    AASeriesElement()
                        .name("COMPLETED")
                        .data(
                            completedList.toTypedArray()
                        )
                )
            )
        binding.chartViewDayYearbyMonth.aa_drawChartWithChartModel(aaChartModel)
        // This clears the chart view's own background so the transparent chart background shows
        // through.
        binding.chartViewDayYearbyMonth.isClearBackgroundColor = true
        binding.chartViewDayYearbyMonth.refreshDrawableState()
    }

    private fun setListener() {
        binding.imageViewPreviousYearByMonth.setOnClickListener(this)
        binding.imageViewNextYearByMonth.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageViewPreviousYearByMonth -> {
                // initData parses the arguments again, recomputes all twelve months for the new
                // year and redraws the chart.
                year -= 1
                initData()
            }
            R.id.imageViewNextYearByMonth -> {
                year += 1
                initData()
            }
        }
    }
}
