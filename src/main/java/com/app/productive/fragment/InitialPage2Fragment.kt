/*
 * Onboarding page for choosing a wake-up time. It starts at 6:30 and keeps hour and minute in step
 * with the picker. The button saves the time and moves on to InitialPage4Fragment. Below API 23 it
 * uses the older picker properties and recolours the spinner dividers.
 */
package com.app.productive.fragment

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TimePicker
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage2Binding
import com.app.productive.util.AppPreference
import java.util.Calendar
import java.util.Locale

class InitialPage2Fragment : BaseFragment() {

    lateinit var binding: FragmentInitialPage2Binding

    /**
     * These defaults are pushed into the picker in initData and then overwritten by the change
     * listener.
     */
    var hour = 6
    var minute = 30

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInitialPage2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // The hour and minute properties exist only from API 23, so older devices use currentHour
        // and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePickerInitial2.hour = hour
            binding.timePickerInitial2.minute = minute
        } else {
            binding.timePickerInitial2.currentHour = hour
            binding.timePickerInitial2.currentMinute = minute
            setTimePickerDividerTransparent()
        }

        // The fields mirror the picker, so the button reads the latest choice without querying the
        // picker again.
        binding.timePickerInitial2.setOnTimeChangedListener { _: TimePicker?, hourOfDay: Int, minute2: Int ->
            Log.i("res", "r2 $hourOfDay $minute2")
            hour = hourOfDay
            minute = minute2
        }


        binding.buttonInitial2.setOnClickListener {
            val userPreference = AppPreference.getInstance(requireContext())!!
            // The calendar starts at the current moment, so the saved value is today's date with
            // the chosen hour and minute, while seconds and milliseconds stay from now.
            val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            // Dividing by 1000 turns milliseconds into seconds, so the epoch time fits in an Int.
            userPreference.writeInt("SharedPreference Temp WakeupTime", (cal.getTimeInMillis() / 1000).toInt())

            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage4Fragment())
        }
    }


    /**
     * The framework ids "hour", "minute" and "amPm" are resolved by name, and each view found is
     * cast to NumberPicker, so the picker must contain all three as NumberPickers.
     */
    private fun setTimePickerDividerTransparent() {
        // look up the time picker's internal number pickers to recolour their dividers
        val timePickerHourId = Resources.getSystem().getIdentifier("hour", "id", "android")
        val timePickerMinuteId = Resources.getSystem().getIdentifier("minute", "id", "android")
        val timePickerAmPmId = Resources.getSystem().getIdentifier("amPm", "id", "android")

        val viewHour = binding.timePickerInitial2.findViewById<View>(timePickerHourId) as NumberPicker
        val viewMinute = binding.timePickerInitial2.findViewById<View>(timePickerMinuteId) as NumberPicker
        val viewAmPm = binding.timePickerInitial2.findViewById<View>(timePickerAmPmId) as NumberPicker

        (requireActivity() as BaseActivity).setNumberPickerDividerColour(viewHour)
        (requireActivity() as BaseActivity).setNumberPickerDividerColour(viewMinute)
        (requireActivity() as BaseActivity).setNumberPickerDividerColour(viewAmPm)
    }
}
