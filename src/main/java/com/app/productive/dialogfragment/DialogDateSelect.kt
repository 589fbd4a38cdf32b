/*
 * Shows a calendar dialog that opens on a given date and reports the date the user taps. The
 * companion factory puts the starting date and callback on a new instance. onViewCreated then
 * selects that date in the calendar and attaches a listener that hands the tapped date to the
 * callback and closes the dialog.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.app.productive.R
import com.app.productive.databinding.DialogDateSelectBinding
import com.prolificinteractive.materialcalendarview.CalendarDay

class DialogDateSelect : DialogFragment() {

    /**
     * Read once by initData to preselect the calendar; the factory replaces the default set in
     * init.
     */
    private lateinit var selectedDay: CalendarDay
    /**
     * Must be set through the factory; a date pick on an instance without it is not reported.
     */
    private lateinit var myCallback : (CalendarDay) -> Unit
    lateinit var binding: DialogDateSelectBinding

    /**
     * create instance
     * @param selected initially selected date
     * @param mCallback send data to caller
     */
    companion object {
        /**
         * Keeps the most recently built dialog; each factory call replaces it.
         */
        private var dialogDateSelect : DialogDateSelect? = null
        fun getDialogDateSelect(selected : CalendarDay, mCallback : (CalendarDay) -> Unit) : DialogDateSelect? {
            dialogDateSelect = DialogDateSelect()
            dialogDateSelect?.let {
                it.myCallback = mCallback
            }
            dialogDateSelect?.let {
                it.selectedDay = selected
            }
            return dialogDateSelect
        }
    }

    /**
     * Runs at construction, before the factory assigns selectedDay, so the lateinit field always
     * has a value when initData reads it; an instance not made by the factory opens on today.
     */
    init {
        this.selectedDay = CalendarDay.today()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleDialogNormal)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDateSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Initial data
     */
    private fun initData()  {
        binding.calendarViewCalendarAnalytics.setSelectedDate(selectedDay)  // selected date is set
        // Registered after the initial date is set; each tap passes the date on and then closes
        // the dialog.
        binding.calendarViewCalendarAnalytics.setOnDateChangedListener { widget, date, selected ->
            if (::myCallback.isInitialized) myCallback(date)
            this.dismiss()  // close dialog
        }
        // Custom drawables replace the calendar's default left and right arrows.
        binding.calendarViewCalendarAnalytics.setLeftArrow(R.drawable.ic_baseline_chevron_left_black_36)
        binding.calendarViewCalendarAnalytics.setRightArrow(R.drawable.ic_baseline_chevron_right_black_36)
    }
}
