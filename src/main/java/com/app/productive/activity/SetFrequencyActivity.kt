/*
 * Lets the user choose how often something repeats: on chosen weekdays, on chosen dates in a
 * month, or once on a single date. The choice is returned to the calling activity as a result. In
 * initData the caller's extras seed all three panels, and the "Frequency Clicked" extra can then
 * change which panel opens. Each select method marks one option row selected, clears the other two
 * and shows only that row's panel. The selection flags on the views are the only state, and
 * setFrequency reads them when Done is tapped.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivitySetFrequencyBinding
import com.app.productive.util.DaysOfWeek
import com.prolificinteractive.materialcalendarview.CalendarDay

class SetFrequencyActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivitySetFrequencyBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetFrequencyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        setListener()
    }

    /**
     * Expects the caller to send all three extras: the daily days, the monthly dates and the
     * one-off date. Each is cast without a null check, so a missing extra makes its cast throw.
     */
    private fun initData() {

        // Picks the starting panel from the saved type. Any other value leaves no option selected
        // until the when below or a click chooses one.
        if( intent?.extras?.get("Frequency Type") == "Daily")
            selectDaily()
        else if( intent?.extras?.get("Frequency Type") == "Monthly")
            selectMonthly()
        else if( intent?.extras?.get("Frequency Type") == "Remind Me Once")
            selectRemindOnce()


        val mDOW = intent?.extras?.get("Frequency Daily DOW")
        selectDays(mDOW as Int)

        val mDates = intent?.extras?.get("Frequency Monthly Dates")
        setMonthCalender(mDates as ArrayList<CalendarDay>)

        val mDate = intent?.extras?.get("Frequency Remind Once Date")
        setOnceCalender(mDate as CalendarDay)

        // Runs after the saved type, so any "Frequency Clicked" value other than the default
        // "null" overrides which panel is shown. The values already seeded in all three panels
        // stay in place.
        when (intent?.extras?.getString("Frequency Clicked","null")){
            "null" -> {  }
            "Monthly" -> selectMonthly()
            "Daily" -> selectDaily()
            "Remind Me Once" -> selectRemindOnce()
        }
    }


    /**
     * Hides the month header and limits the monthly calendar to the dates between the minimum and
     * maximum set below. It then marks each passed date, so an empty list leaves nothing selected.
     */
    private fun setMonthCalender(dates: ArrayList<CalendarDay>) {
        binding.calenderViewMonthly.setTopbarVisible(false)
        binding.calenderViewMonthly.state().edit().setMaximumDate(CalendarDay.from(2021, 12, 31)).commit()
        binding.calenderViewMonthly.state().edit().setMinimumDate(CalendarDay.from(2021, 12, 1)).commit()
        // Only logs the tapped day and the selection count. The chosen dates are read later from
        // selectedDates.
        binding.calenderViewMonthly.setOnDateChangedListener { _, date, _ ->
            Log.i("res", "date1 ${date.day} ${binding.calenderViewMonthly.selectedDates.size}")
        }
        for (date in dates){
            binding.calenderViewMonthly.setDateSelected(date, true)
        }

    }

    /**
     * Blocks dates before today and preselects the passed date.
     */
    private fun setOnceCalender(calendarDay: CalendarDay) {
        binding.calenderViewRemindOnce.state().edit().setMinimumDate(CalendarDay.today()).commit()
        binding.calenderViewRemindOnce.setSelectedDate(calendarDay)
        binding.calenderViewRemindOnce.setOnDateChangedListener { widget, date, selected ->
            Log.i("res", "date2 ${date.day}")
        }
        binding.calenderViewRemindOnce.setLeftArrow(R.drawable.ic_baseline_chevron_left_black_36)
        binding.calenderViewRemindOnce.setRightArrow(R.drawable.ic_baseline_chevron_right_black_36)
    }

    /**
     * Maps the decoded flags onto the day buttons from Sunday at index 0 to Saturday at index 6.
     * This is the same order getDaysofWeek uses for its bits.
     */
    private fun selectDays(mDOW: Int) {

        val dow = DaysOfWeek(mDOW)
        val bools = dow.booleanArray

        binding.buttonSunday.isSelected = bools[0]
        binding.buttonMonday.isSelected =bools[1]
        binding.buttonTuesday.isSelected = bools[2]
        binding.buttonWednesday.isSelected = bools[3]
        binding.buttonThursday.isSelected = bools[4]
        binding.buttonFriday.isSelected = bools[5]
        binding.buttonSatuday.isSelected = bools[6]

    }

    /**
     * Each of the three select methods keeps exactly one option row, its icon and its label
     * selected, and exactly one panel visible. setFrequency relies on the label's flag to tell
     * which option is chosen.
     */
    private fun selectDaily() {

        binding.constraintLayoutDailyFrequency.isSelected = true
        binding.imageViewDailyFrequency.isSelected = true
        binding.textViewDailyFrequency.isSelected = true

        binding.constraintLayoutMonthlyFrequency.isSelected = false
        binding.imageViewMonthlyFrequency.isSelected = false
        binding.textViewMonthlyFrequency.isSelected = false

        binding.constraintLayoutRemindOnceFrequency.isSelected = false
        binding.imageViewRemindOnceFrequency.isSelected = false
        binding.textViewRemindOnceFrequency.isSelected = false

        binding.constraintLayoutDaily.visibility = View.VISIBLE
        binding.calenderViewMonthly.visibility = View.GONE
        binding.calenderViewRemindOnce.visibility = View.GONE

    }

    private fun selectMonthly() {

        binding.constraintLayoutDailyFrequency.isSelected = false
        binding.imageViewDailyFrequency.isSelected = false
        binding.textViewDailyFrequency.isSelected = false

        binding.constraintLayoutMonthlyFrequency.isSelected = true
        binding.imageViewMonthlyFrequency.isSelected = true
        binding.textViewMonthlyFrequency.isSelected = true

        binding.constraintLayoutRemindOnceFrequency.isSelected = false
        binding.imageViewRemindOnceFrequency.isSelected = false
        binding.textViewRemindOnceFrequency.isSelected = false

        binding.constraintLayoutDaily.visibility = View.GONE
        binding.calenderViewMonthly.visibility = View.VISIBLE
        binding.calenderViewRemindOnce.visibility = View.GONE

    }

    private fun selectRemindOnce() {

        binding.constraintLayoutDailyFrequency.isSelected = false
        binding.imageViewDailyFrequency.isSelected = false
        binding.textViewDailyFrequency.isSelected = false

        binding.constraintLayoutMonthlyFrequency.isSelected = false
        binding.imageViewMonthlyFrequency.isSelected = false
        binding.textViewMonthlyFrequency.isSelected = false

        binding.constraintLayoutRemindOnceFrequency.isSelected = true
        binding.imageViewRemindOnceFrequency.isSelected = true
        binding.textViewRemindOnceFrequency.isSelected = true

        binding.constraintLayoutDaily.visibility = View.GONE
        binding.calenderViewMonthly.visibility = View.GONE
        binding.calenderViewRemindOnce.visibility = View.VISIBLE

    }

    /**
     * Packs the selected day buttons into bits, with Sunday lowest. Monday and Wednesday give 2 +
     * 8 = 10, and all seven days give 127.
     */
    private fun getDaysofWeek(): Int {
        var daysOfWeek = 0
        if (binding.buttonSunday.isSelected) daysOfWeek += 1
        if (binding.buttonMonday.isSelected) daysOfWeek += 2
        if (binding.buttonTuesday.isSelected) daysOfWeek += 4
        if (binding.buttonWednesday.isSelected) daysOfWeek += 8
        if (binding.buttonThursday.isSelected) daysOfWeek += 16
        if (binding.buttonFriday.isSelected) daysOfWeek += 32
        if (binding.buttonSatuday.isSelected) daysOfWeek += 64

        return daysOfWeek
    }

    /**
     * Returns RESULT_OK with the type and its data only for the option whose label is selected. If
     * no label is selected, the screen stays open.
     */
    private fun setFrequency() {
        if( binding.textViewDailyFrequency.isSelected){
            // With no day selected, nothing is returned and the screen stays open.
            if(getDaysofWeek()!=0){
                val intent = Intent()
                intent.putExtra("Frequency Type", "Daily")
                intent.putExtra("Frequency Daily DOW", getDaysofWeek())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }else if (binding.textViewMonthlyFrequency.isSelected){
            if(binding.calenderViewMonthly.selectedDates.isNotEmpty()){
                val intent = Intent()
                intent.putExtra("Frequency Type", "Monthly")
                // Copies the selected dates into an ArrayList so they can go into the intent as a
                // single extra.
                val dates = ArrayList<CalendarDay>()
                for (date in binding.calenderViewMonthly.selectedDates){
                    dates.add(date)
                }
                intent.putExtra("Frequency Monthly Dates", dates)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                // With no dates chosen, the screen closes without setting a result.
                finish()
            }

        }else if (binding.textViewRemindOnceFrequency.isSelected){
            val intent = Intent()
            intent.putExtra("Frequency Type", "Remind Me Once")
            // Sends the calendar's current selection as it is, with no emptiness check before
            // finishing.
            intent.putExtra("Frequency Remind Once Date", binding.calenderViewRemindOnce.selectedDate)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    /**
     * Sends every click on the back arrow, the three option rows, the seven day buttons, Everyday
     * and Done to onClick.
     */
    private fun setListener() {
        binding.imageViewBackSetFrequency.setOnClickListener(this)
        binding.constraintLayoutDailyFrequency.setOnClickListener(this)
        binding.constraintLayoutMonthlyFrequency.setOnClickListener(this)
        binding.constraintLayoutRemindOnceFrequency.setOnClickListener(this)
        binding.buttonMonday.setOnClickListener(this)
        binding.buttonTuesday.setOnClickListener(this)
        binding.buttonWednesday.setOnClickListener(this)
        binding.buttonThursday.setOnClickListener(this)
        binding.buttonFriday.setOnClickListener(this)
        binding.buttonSatuday.setOnClickListener(this)
        binding.buttonSunday.setOnClickListener(this)
        binding.buttonEverydaySetFrequency.setOnClickListener(this)
        binding.buttonDoneSetFrequency.setOnClickListener(this)

    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.constraintLayoutDailyFrequency -> selectDaily()
            R.id.constraintLayoutMonthlyFrequency -> selectMonthly()
            R.id.constraintLayoutRemindOnceFrequency -> selectRemindOnce()
            R.id.buttonDoneSetFrequency-> setFrequency()
            // Everyday selects all seven days instead of toggling them, so tapping it again leaves
            // them all selected.
            R.id.buttonEverydaySetFrequency -> {
                binding.buttonMonday.isSelected = true
                binding.buttonTuesday.isSelected = true
                binding.buttonWednesday.isSelected = true
                binding.buttonThursday.isSelected = true
                binding.buttonFriday.isSelected = true
                binding.buttonSatuday.isSelected = true
                binding.buttonSunday.isSelected = true
            }
            // Leaves through the back handling without calling setResult here.
            R.id.imageViewBackSetFrequency -> onBackPressed()

            // Each day button flips its own selection flag, which getDaysofWeek reads later.
            R.id.buttonSunday -> binding.buttonSunday.isSelected = !binding.buttonSunday.isSelected
            R.id.buttonMonday -> binding.buttonMonday.isSelected = !binding.buttonMonday.isSelected
            R.id.buttonTuesday -> binding.buttonTuesday.isSelected = !binding.buttonTuesday.isSelected
            R.id.buttonWednesday -> binding.buttonWednesday.isSelected = !binding.buttonWednesday.isSelected
            R.id.buttonThursday -> binding.buttonThursday.isSelected = !binding.buttonThursday.isSelected
            R.id.buttonFriday -> binding.buttonFriday.isSelected = !binding.buttonFriday.isSelected
            R.id.buttonSatuday -> binding.buttonSatuday.isSelected = !binding.buttonSatuday.isSelected
        }
    }



}
