/*
 * Shows one habit's timed goal for one selected day. The user can run a countdown toward the goal,
 * stop it to log the elapsed seconds, undo the last log and save the day's totals to Firebase. The
 * habit and the day arrive as JSON extras, and the matching daily statistics entry is copied into
 * habitStatistics. Its '$'-joined history values drive every derived number: the logged total, the
 * remaining countdown length and the completion percent. Each log, undo or sheet change rebuilds
 * those numbers, and edits reach habitDetail through updateStatisticsToHabitDetail before it is
 * sent back as the activity result.
 */
package com.app.productive.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailPulseTimerBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.CountDown
import com.app.productive.util.TimeTools
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.app.productive.util.showShortToast
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

/**
 * The activity is its own CountDown listener: onTick drives the pulse animation and the
 * end-of-goal logging, while onClick handles every button.
 */
class HabitDetailPulseTimerActivity : BaseActivity(), View.OnClickListener, CountDown.CountDownListener {
    lateinit var binding: ActivityHabitDetailPulseTimerBinding
    lateinit var habitDetail: HabitDetail
    var date: CalendarDay? = null
    var mCountDown: CountDown? = null
    private var isStart = false
    /**
     * Remaining time recorded when the current pulse animation began; zero means no tick has
     * arrived since initData, so the next tick starts a pulse.
     */
    private var milliSecond: Long = 0
    var habitStatistics = HabitStatisticsDetail()
    var firstHabitStatistics = HabitStatisticsDetail()
    /**
     * Holds the logged total for the day, not a goal: it is the sum of the history values
     * converted by Utils.changeSecToMilliSecond and is recomputed in calculateStatValue.
     */
    private var defaultGoal: Long = 0
    /**
     * Countdown length still needed to reach the goal, which is maxProgress minus defaultGoal, or
     * zero once the goal is met; the start button will not run the timer while it is zero.
     */
    private var remainTime: Long = 0
    /**
     * The goal converted from habitgoalvalue by Utils.changeMinToMilliSecond; both defaultGoal and
     * remainTime are measured against it.
     */
    private var maxProgress: Long = 0
    /**
     * Logged total captured once in onCreate; the done button compares it with defaultGoal to tell
     * whether any time was logged or undone.
     */
    private var initialValue: Long = 0
    /**
     * Set by the history and add-count sheets, so the done button saves even when the logged total
     * ends where it began.
     */
    var dataChange=false

