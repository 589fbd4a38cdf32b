/*
 * Shows one habit for a chosen day: its name, icon, goal, reminder time, note and schedule, plus a
 * seven-day completion chart and an average completion rate. The activity reads the day and the
 * habit as JSON strings from intent extras in onCreate, and initData then fills every view from
 * the parsed HabitDetail. Both the edit button and the main action button launch other screens
 * through the shared habitDetailTo launcher. When such a screen returns an edited habit, the habit
 * is replaced and initData runs again; when it reports a deletion, this screen passes RESULT_OK
 * back and closes.
 */
package com.app.productive.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailBinding
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.Utils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HabitDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var habitDetail: HabitDetail
    var habitStatistics = HabitStatisticsDetail()
    /**
     * completedList, notCompletedList, dayList, dateList and dateMillis are parallel lists: index
     * 0 is the oldest of the seven shown days and index 6 is the selected day. getWeekData
     * rebuilds all five on every call.
     */
    private val completedList = arrayListOf<Double>()
    private val notCompletedList = arrayListOf<Double>()
    private val dayList = arrayListOf<String>()
    private val dateList = arrayListOf<String>()
    private val dateMillis = arrayListOf<Long>()
    lateinit var binding: ActivityHabitDetailBinding
    /**
     * The day being viewed. It must be set in onCreate before initData runs, because several
     * methods unwrap it with !!.
     */
    var date: CalendarDay? = null
    /**
     * The chart applies these colours in series order, so white goes to "NOT DONE" and the second
     * colour goes to "COMPLETED".
     */
    private var colorTheme: Array<Any> = arrayOf("#FFFFFF", "#4DC2D0")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are read with toString() and parsed with Gson, so the sender must put JSON
        // strings under "Day" and "Habit Detail".
        date = Gson().fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        habitDetail = Gson().fromJson(
            intent.extras?.get("Habit Detail").toString(),
            HabitDetail::class.java
        )
        initData()
        setListener()
    }

    private fun initData() {
            // Only the first statistics entry whose date string matches the selected day is used.
            // If no entry matches, a blank entry carrying that date is created instead, so
            // habitStatistics is never left pointing at another day.
            val habitStatisticsFound =
                habitDetail.habitstatics?.filter { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            when {
                habitStatisticsFound.isNullOrEmpty() -> {
                    val habitStatisticsDetail = HabitStatisticsDetail()
                    habitStatisticsDetail.habitstaticcreatedate =
                        Utils.getCalenderDayToStringDate(date!!)
                    habitStatistics = habitStatisticsDetail
                }
                else -> {
                    habitStatistics = habitStatisticsFound[0]
                }
            }

        binding.textViewHabitNameHabitDetail.text = habitDetail.habitname
        binding.imageViewIconHabitDetail.setImageResource(Utils.getIcon(habitDetail.habiticon!!))
        binding.imageViewIconHabitDetail.imageTintList =
            ColorStateList.valueOf(Color.parseColor(habitDetail.habitcolor))
        binding.textViewGoalHabitDetail.text =
            habitDetail.habitgoalvalue.toString() + " " + habitDetail.habitgoalunit + " per day"
        val mCalendar = Calendar.getInstance()
        // Short values are in seconds; convert them to milliseconds
        if(habitDetail.remindtime.toString().length < 12){
            habitDetail.remindtime = (habitDetail.remindtime!!*1000)
        }
        mCalendar.timeInMillis = habitDetail.remindtime!!
        Log.i("res","remind time "+habitDetail.remindtime)
        binding.textViewTimeHabitDetail.text = SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        ).format(mCalendar.time)
        // The note is taken from index 1 of remindertext, so that list must hold at least two
        // entries. An empty string at that index hides the whole note block.
        if (habitDetail.remindertext!![1].isEmpty()) {
            binding.constraintLayoutHabitDetailNote.visibility = View.GONE
        } else {
            binding.constraintLayoutHabitDetailNote.visibility = View.VISIBLE
            binding.textViewNoteHabitDetail.text = "\"" + habitDetail.remindertext!![1] + "\""
        }
        setAddButtonText()
        setInitFrequency()
        getWeekData()
        // calculateHabitRatio returns a whole number, so the text always shows an integer
        // percentage.
        binding.textViewCompleteRateHabitDetail.text =
            " ${calculateHabitRatio()}% Current Completion Rate"
    }

    private fun setAddButtonText() {
        val defaultString = "${habitDetail.habitname} Now"

        val textToConfirm = "Add ${habitDetail.habitname}"

        // The label depends on keywords in the habit name. For example, "Drink Juice" becomes "Add
        // Drink Juice", while "Run" becomes "Run Now".
        binding.buttonHabitDetailAdd.text = if (containsValues(habitDetail.habitname!!)) {
            textToConfirm
        } else {
            defaultString
        }
    }

    private fun containsValues(name:String):Boolean{
        // All checks ignore case, so "FAMILY time" matches just as "family" does.
        return name.contains("affection",ignoreCase = true) ||
                name.contains("present",ignoreCase = true) ||
                name.contains("priority",ignoreCase = true) ||
                name.contains("family",ignoreCase = true) ||
                name.contains("sugar",ignoreCase = true) ||
                name.contains("shake",ignoreCase = true) ||
                name.contains("juice",ignoreCase = true)
    }

    // Average completion percent over all scheduled days from creation up to today
    private fun calculateHabitRatio(): Int {

        // The end bound is tomorrow because the loop stops as soon as startDate's string equals
        // endDate's. Today is therefore the last day counted.
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.DATE, 1)
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = habitDetail.habitcreatedate!!
        var divideBy = 0
        var total = 0

        // The two dates are compared as formatted strings, not as millisecond values. The time of
        // day in habitcreatedate therefore does not affect when the loop stops.
        while (Utils.getCalenderDateToStringDate(startDate) != Utils.getCalenderDateToStringDate(endDate)) {
            var alert = false

            when (habitDetail.repeatcat) {
                "Remind Me Once" -> {
                    // For a one-time habit, numberofday holds a single millisecond value, and only
                    // the day matching it counts as scheduled.
                    alert = Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong()) == Utils.getCalenderDayFromMillis(startDate.timeInMillis)
                }
                "Daily" -> {
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A day counts as
                    // scheduled when its digit appears anywhere in numberofday, so a string
                    // containing "2" schedules every Monday.
                    alert = habitDetail.numberofday!!.contains(startDate.get(Calendar.DAY_OF_WEEK).toString())
                }
                "Monthly" -> {
                    val daysOfMonth = arrayListOf<CalendarDay>()
                    // For monthly habits, numberofday is a list of millisecond values separated by
                    // "$". Only the day of the month of each value is compared, so its month and
                    // year are ignored.
                    for (day in habitDetail.numberofday!!.split("$")) {
                        daysOfMonth.add(Utils.getCalenderDayFromMillis(day.toLong()))
                    }
                    val dateTime = Utils.getCalenderDayFromMillis(startDate.timeInMillis)
                    alert = (daysOfMonth.any { it.day == dateTime.day })
                }
            }

            // Scheduled days with no statistics entry still raise divideBy but add nothing to
            // total, so they pull the average down as 0%.
            if (alert) {
                divideBy++
                val habitStatisticsDetail =
                    habitDetail.habitstatics?.filter { it.habitstaticcreatedate == Utils.getCalenderDateToStringDate(startDate) }
                if (!habitStatisticsDetail.isNullOrEmpty()) {
                    total += habitStatisticsDetail[0].habitcompletionpercent!!.toInt()
                }
            }

            startDate.add(Calendar.DATE, 1)
        }

        // Integer division rounds down. For example, 100 + 100 + 50 over 3 scheduled days gives
        // 250 / 3 = 83. With no scheduled days the result is 0, which avoids dividing by zero.
        return if (divideBy != 0) total / divideBy else 0
    }

    private fun getWeekData() {
        // The calendar starts at the selected day and steps back one day per iteration, so the
        // seven entries cover that day and the six before it.
        val cal = Calendar.getInstance()
        cal.timeInMillis = Utils.getMillisOfCalenderDay(date!!)
        // Clearing first matters because initData, and through it this method, runs again after an
        // edit. Without the clear, the chart would collect more than seven points.
        dateList.clear()
        dayList.clear()
        dateMillis.clear()
        completedList.clear()
        notCompletedList.clear()
        for (i in 1..7) {
            dateList.add(Utils.getCalenderDateToStringDate(cal))
            dayList.add(Utils.getCalenderDateToStringDate1(cal))
            dateMillis.add(cal.timeInMillis)
            cal.add(Calendar.DATE, -1)
        }
        // Reversing puts the oldest day first. If the selected day is the 10th, dateMillis[0] is
        // the 4th and dateMillis[6] is the 10th, which matches the left-to-right order of the
        // chart.
        dateList.reverse()
        dateMillis.reverse()
        dayList.reverse()
        val dateStart = Utils.getMillisToStringDate2(dateMillis[0])
        val dateEnd = Utils.getMillisToStringDate2(dateMillis[6])
        binding.textViewWeekDateHabitDetail.text = "$dateStart - $dateEnd"
        // Each day yields a pair that sums to 100. A day with no entry gets 0 completed and 100
        // not done, and a 60% entry gets 60 and 40.
        if (!habitDetail.habitstatics.isNullOrEmpty()) {
            dateList.forEach { date ->
                val statisticsFound = habitDetail.habitstatics!!.filter { it.habitstaticcreatedate == date }
                if (statisticsFound.isNullOrEmpty()){
                    completedList.add(0.0)
                    notCompletedList.add(100.0)
                } else {
                    val percent = statisticsFound[0].habitcompletionpercent!!
                    notCompletedList.add(100 - percent.toDouble())
                    completedList.add(percent.toDouble())
                }
            }
        } else {
            // With no statistics at all, every one of the seven days is drawn as fully not done.
            for(i in 0..6){
                completedList.add(0.0)
                notCompletedList.add(100.0)
            }
        }
        setValues()
    }

    private fun setValues() {
        // The stacked percent spline draws "NOT DONE" and "COMPLETED" as shares of each day. The
        // categories come from dayList, and the data comes from the two lists that getWeekData
        // just filled in the same order.
        val aaChartModel: AAChartModel =
            AAChartModel()
                .chartType(AAChartType.Spline)
                .title("")
                .subtitle("")
                .tooltipEnabled(true)
                .tooltipValueSuffix("%")
                .backgroundColor(android.R.color.transparent)
                .dataLabelsEnabled(false)
                .categories(
                    dayList.toTypedArray()
                )
                .legendEnabled(false)
                .axesTextColor("#000000")
                .animationType(AAChartAnimationType.Bounce)
                .animationDuration(1200)
                .yAxisVisible(true)
                .colorsTheme(colorTheme)
                .yAxisGridLineWidth(1f)
                .stacking(AAChartStackingType.Percent)
                .yAxisTitle("")
                .xAxisVisible(true)
                .series(
                    arrayOf(
                        AASeriesElement().name("NOT DONE")
                            .data(notCompletedList.toArray())!!,

                        AASeriesElement().name("COMPLETED")
                            .data(completedList.toArray())!!
                    )
                )
        binding.chartViewHabitDetail.aa_drawChartWithChartModel(aaChartModel)

        binding.chartViewHabitDetail.setClearBackgroundColor(true)
        binding.chartViewHabitDetail.refreshDrawableState()

        // When the chart gains or loses focus, the scroll view jumps to the top of
        // constraintLayoutHabitDetail. Neither focus argument is used.
        binding.chartViewHabitDetail.setOnFocusChangeListener { v, hasFocus ->
                binding.scrollViewHabitDetail.scrollTo(0, binding.constraintLayoutHabitDetail.top)
        }
    }

    private fun setInitFrequency() {
        when (habitDetail.repeatcat) {
            "Remind Me Once" -> {
                // A one-time habit shows its single date as year-month-day, with month and day
                // zero-padded to two digits.
                val date = Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong())
                binding.textViewFrequencyHabitDetail.text = "${date.year}-${
                    String.format(
                        "%02d",
                        date.month
                    )
                }-${String.format("%02d", date.day)}"
            }
            "Daily" -> {
                // The first DaysOfWeek instance is used only to turn the numberofday string into a
                // value. A second instance built from that value produces the displayed label.
                val zeroToSevenDays = DaysOfWeek(0)
                val selectedDays = zeroToSevenDays.numerOfDay(habitDetail.numberofday!!)
                val selectedDaysShow = DaysOfWeek(selectedDays)
                binding.textViewFrequencyHabitDetail.text = selectedDaysShow.toString(this)
            }
            "Monthly" -> binding.textViewFrequencyHabitDetail.setText(R.string.monthly)
        }
    }

    private fun setListener() {
        binding.imageViewBackHabitDetail.setOnClickListener(this)
        binding.imageViewEditHabitDetail.setOnClickListener(this)
        binding.buttonHabitDetailAdd.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Going back returns no result, so the calling screen gets its default result code.
            R.id.imageViewBackHabitDetail -> finish()

            R.id.buttonHabitDetailAdd -> {
                openHabitDetail(habitDetail)
            }

            R.id.imageViewEditHabitDetail -> {
                // A category id of "-1" opens the custom-habit editor, and any other id opens the
                // standard editor. Both hand over the current habit as JSON and route their result
                // through habitDetailTo.
                when (habitDetail.habitcategoryid) {
                    "-1" -> {
                        val intentDetail =
                            Intent(this@HabitDetailActivity, EditCustomHabitActivity::class.java)
                        intentDetail.putExtra("Habit Detail", Gson().toJson(habitDetail))
                        habitDetailTo.launch(intentDetail)
                    }
                    else -> {
                        val intentDetail =
                            Intent(this@HabitDetailActivity, EditHabitActivity::class.java)
                        intentDetail.putExtra("Habit Detail", Gson().toJson(habitDetail))
                        habitDetailTo.launch(intentDetail)
                    }
                }
            }
        }
    }

    /**
     * The launcher is created as a property initializer, so it is registered before the activity
     * starts, which the Activity Result API requires. Result codes other than RESULT_OK are
     * ignored.
     */
    private val habitDetailTo =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            Log.i("res", "habitDetailTo  ${res.resultCode}")
            when (res.resultCode) {
                RESULT_OK -> {
                    val delete = res.data?.extras?.get("Delete Habit")
                    // Only the exact string "True" counts as a deletion. Returning RESULT_OK and
                    // finishing lets the caller react to the deleted habit.
                    if (delete.toString() == "True") {
                        setResult(RESULT_OK)
                        finish()

                    } else {
                        // Otherwise the returned habit replaces the current one, and initData
                        // redraws the whole screen from it, including the rate and the chart.
                        val habitDetailString = res.data?.extras?.get("Habit Detail")
                        habitDetail =
                            Gson().fromJson(habitDetailString.toString(), HabitDetail::class.java)
                        initData()
                    }
                }
            }
        }


    private fun openHabitDetail(habit: HabitDetail) {
        val intentDetail: Intent
        // habitviewscreenid chooses the tracking screen. "Schedual", "caloriechart",
        // "weightchart", "iDidit" and any unknown id all open HabitDetailiDigitActivity.
        when (habit.habitviewscreenid) {
            "hydrate" -> {
                intentDetail =
                    Intent(this@HabitDetailActivity, HabitDetailHydrateActivity::class.java)
                // The original "Day" extra string is forwarded unchanged, not re-serialized from
                // date. The habit, however, is re-serialized, so any change such as the converted
                // reminder time goes along with it.
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "player" -> {
                intentDetail =
                    Intent(this@HabitDetailActivity, HabitDetailPlayerActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "chart" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailChartActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "relax" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailRelaxActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "pulseTimer" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailPulseTimerActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "Schedual" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailiDigitActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "sessionTrack" -> {
                intentDetail =
                    Intent(this@HabitDetailActivity, HabitDetailSessionTrackActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "caloriechart" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailiDigitActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "weightchart" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailiDigitActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            "iDidit" -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailiDigitActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }

            else -> {
                intentDetail = Intent(this@HabitDetailActivity, HabitDetailiDigitActivity::class.java)
                intentDetail.putExtra("Day", intent.extras!!["Day"].toString())
                intentDetail.putExtra("Habit Detail", Gson().toJson(habit))
            }
        }
        // Launching through habitDetailTo means a RESULT_OK from the tracking screen is handled
        // like an edit: the habit is reloaded from "Habit Detail", or the screen closes if "Delete
        // Habit" is "True".
        habitDetailTo.launch(intentDetail)
    }
}
