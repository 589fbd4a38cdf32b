/*
 * Reads a mode and JSON habit data from the fragment arguments, works out which calendar days were
 * fully completed and which were only partly done, and highlights those days on a calendar view
 * with two decorators. In mode 0 it parses a habit list and walks each habit day by day from its
 * creation date through today, merging results into two maps keyed by date string. Only map
 * entries set to true become marked days. In mode 1 it classifies a single habit's stored records
 * directly. The work starts from onViewCreated, after onCreateView has inflated the binding that
 * setValue uses.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.productive.R
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentCalendarBinding
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class CalendarFragment : BaseFragment() {
    lateinit var binding: FragmentCalendarBinding
    /**
     * Read on first use, so arguments must be set, normally through newInstance. Any value other
     * than 0 or 1 leaves both lists empty and adds no decorators.
     */
    val mode by lazy { requireArguments().getInt("Mode") }
    /**
     * In mode 0 this is overwritten with each habit in turn, because calculateHabitDayData reads
     * the current habit from this field.
     */
    var habitDetail: HabitDetail = HabitDetail()

    var habitList: ArrayList<HabitDetail> = arrayListOf()
    var completedDayList: ArrayList<CalendarDay> = arrayListOf()
    var startedDayList: ArrayList<CalendarDay> = arrayListOf()

    /**
     * A false entry blocks later 100% records from setting the date true, because those only write
     * to absent keys. A day therefore ends up true only if every scheduled habit that day has a
     * 100% record.
     */
    private var completeDayData = hashMapOf<String, Boolean>()
    /**
     * Entries are written only as true and only once per date. A date here always also has a false
     * entry in completeDayData, so a started day is never also a completed day.
     */
    private var startedDayData = hashMapOf<String, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {

        if (mode == 0) {

            // The TypeToken keeps the generic list type so Gson can build HabitDetail elements.
            val type = object : TypeToken<List<HabitDetail?>?>() {}.type
            habitList.clear()
            habitList.addAll(Gson().fromJson(arguments?.getString("Habit List"), type))
            // Drops the first parsed entry. The list must hold at least one element, or removeAt
            // throws.
            habitList.removeAt(0)

        } else if (mode == 1) {

            habitDetail = Gson().fromJson(arguments?.getString("Habit Detail"), HabitDetail::class.java)
        }

        getCompletionData()
    }

    private fun getCompletionData() {

        when (mode) {
            0 -> {
                for (habit in habitList) {
                    habitDetail = habit
                    calculateHabitDayData()
                }

                for (i in startedDayData) {
                    if (i.value) {
                        startedDayList.add(Utils.getStingDateToCalendarDay(i.key))
                    }
                }

                for (i in completeDayData) {
                    if (i.value) {
                        completedDayList.add(Utils.getStingDateToCalendarDay(i.key))
                    }
                }

                setValue()
            }
            1 -> {
                calculateHabitData()
                setValue()
            }
        }
    }

    private fun calculateHabitDayData() {
        // The end marker is tomorrow. The loop stops when the walking date's string equals
        // tomorrow's, so today is still processed. A habit created three days ago is checked on
        // four days.
        val endCal = Calendar.getInstance()
        endCal.set(
            Calendar.HOUR_OF_DAY,
            endCal.getActualMaximum(Calendar.HOUR_OF_DAY)
        )

        endCal.set(
            Calendar.MINUTE,
            endCal.getActualMaximum(Calendar.MINUTE)
        )

        var addValueFlag = true
        endCal.add(Calendar.DATE, 1)

        val calendar = Calendar.getInstance()
        // The creation time is in epoch millis and must be non-null.
        calendar.timeInMillis = habitDetail.habitcreatedate!!

        // Walks each day from the habit's creation date through today
        while (true) {

            if (Utils.getCalenderDateToStringDate(calendar) == Utils.getCalenderDateToStringDate(endCal)) {
                break
            }



            // Decides whether the habit is scheduled on the walked day. Categories not listed are
            // never scheduled.
            val repeat = when(habitDetail.repeatcat){

                "Remind Me Once" -> {
                    Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong()) == Utils.getCalenderDayFromMillis(
                        calendar.timeInMillis)
                }

                "Daily" -> {
                    // numberofday holds Calendar weekday digits, where Sunday is 1. For example,
                    // "246" matches Monday (2), Wednesday (4) and Friday (6), using a substring
                    // check.
                    habitDetail.numberofday!!.contains(calendar.get(Calendar.DAY_OF_WEEK).toString())
                }

                "Monthly" -> {

                    val monthlyDayList = arrayListOf<CalendarDay>()

                    // numberofday holds "$"-separated millis values. Only their day of month is
                    // compared, so a stored date on the 15th matches the 15th of every month.
                    for (i in habitDetail.numberofday!!.split("$")){
                        monthlyDayList.add(Utils.getCalenderDayFromMillis(i.toLong()))
                    }

                    var monthlyRepeat = false
                    for (day in monthlyDayList){
                        if (day.day == Utils.getCalenderDayFromMillis(calendar.timeInMillis).day){
                            monthlyRepeat = true
                        }
                    }

                    monthlyRepeat
                }

                else -> {
                    false
                }
            }

            if (repeat){
                // This key is compared with habitstaticcreatedate, so both must use the same
                // string format from Utils.
                val date = Utils.getCalenderDateToStringDate(calendar)

                val habitStatics = habitDetail.habitstatics?.firstOrNull {
                    it.habitstaticcreatedate == date
                }

                // A scheduled day with no record counts as not complete.
                if (habitStatics == null) {
                    completeDayData[date] = false
                } else {

                    // Finds the same record found above, so the non-null assertion inside holds.
                    habitDetail.habitstatics?.firstOrNull {
                        it.habitstaticcreatedate == date
                    }.apply {
                        if (this!!.habitcompletionpercent != 100L && this.habitcompletionpercent != 0L) {
                            // A partly done record marks the day not complete, whether another
                            // habit marked it complete before or after, so a day is complete only
                            // when no habit on it is partial.
                            completeDayData[this.habitstaticcreatedate!!] = false

                            if (!startedDayData.containsKey(this.habitstaticcreatedate!!)) {
                                startedDayData[this.habitstaticcreatedate!!] = addValueFlag
                            }
                        } else if (this.habitcompletionpercent == 100L) {

                            if (!completeDayData.containsKey(this.habitstaticcreatedate!!)) {
                                completeDayData[this.habitstaticcreatedate!!] =
                                    addValueFlag
                            }

                        } else if (this.habitcompletionpercent == 0L) {
                            completeDayData[this.habitstaticcreatedate!!] = false
                        }
                    }
                }
            }

            calendar.add(Calendar.DATE, 1)
        }
    }

    /**
     * In mode 1 every record is classified regardless of schedule. A 0% record marks nothing, and
     * a partial record goes to the started list.
     */
    private fun calculateHabitData() {

        habitDetail.habitstatics?.let { habitStaticsList ->
            for (habitStatics in habitStaticsList) {
                if (habitStatics.habitcompletionpercent != 0L && habitStatics.habitcompletionpercent != 100L) {
                    startedDayList.add(
                        Utils.getStingDateToCalendarDay(
                            habitStatics.habitstaticcreatedate!!
                        )
                    )
                } else if (habitStatics.habitcompletionpercent == 100L) {
                    completedDayList.add(
                        Utils.getStingDateToCalendarDay(
                            habitStatics.habitstaticcreatedate!!
                        )
                    )
                }
            }
        }
    }

    /**
     * The decorators keep references to the two lists, so days added to the lists later are not
     * redrawn unless the view invalidates its decorators.
     */
    private fun setValue() {
        binding.apply {
            calendarViewCalendarAnalytics.apply {
                setLeftArrow(R.drawable.ic_baseline_chevron_left_black_36)
                setRightArrow(R.drawable.ic_baseline_chevron_right_black_36)

                addDecorators(
                    CompletedDayDecorator(completedDayList),
                    StartedDayDecorator(startedDayList)
                )
            }
        }
    }

    /**
     * shouldDecorate relies on CalendarDay equality with the days parsed by Utils. The drawable is
     * loaded with requireContext when the decorator is built, so it must be built while the
     * fragment is attached, as it is from onViewCreated.
     */
    inner class StartedDayDecorator(private val dates: ArrayList<CalendarDay>) :
        DayViewDecorator {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_started_day
        )

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    inner class CompletedDayDecorator(private var dates: ArrayList<CalendarDay>) :
        DayViewDecorator {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_complete_day
        )


        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    companion object {

        /**
         * The bundle keys must match those read in initData. habitDetail is used only in mode 1
         * and habitList only in mode 0, and the other string is ignored.
         */
        fun newInstance(habitDetail: String, mode: Int, habitList: String): CalendarFragment {
            val fragment = CalendarFragment()

            val args = Bundle()
            args.putString("Habit Detail", habitDetail)
            args.putInt("Mode", mode)
            args.putString("Habit List", habitList)
            fragment.arguments = args

            return fragment
        }
    }
}