    /**
     * Integer completion percent produced by calculateDuration and copied into
     * habitcompletionpercent.
     */
    private var valPercentage = 0;
    /**
     * Latest millisUntilFinished from onTick; stopping the timer logs remainTime minus this value.
     */
    private var milliS: Long = 0
    public override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailPulseTimerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val gson = Gson()
        // Both extras are read as JSON strings and decoded with Gson. The calls below must run in
        // this order, because initData and calculateInitialValue read the habitStatistics chosen
        // by loadHabitStatistics.
        date = gson.fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        habitDetail = gson.fromJson(intent.extras?.get("Habit Detail").toString(), HabitDetail::class.java)
        loadHabitStatistics()
        calculateInitialValue()
        initData()
        setListener()
    }

    private fun calculateInitialValue() {
        initialValue = 0
        // For "300$120" the loop sums 300 and 120 to 420 before conversion; a piece that is not a
        // whole number makes toInt throw.
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
            // history values are durations in seconds separated by '$'
            var duration = 0
            for (durations in habitStatistics.habithistoryvalues!!.split("\\$".toRegex()).toTypedArray()) {
                duration += durations.toInt()
            }
            initialValue = Utils.changeSecToMilliSecond(duration)
        } else {
            initialValue = 0
        }
    }

    fun loadHabitStatistics() {
        // Entries are matched by comparing habitstaticcreatedate with the selected day formatted
        // by Utils.getCalenderDayToStringDate, and only the first match is used. Its fields are
        // copied into a new object, so changes to habitStatistics stay out of habitDetail's list
        // until updateStatisticsToHabitDetail merges them.
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
            val currentStat =
                habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            val statistics = HabitStatisticsDetail()
            statistics.habitstaticcreatedate = currentStat.habitstaticcreatedate
            statistics.habitcompletionpercent = currentStat.habitcompletionpercent
            statistics.habithistorytimestamp = currentStat.habithistorytimestamp
            statistics.habithistoryvalues = currentStat.habithistoryvalues
            habitStatistics = statistics
            // A second, separate copy of the same entry is kept unchanged as the day's
            // starting state.
            val firstStat =
                habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            val firstStatistics = HabitStatisticsDetail()
            firstStatistics.habitstaticcreatedate = firstStat.habitstaticcreatedate
            firstStatistics.habitcompletionpercent = firstStat.habitcompletionpercent
            firstStatistics.habithistorytimestamp = firstStat.habithistorytimestamp
            firstStatistics.habithistoryvalues = firstStat.habithistoryvalues
            firstHabitStatistics = firstStatistics
        } else {
            // With no entry for the day, both objects start with only the date set; that date is
            // later the match key and the Firebase child name.
            habitStatistics = HabitStatisticsDetail()
            habitStatistics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
            firstHabitStatistics = HabitStatisticsDetail()
            firstHabitStatistics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)

        }
    }

    /**
     * Resets the screen and the timer state. Callers run it again after habitStatistics or
     * habitDetail changes, and repeated calls are handled because any earlier CountDown is
     * cancelled and replaced.
     */
    fun initData() {
        binding.textViewHabitDetailPulseTimerTitle.text = habitDetail.habitname
        binding.buttonStartHabitDetailPulseTimer.text = resources.getString(R.string.start)
        if (CalendarDay.today() == date) {
            binding.textViewDateHabitDetailPulseTimer.setText(R.string.today)
        } else {
            binding.textViewDateHabitDetailPulseTimer.text =
                Utils.getCalenderDayToStringDate(date!!)
        }
        milliS = 0
        isStart = false
        milliSecond = 0
        if (mCountDown != null)
            mCountDown?.cancel()
        // The new CountDown ticks at a 1000 interval with this activity as listener; its length is
        // set later in calculateDuration.
        mCountDown = CountDown()
        mCountDown!!.setCountdownInterval(1000)
        mCountDown?.setCountDownListener(this)
        maxProgress =
            Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
        // Mode 0 refreshes the numbers without writing the percent into habitStatistics.
        calculateStatValue(0)
    }

    /**
     * Recomputes defaultGoal from the history string the same way calculateInitialValue does, so
     * the two are equal whenever the history is unchanged.
     */
    private fun calculateStatValue(mode: Int) {
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
            var duration = 0
            for (durations in habitStatistics.habithistoryvalues!!.split("\\$".toRegex()).toTypedArray()) {
                duration += durations.toInt()
            }
            defaultGoal = Utils.changeSecToMilliSecond(duration)
        } else {
            defaultGoal = 0
        }
        calculateDuration(mode)
    }

    private fun calculateDuration(mode: Int) {
        // Example: with maxProgress 1,800,000 and defaultGoal 600,000, remainTime becomes
        // 1,200,000 and valPercentage is 60,000,000 / 1,800,000 = 33 after integer truncation.
        // Once defaultGoal reaches or passes maxProgress, the percent is fixed at 100 and the
        // countdown length becomes 0.
        if (defaultGoal >= maxProgress) {
            remainTime = 0
            valPercentage = (100 * maxProgress / maxProgress).toInt()
            binding.textViewHabitDetailPulseTimerTime.text =
                TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture(0)
        } else {
            remainTime = maxProgress - defaultGoal
            valPercentage = (defaultGoal * 100 / maxProgress).toInt()
            binding.textViewHabitDetailPulseTimerTime.text =
                TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture(remainTime)
        }
        // Only mode 1, used after a log or an undo, writes the new percent into the statistics
        // object.
        if (mode == 1) {
            insertPercentage()
        }
        Log.i("res", "cal $defaultGoal $maxProgress $remainTime")
    }

    /**
     * Mode 0 removes the newest log entry and mode 1 appends value seconds with the current time.
     * History values and timestamps are separate '$'-joined strings kept in step by position, so
     * both are trimmed or extended together.
     */
    private fun insertStatistics(mode: Int, value: Int) {
        when (mode) {
            0 -> {
                // For example, "300$120" becomes "300". With one entry left, both strings are
                // emptied; with none, nothing changes.
                if (habitStatistics.habithistoryvalues!!.contains("$")) {
                    habitStatistics.habithistoryvalues =
                        habitStatistics.habithistoryvalues!!.substring(
                            0,
                            habitStatistics.habithistoryvalues!!.lastIndexOf("$")
                        )
                    habitStatistics.habithistorytimestamp =
                        habitStatistics.habithistorytimestamp!!.substring(
                            0,
                            habitStatistics.habithistorytimestamp!!.lastIndexOf("$")
                        )
                } else if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
                    habitStatistics.habithistoryvalues = ""
                    habitStatistics.habithistorytimestamp = ""
                    habitStatistics.habitcompletionpercent = valPercentage.toLong()
                }
            }
            // A zero value is not recorded, so a stop that yields no whole seconds adds nothing.
            1 -> if (value != 0) {
                if (habitStatistics.habithistoryvalues!!.isEmpty()) {
                    habitStatistics.habithistoryvalues = value.toString()
                    habitStatistics.habithistorytimestamp = System.currentTimeMillis().toString()
                } else {
                    habitStatistics.habithistoryvalues =
                        habitStatistics.habithistoryvalues + "$" + value
                    habitStatistics.habithistorytimestamp =
                        habitStatistics.habithistorytimestamp + "$" + System.currentTimeMillis()
                }
                habitStatistics.habitcompletionpercent = valPercentage.toLong()
            }
        }
        // Recalculating with mode 1 replaces the percent set above with one derived from the new
        // history, and resets the countdown length to match.
        calculateStatValue(1)
    }

    private fun insertPercentage() {
        habitStatistics.habitcompletionpercent = valPercentage.toLong()
    }

    override fun onTick(millisUntilFinished: Long) {
        milliS = millisUntilFinished
        binding.imageViewHabitDetailPulseTimer.visibility = View.VISIBLE
        binding.textViewHabitDetailPulseTimerTime.text =
            TimeTools.getCountTimeByLong(millisUntilFinished)
        // The first tick after a reset starts a pulse and records the remaining time at that
        // moment.
        if (milliSecond == 0L) {
            animate()
            milliSecond = millisUntilFinished
        } else if (millisUntilFinished / 1000 == 1L) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.buttonStartHabitDetailPulseTimer.text =
                    resources.getString(R.string.start)
                binding.imageViewHabitDetailPulseTimer.visibility = View.INVISIBLE
                insertStatistics(1, Utils.changeMillisToSeconds(remainTime))
                binding.textViewHabitDetailPulseTimerTime.text = TimeTools.getCountTimeByLong(0)
            }, 1000)
        } else {
            // The Calendar round trip leaves the millisecond values unchanged, so diff is
            // milliSecond minus millisUntilFinished. For example, a pulse started at 120,000 and a
            // tick at 115,000 give 5,000, which passes the five-second check and starts another
            // pulse.
            val calMilliSecond = Calendar.getInstance()
            calMilliSecond.timeInMillis = millisUntilFinished
            val calMilliSecond2 = Calendar.getInstance()
            calMilliSecond2.timeInMillis = milliSecond
            val diff = calMilliSecond2.time.time - calMilliSecond.time.time
            if (diff / 1000 >= 5) {
                milliSecond = millisUntilFinished
                animate()
            }
        }
    }

    override fun onFinish() {}
    /**
     * One pulse grows the image to full size over 2500 ms and then shrinks it to zero over 2500
     * ms, matching the five-second spacing enforced in onTick.
     */
    private fun animate() {
        binding.imageViewHabitDetailPulseTimer.animate().scaleX(1f).scaleY(1f).setDuration(2500)
            .withEndAction(
                Runnable {
                    binding.imageViewHabitDetailPulseTimer.animate().scaleX(0f).scaleY(0f).setDuration(
                        2500
                    )
                })
    }

    private fun updateData() {
        // Writes the whole day entry under HabitReminderList, the signed-in user's uid, the
        // habit's dbuniqueid, habitstatics and the date string, replacing whatever was stored
        // there. A missing current user makes the !! throw.
        var databaseReference = Firebase.database.getReference("HabitReminderList")
        databaseReference = databaseReference.child(Firebase.auth.currentUser?.uid!!).child(habitDetail.dbuniqueid).child("habitstatics")
        showProgressbar()
        databaseReference.child(Utils.getCalenderDayToStringDate(date!!)).setValue(habitStatistics)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    hideProgressbar()
                    Toast.makeText(
                        this@HabitDetailPulseTimerActivity,
                        habitDetail.habitname + " goal added",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Only after a successful write is the entry merged into habitDetail and the
                    // habit returned to the caller.
                    updateStatisticsToHabitDetail()
                    onBackPressed()
                    Log.i("res", "insert stat success")
                } else {
                    // On failure, the progress bar is hidden, the user is told and the screen stays open.
                    hideProgressbar()
                    showShortToast(habitDetail.habitname + " goal not saved")
                    Log.i("res", "insert stat failure")
                }
            }
    }

    /**
     * Merges habitStatistics into habitDetail's list by date. A matching entry has its three
     * fields overwritten in place; otherwise the object itself is appended, and the list is
     * created first if it is null.
     */
    fun updateStatisticsToHabitDetail() {
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }) {
            val oldStat =
                habitDetail.habitstatics!!.find { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
            oldStat!!.habithistoryvalues = habitStatistics.habithistoryvalues
            oldStat.habitcompletionpercent = habitStatistics.habitcompletionpercent
            oldStat.habithistorytimestamp = habitStatistics.habithistorytimestamp
        } else {
            if (habitDetail.habitstatics == null) {
                habitDetail.habitstatics = ArrayList<HabitStatisticsDetail>()
                habitDetail.habitstatics!!.add(habitStatistics)
            } else {
                habitDetail.habitstatics!!.add(habitStatistics)
            }
        }
    }

    /**
     * The launcher is a property initializer, so registration happens while the activity is being
     * constructed, which the Activity Result API requires before the activity starts.
     */
    private val editHabitLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent , ActivityResult>(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            Log.i("res","editHabitLauncher  ${result.resultCode}")
            if (result.resultCode == RESULT_OK) {
                // A delete reported by the edit screen is passed straight on to this screen's
                // caller.
                if (result.data?.extras?.get("Delete Habit").toString() == "True") {
                    val intent = Intent()
                    intent.putExtra("Delete Habit", "True")
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // After an edit, the goal may have changed, so the day's current statistics
                    // are carried into the returned habit, the timer is rebuilt from it and the
                    // percent is recalculated for the edited goal.
                    habitDetail =Gson().fromJson(result.data?.extras?.get("Habit Detail").toString(), HabitDetail::class.java)
                    updateStatisticsToHabitDetail()
                    loadHabitStatistics()
                    mCountDown?.cancel()
                    initData()
                    insertPercentage()
                }
            }
        })

    private fun setListener() {
        binding.imageViewBackHabitDetailPulseTimer.setOnClickListener(this)
        binding.imageViewUndoHabitDetailPulseTimer.setOnClickListener(this)
        binding.imageViewOptionHabitDetailPulseTimer.setOnClickListener(this)
        binding.buttonDoneHabitDetailPulseTimer.setOnClickListener(this)
        binding.buttonStartHabitDetailPulseTimer.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // Returns the in-memory habitDetail as JSON with RESULT_OK; updateData also uses this path
        // to hand back the saved habit.
        val intent = Intent()
        val habitDetails = Gson().toJson(habitDetail)
        intent.putExtra("Habit Detail",habitDetails)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackHabitDetailPulseTimer -> {
                onBackPressed()
            }
            R.id.imageViewOptionHabitDetailPulseTimer -> {
                // The options sheet reports a choice number: 1 opens history, 2 adds a count, 3
                // shows the note and 4 edits the habit.
                BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption(
                    { value ->
                        when (value) {
                            1 -> {
                                val fragment =
                                    BottomSheetHabitHistory.getBottomSheetHabitHistory(
                                        habitDetail
                                    ) { mHabitDetail, mBoolean ->
                                        if (mBoolean) {
                                            // The history sheet returns an edited habit; the day's
                                            // statistics are reloaded from it and the timer is
                                            // rebuilt.
                                            habitDetail = mHabitDetail
                                            mCountDown?.cancel()
                                            loadHabitStatistics()
                                            initData()
                                            dataChange=true
                                        }
                                    }!!
                                fragment.show(
                                    supportFragmentManager,
                                    "BottomSheetHabitHistory"
                                )
                            }
                            2 -> {
                                val fragment = BottomSheetAddCount.getBottomSheetAddCount(
                                    habitDetail,habitStatistics
                                ) { habitStat ->
                                    habitStatistics = habitStat
                                    mCountDown?.cancel()
                                    updateStatisticsToHabitDetail()
                                    initData()
                                    dataChange=true
                                }!!
                                fragment.show(supportFragmentManager, "BottomSheetAddCount")
                            }
                            3 -> {
                                val fragment = BottomSheetShowNote.getBottomSheetShowNote(
                                    habitDetail.remindertext!![1],habitDetail.habitname
                                )!!
                                fragment.show(supportFragmentManager, "BottomSheetShowNote")
                            }
                            4 -> {
                                editHabitLauncher.launch(
                                    Intent(this, EditHabitActivity::class.java)
                                        .putExtra("Habit Detail", Gson().toJson(habitDetail))
                                )
                            }
                        }
                    })!!.show(
                    supportFragmentManager,
                    "BottomSheetHabitDetailOption"
                )
            }
            R.id.imageViewUndoHabitDetailPulseTimer -> {
                // A running timer is paused without logging its elapsed time, and then the newest
                // entry is removed.
                if (isStart) {
                    isStart = false
                    binding.buttonStartHabitDetailPulseTimer.text =
                        resources.getString(R.string.start)
                    binding.imageViewHabitDetailPulseTimer.visibility = View.INVISIBLE
                    mCountDown?.pause()
                }
                insertStatistics(0, 0)
            }
            R.id.buttonStartHabitDetailPulseTimer -> {
                // With remainTime 0 the goal is already met, so only a snackbar naming today or
                // the formatted date is shown.
                if (remainTime != 0L) {
                    if (isStart) {
                        isStart = false
                        mCountDown?.pause()
                        binding.buttonStartHabitDetailPulseTimer.text =
                            resources.getString(R.string.start)
                        binding.imageViewHabitDetailPulseTimer.visibility = View.INVISIBLE
                        // The run's elapsed time is remainTime minus the last ticked remaining
                        // time. For example, 1,200,000 − 1,080,000 = 120,000, which
                        // changeMillisToSeconds turns into the logged value; the recalculation
                        // then sets the next run's length.
                        insertStatistics(1, Utils.changeMillisToSeconds(remainTime - milliS))
                    } else {
                        isStart = true
                        mCountDown?.start()
                        binding.buttonStartHabitDetailPulseTimer.text =
                            resources.getString(R.string.stop)
                    }
                } else {
                    if (CalendarDay.today() == date) {
                        binding.root.showSnakbar(
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                getString(R.string.today),
                                habitDetail.habitname
                            )
                        )
                    } else {
                        binding.root.showSnakbar(
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                (Utils.getCalenderDayToStringDate(date!!)),
                                habitDetail.habitname
                            )
                        )
                    }
                }
            }
            R.id.buttonDoneHabitDetailPulseTimer -> {
                // Nothing is saved and no result is set when no sheet changed data and the logged
                // time equals the value it had on opening. A running countdown is first paused
                // through the start button, which records its elapsed part.
                if (isStart && remainTime != 0L) onClick(binding.buttonStartHabitDetailPulseTimer)
                if(!dataChange&&defaultGoal==initialValue){
                    finish()
                }
                else{
                    // Saving needs a connection; without one, a dialog from Utils is shown and the
                    // screen stays open.
                    if (Utils.isInternetAvailable(this)) {
                        updateData()
                    } else {
                        Utils.dialogNoInternet(this)
                    }
                }
            }
        }
    }
}
