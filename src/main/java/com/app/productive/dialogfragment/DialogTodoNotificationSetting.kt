/*
 * Shows a dialog with four number pickers (day, hour, minute and AM/PM), fills them from a
 * starting Calendar, and hands a Calendar back through a callback. The factory stores the Calendar
 * and the callback on a new instance; onCreate restores the Calendar's time after recreation.
 * initData fills the pickers and fixes the first listed day, and setListener rebuilds a Calendar
 * as an offset from that day. After recreation the callback is unset, so both buttons only close
 * the dialog.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.productive.R
import com.app.productive.databinding.DialogTodoNotificationSettingBinding
import com.app.productive.util.Utils
import java.util.Calendar

/**
 * Picks the day and time of a todo's notification. "On" reports the picked time with true, "Off"
 * reports the time it was opened with and false.
 */
class DialogTodoNotificationSetting : DialogFragment() {

    lateinit var binding: DialogTodoNotificationSettingBinding
    /**
     * The factory replaces this with the caller's own Calendar, so Off hands back that same
     * object, and onCreate's restore writes into it.
     */
    private var cal: Calendar = Calendar.getInstance()
    private lateinit var myCallback: (Calendar, Boolean) -> Unit

    /**
     * First day the date picker offers: today, or the day of cal when that is earlier.
     */
    private val firstDay: Calendar = Calendar.getInstance()

    companion object {
        // The date wheel covers firstDay plus the 364 days after it; a cal further ahead than that
        // lands on the last entry.
        private const val DAY_COUNT = 365
        private const val KEY_CAL = "cal"
        private var dialogTodoNotificationSetting: DialogTodoNotificationSetting? = null

        fun getDialogTodoNotificationSetting(
            cal: Calendar,
            cb: (Calendar, Boolean) -> Unit
        ): DialogTodoNotificationSetting? {
            dialogTodoNotificationSetting = DialogTodoNotificationSetting()
            dialogTodoNotificationSetting?.cal = cal
            dialogTodoNotificationSetting?.myCallback = cb
            return dialogTodoNotificationSetting
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { cal.timeInMillis = it.getLong(KEY_CAL, cal.timeInMillis) }
        setStyle(STYLE_NORMAL, R.style.styleDialogWrapContent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CAL, cal.timeInMillis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTodoNotificationSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData() {
        // Taking the earlier of now and cal keeps a past cal reachable: a cal three days ago
        // becomes index 0 instead of falling before the wheel.
        firstDay.timeInMillis = minOf(System.currentTimeMillis(), cal.timeInMillis)
        firstDay.set(Calendar.HOUR_OF_DAY, 0)
        firstDay.set(Calendar.MINUTE, 0)
        firstDay.set(Calendar.SECOND, 0)
        firstDay.set(Calendar.MILLISECOND, 0)

        val day = firstDay.clone() as Calendar
        // Each label is read before the day advances, so index i is firstDay plus i days.
        val dates = Array(DAY_COUNT) {
            val label = Utils.getTodoLabelDateFromMillis(day.timeInMillis)
            day.add(Calendar.DAY_OF_MONTH, 1)
            label
        }
        binding.datePickerTodoNotificationSetting.apply {
            minValue = 0
            maxValue = DAY_COUNT - 1
            displayedValues = dates
            wrapSelectorWheel = false
            value = daysBetween(firstDay, cal)
        }

        binding.hourPickerTodoNotificationSetting.apply {
            minValue = 1
            maxValue = 12
            // Calendar.HOUR runs 0..11, where 0 is shown as 12.
            value = if (cal.get(Calendar.HOUR) == 0) 12 else cal.get(Calendar.HOUR)
        }

        binding.minutePickerTodoNotificationSetting.apply {
            minValue = 0
            maxValue = 59
            // The labels are two digits, so 5 shows as 05, while the picker value stays 0..59.
            displayedValues = Array(60) { String.format("%02d", it) }
            value = cal.get(Calendar.MINUTE)
        }

        binding.amPmPickerTodoNotificationSetting.apply {
            minValue = 0
            maxValue = 1
            displayedValues = arrayOf("AM", "PM")
            // Calendar.AM_PM is 0 for AM and 1 for PM, which matches the order of the labels.
            value = cal.get(Calendar.AM_PM)
        }
    }

    /**
     * Counts days by comparing Utils.getCalenderDateToStringDate of each step with that of end,
     * not by dividing millis, so a 23- or 25-hour day across a clock change still counts once; the
     * loop stops at 364, the wheel's last index.
     */
    private fun daysBetween(start: Calendar, end: Calendar): Int {
        val day = start.clone() as Calendar
        var count = 0
        while (count < DAY_COUNT - 1 && Utils.getCalenderDateToStringDate(day) != Utils.getCalenderDateToStringDate(end)) {
            day.add(Calendar.DAY_OF_MONTH, 1)
            count++
        }
        return count
    }

    private fun setListener() {
        binding.textViewOnTodoNotificationSetting.setOnClickListener {
            // Built from firstDay, which sits at midnight, so the result has zero seconds and
            // milliseconds; the wheel index is added as days.
            val newCal = firstDay.clone() as Calendar
            newCal.add(Calendar.DAY_OF_MONTH, binding.datePickerTodoNotificationSetting.value)
            // hour % 12 turns 12 back into 0, then PM adds 12: 12 AM gives 0, 12 PM gives 12 and 3
            // PM gives 15.
            newCal.set(
                Calendar.HOUR_OF_DAY,
                binding.hourPickerTodoNotificationSetting.value % 12 + binding.amPmPickerTodoNotificationSetting.value * 12
            )
            newCal.set(Calendar.MINUTE, binding.minutePickerTodoNotificationSetting.value)
            // The picked time is reported as chosen, even when it is earlier than now.
            if (::myCallback.isInitialized) myCallback(newCal, true)
            dismiss()
        }
        binding.textViewOffTodoNotificationSetting.setOnClickListener {
            if (::myCallback.isInitialized) myCallback(cal, false)
            dismiss()
        }
    }
}
