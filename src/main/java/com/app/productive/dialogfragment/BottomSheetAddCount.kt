package com.app.productive.dialogfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetAddCountBinding
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

/**
 * Adds one entry to a day's habit statistics. The entry is appended to the record it is given
 * (the screen's current day), written to HabitReminderList/uid/dbuniqueid/habitstatics/date, and the new
 * record is handed to the callback. Timer habits take minutes and store seconds.
 */
class BottomSheetAddCount : BaseBottomSheetDialogFragment(false) {

    lateinit var binding: BottomsheetAddCountBinding
    private var habitDetail = HabitDetail()
    private var habitStatistics = HabitStatisticsDetail()
    private lateinit var myCallback: (HabitStatisticsDetail) -> Unit

    companion object {
        private var bottomSheetAddCount: BottomSheetAddCount? = null

        fun getBottomSheetAddCount(
            habitDetail: HabitDetail,
            habitStatistics: HabitStatisticsDetail,
            callback: (HabitStatisticsDetail) -> Unit
        ): BottomSheetAddCount? {
            bottomSheetAddCount = BottomSheetAddCount()
            bottomSheetAddCount?.habitDetail = habitDetail
            bottomSheetAddCount?.habitStatistics = habitStatistics
            bottomSheetAddCount?.myCallback = callback
            return bottomSheetAddCount
        }

        /**
         * Screens whose history values are seconds of timed sessions; their goal is in minutes.
         */
        fun isTimerHabit(habitDetail: HabitDetail): Boolean {
            return when (habitDetail.habitviewscreenid) {
                "player", "sessionTrack", "pulseTimer", "relax" -> true
                else -> false
            }
        }

        /**
         * Returns a copy of stat with value appended ("$"-joined, with timestamp) and the
         * completion percent recomputed against the goal, capped at 100. For timer habits value
         * is minutes and is stored as seconds: 10 min against a 30 min goal gives 600 and 33%.
         */
        fun addEntry(
            habitDetail: HabitDetail,
            stat: HabitStatisticsDetail,
            value: Int,
            timestamp: Long
        ): HabitStatisticsDetail {
            val timer = isTimerHabit(habitDetail)
            val stored = if (timer) value * 60 else value
            val result = HabitStatisticsDetail()
            result.habitstaticcreatedate = stat.habitstaticcreatedate
            if (stat.habithistoryvalues.isNullOrEmpty()) {
                result.habithistoryvalues = stored.toString()
                result.habithistorytimestamp = timestamp.toString()
            } else {
                result.habithistoryvalues = "${stat.habithistoryvalues}$$stored"
                result.habithistorytimestamp = "${stat.habithistorytimestamp}$$timestamp"
            }
            var total = 0L
            result.habithistoryvalues!!.split("$").forEach { total += it.toLong() }
            val goal = habitDetail.habitgoalvalue.trim().toLong()
            result.habitcompletionpercent =
                completionPercent(total, if (timer) goal * 60 else goal)
            return result
        }

        fun completionPercent(total: Long, goal: Long): Long {
            return if (total >= goal) 100 else total * 100 / goal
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
        binding = BottomsheetAddCountBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no callback or habit to work with, so it is closed.
        if (!::myCallback.isInitialized) {
            dismiss()
            return
        }
        initData()
        setListener()
    }

    private fun initData() {
        binding.textViewAddCountTitle.text = habitDetail.habitname
        // Timer habits are entered in minutes, whatever unit the habit shows.
        val unit = if (isTimerHabit(habitDetail)) "min" else habitDetail.habitgoalunit
        binding.textViewEnterValueAddCount.text = "Enter $unit"
        binding.editTextEnterValueAddCount.hint = "Enter $unit"
    }

    private fun setListener() {
        binding.imageViewBackAddCount.setOnClickListener {
            dismiss()
        }
        binding.buttonAddCount.setOnClickListener {
            // Anything after a decimal point is dropped, as on the chart screen.
            val text = binding.editTextEnterValueAddCount.text.toString().trim().split(".")[0]
            if (text.isEmpty()) {
                binding.root.showSnakbar(getString(R.string.enter_value))
            } else {
                val value = text.toIntOrNull() ?: 0
                if (value <= 0) {
                    binding.root.showSnakbar(getString(R.string.value_should_be_minimum_1))
                } else {
                    Utils.isInternetOn(requireContext()) {
                        insertStatistics(value)
                    }
                }
            }
        }
    }

    private fun insertStatistics(value: Int) {
        val newStatistics = addEntry(habitDetail, habitStatistics, value, System.currentTimeMillis())
        showProgress()
        Firebase.database.getReference("HabitReminderList")
            .child(Firebase.auth.currentUser?.uid!!)
            .child(habitDetail.dbuniqueid)
            .child("habitstatics")
            .child(newStatistics.habitstaticcreatedate!!)
            .setValue(newStatistics).addOnCompleteListener {
                hideProgress()
                if (it.isSuccessful) {
                    Log.i("res", "add count success")
                    // The record passed in stands for the stored day, so it follows the write.
                    habitStatistics.habithistoryvalues = newStatistics.habithistoryvalues
                    habitStatistics.habithistorytimestamp = newStatistics.habithistorytimestamp
                    habitStatistics.habitcompletionpercent = newStatistics.habitcompletionpercent
                    myCallback(newStatistics)
                    dismiss()
                } else {
                    Log.i("res", "add count failure")
                }
            }
    }
}
