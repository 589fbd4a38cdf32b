/*
 * Shows a bottom sheet of habit alert settings: a daily-summary switch and an upcoming-habit
 * switch with four lead times (5, 10, 15 or 20 minutes). onViewCreated sets up the preference
 * store and view model, restores the controls from stored int flags, then attaches listeners. Each
 * change writes its flag or minute to AppPreference first, then calls ReminderUtils directly for
 * the daily summary, or asks the view model for the habit list for upcoming habits. The
 * habitReminderListData observer passes each habit it receives to ReminderUtils. Turning on
 * upcoming alerts or picking a minute needs a network connection; when offline, a dialog is shown
 * instead.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetSmartAlertsBinding
import com.app.productive.model.HabitInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.gson.Gson

class BottomSheetSmartAlerts : BaseBottomSheetDialogFragment(true, false), View.OnClickListener {

    /**
     * Set in onCreateView; every other method reads views through it, so they may only run after
     * the view exists.
     */
    lateinit var binding: BottomsheetSmartAlertsBinding
    /**
     * Both are assigned in onViewCreated before setObserver, initData or any listener touches
     * them.
     */
    lateinit var appPreference: AppPreference
    lateinit var appViewModel: AppViewModel

    companion object {
        private var bottomSheetSmartAlerts: BottomSheetSmartAlerts? = null
        /**
         * Builds a new sheet on every call and keeps only the most recent one in the static field.
         */
        fun getBottomSheetSmartAlerts(): BottomSheetSmartAlerts? {
            bottomSheetSmartAlerts = BottomSheetSmartAlerts()
            return bottomSheetSmartAlerts
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSmartAlertsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException if getInstance returns null.
        appPreference = AppPreference.getInstance(requireContext())!!
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(
            AppViewModel::class.java)
        // The observer is attached first, then controls are restored, then listeners are attached.
        // Because listeners come last, setting isChecked in initData does not fire them or write
        // preferences.
        setObserver()
        initData()
        setListener()
    }

    private fun setObserver() {
        // Reschedules the upcoming-habit reminder of every habit in the received list
        appViewModel.habitReminderListData.observe(this) {
            Log.i("res smart alert", "observer habitReminderListData: ${it.size}")
            for (i in 0 until it.size) {
                // Converts each element by serializing it to JSON and parsing it back as
                // HabitInsert, so only fields whose JSON names match are carried over.
                val habitInsert = Gson().fromJson(
                    Gson().toJson(it[i]),
                    HabitInsert::class.java
                )
                ReminderUtils.getRemindUtils()
                    .setUpcomingHabitReminder(requireContext(), habitInsert)
            }
        }
    }

    private fun initData() {
        // Only the value 1 means on; the default 0 (never written) and any other value read as
        // off.
        val dailySummaryEnable = appPreference.readInt(
            "SharedPreference Habit Daily Summary",
            0
        ) == 1
        binding.switchDailySummary.isChecked = dailySummaryEnable

        val isEnableUpcoming = appPreference.readInt(
            "SharedPreference Habit Upcoming",
            0
        ) == 1
        if (isEnableUpcoming) {

            binding.switchUpcomingHabit.isChecked = true
            // Defaults to 5 when the minute was never stored. A value other than 5, 10, 15 or 20
            // leaves every chip unselected.
            when (appPreference.readInt(
                "SharedPreference Habit Upcoming Minute",
                5
            )) {
                5 -> {
                    binding.textViewBefore5Min.isSelected = true
                }
                10 -> {
                    binding.textViewBefore10Min.isSelected = true
                }
                15 -> {
                    binding.textViewBefore15Min.isSelected = true
                }
                20 -> {
                    binding.textViewBefore20Min.isSelected = true
                }
            }

        } else {

            // While the switch is off, no chip is selected, but the stored minute is kept.
            binding.switchUpcomingHabit.isChecked = false

        }
    }

    /**
     * Callers clear all four chips and then select one, so at most one chip shows as selected.
     */
    private fun unselectAllUpcomingMinute() {
        binding.textViewBefore5Min.isSelected = false
        binding.textViewBefore10Min.isSelected = false
        binding.textViewBefore15Min.isSelected = false
        binding.textViewBefore20Min.isSelected = false
    }

    private fun setListener() {

        binding.imageViewBackSmartAlert.setOnClickListener(this)

        // b is the new checked state. The flag is written as 1 or 0 before the reminder call.
        binding.switchDailySummary.setOnCheckedChangeListener { _, b ->
            if (b) {

                appPreference.writeInt(
                    "SharedPreference Habit Daily Summary", 1
                )

            } else {

                appPreference.writeInt(
                    "SharedPreference Habit Daily Summary", 0
                )

            }
            // Runs after the write in both branches, so turning the summary off also goes through
            // ReminderUtils.
            ReminderUtils.getRemindUtils().setDailySummaryReminder(requireContext())
        }

        binding.switchUpcomingHabit.setOnCheckedChangeListener { _, b ->

            unselectAllUpcomingMinute()
            if (b) {
                // The connection is checked only when turning on; turning off writes 0 without the
                // check.
                if(Utils.isInternetAvailable(requireContext())) {
                    appPreference.writeInt(
                        "SharedPreference Habit Upcoming", 1
                    )
                    when (appPreference.readInt(
                        "SharedPreference Habit Upcoming Minute",
                        5
                    )) {
                        5 -> {
                            binding.textViewBefore5Min.isSelected = true
                        }
                        10 -> {
                            binding.textViewBefore10Min.isSelected = true
                        }
                        15 -> {
                            binding.textViewBefore15Min.isSelected = true
                        }
                        20 -> {
                            binding.textViewBefore20Min.isSelected = true
                        }
                    }
                    // Asks for the habit list after the flag and minute are in place; the observer
                    // in setObserver handles whatever habitReminderListData delivers.
                    appViewModel.getHabitReminderList()
                } else {
                    Utils.dialogNoInternet(requireContext())
                    // Unchecking here runs this listener again with b false. That pass writes 0
                    // and calls getHabitReminderList, as a manual switch-off would.
                    binding.switchUpcomingHabit.isChecked = false
                }
            } else {

                appPreference.writeInt(
                    "SharedPreference Habit Upcoming", 0
                )
                appViewModel.getHabitReminderList()

            }
        }

        binding.textViewBefore5Min.setOnClickListener(this)
        binding.textViewBefore10Min.setOnClickListener(this)
        binding.textViewBefore15Min.setOnClickListener(this)
        binding.textViewBefore20Min.setOnClickListener(this)
    }

    /**
     * Handles the back button and the four minute chips. Views without a matching id, or a null
     * view, fall through with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageViewBackSmartAlert -> {
                dismiss()
            }

            R.id.textViewBefore5Min -> {
                // Chip taps are ignored while upcoming alerts are off. When offline, the previous
                // selection and stored minute stay as they were.
                if (binding.switchUpcomingHabit.isChecked) {
                    if(Utils.isInternetAvailable(requireContext())) {
                        unselectAllUpcomingMinute()
                        binding.textViewBefore5Min.isSelected = true
                        // The minute is stored before the habit list is requested, so rescheduling
                        // after this request happens after the new lead time is saved.
                        appPreference.writeInt(
                            "SharedPreference Habit Upcoming Minute", 5
                        )
                        appViewModel.getHabitReminderList()
                    } else {
                        Utils.dialogNoInternet(requireContext())
                    }
                }
            }

            R.id.textViewBefore10Min -> {
                // Same flow as the 5-minute chip, storing 10.
                if (binding.switchUpcomingHabit.isChecked) {
                    if(Utils.isInternetAvailable(requireContext())) {
                        unselectAllUpcomingMinute()
                        binding.textViewBefore10Min.isSelected = true
                        appPreference.writeInt(
                            "SharedPreference Habit Upcoming Minute", 10
                        )
                        appViewModel.getHabitReminderList()
                    } else {
                        Utils.dialogNoInternet(requireContext())
                    }
                }
            }

            R.id.textViewBefore15Min -> {
                // Same flow as the 5-minute chip, storing 15.
                if (binding.switchUpcomingHabit.isChecked) {
                    if(Utils.isInternetAvailable(requireContext())) {
                        unselectAllUpcomingMinute()
                        binding.textViewBefore15Min.isSelected = true
                        appPreference.writeInt(
                            "SharedPreference Habit Upcoming Minute", 15
                        )
                        appViewModel.getHabitReminderList()
                    } else {
                        Utils.dialogNoInternet(requireContext())
                    }
                }
            }

            R.id.textViewBefore20Min -> {
                // Same flow as the 5-minute chip, storing 20.
                if (binding.switchUpcomingHabit.isChecked) {
                    if(Utils.isInternetAvailable(requireContext())) {
                        unselectAllUpcomingMinute()
                        binding.textViewBefore20Min.isSelected = true
                        appPreference.writeInt(
                            "SharedPreference Habit Upcoming Minute", 20
                        )
                        appViewModel.getHabitReminderList()
                    } else {
                        Utils.dialogNoInternet(requireContext())
                    }
                }
            }

        }
    }

}
