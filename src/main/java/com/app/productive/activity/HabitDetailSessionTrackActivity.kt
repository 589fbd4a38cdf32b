/*
 * Tracks timed sessions of one habit on one calendar day and saves them to Firebase Realtime
 * Database. The habit and the day arrive as Gson JSON extras. The day's statistics record is
 * copied out, and its dollar-separated session seconds are summed into defaultGoal.
 * calculateDuration then turns that total and the goal into remaining time, a percentage and the
 * countdown length. Start/stop appends the elapsed part as a new session and undo removes the last
 * one. Each change runs back through calculateStatValue so the text, progress and countdown stay
 * in step. Done writes the record and returns the habit as JSON to the caller.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailSessionTrackBinding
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

/**
 * Screen for one habit on one day. It listens to its own buttons, and to a CountDown that initData
 * creates with a 1000 ms interval, so onTick runs about once a second while the timer runs.
 */
class HabitDetailSessionTrackActivity : BaseActivity(), View.OnClickListener, CountDown.CountDownListener {


    lateinit var binding: ActivityHabitDetailSessionTrackBinding
    lateinit var habitDetail: HabitDetail
    /**
     * Parsed from the "Day" extra in onCreate. getHabitStatistics, initData and updateData all
     * unwrap it with !!, so it must be set before any of them run.
     */
    var date: CalendarDay? = null
    /**
     * Recomputed by calculateStatValue from the summed sessions, in the same time unit as
     * maxProgress so calculateDuration can compare them.
     */
    private var defaultGoal: Long = 0L            //how much focus is complete
    private var maxProgress: Long = 0L            //goal in milliseconds, max value of progress
    private var remainTime: Long = 0L             //rest focus time
    /**
     * Remaining time from the latest tick. The start button subtracts it from remainTime to get
     * the part just run.
     */
    private var milliS: Long = 0L                 //rest time
    /**
     * 0 to 100. calculateDuration sets it as the done share and calculateTrackPercent as the
     * remaining share, so it means different things while the timer runs and after.
     */
    private var valPercentage = 0                 //percentage of Progress
    private var isStart = false                   //mode of countDown
    /**
     * Summed session time from when the screen opened. Done compares it with defaultGoal to tell
     * whether sessions changed, and only calculateInitialValue sets it.
     */
    private var initialValue = 0L
    /**
     * Replaced by a new instance on each initData call, after the old one is cancelled.
     */
    internal var mCountDown: CountDown? = null
    /**
     * Set when a bottom sheet changes the habit or its record, so Done saves even if the total
     * time is the same as at opening.
     */
    internal var dataChange = false

    var habitStatistics = HabitStatisticsDetail()
    var firstHabitStatistics =
        HabitStatisticsDetail()                                        // for send to bottomSheetAddCount
    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires.
     */
    private val editHabitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "editHabitLauncher  " + result.resultCode)
            if (result.resultCode == Activity.RESULT_OK) {
                // A deletion from the edit screen is passed straight back to this screen's caller,
                // and this screen closes.
                if (result.data?.extras?.get("Delete Habit").toString() == "True") {
                    val newIntent = Intent()
                    newIntent.putExtra("Delete Habit", "True")
                    setResult(Activity.RESULT_OK, newIntent)
                    finish()
                } else {
                    // The edited habit replaces the current one, then the day's record is reloaded
                    // and the timer is rebuilt. initialValue keeps its value from onCreate.
                    habitDetail = Gson().fromJson(
                        result.data?.extras?.get("Habit Detail").toString(),
                        HabitDetail::class.java
                    )
                    getHabitStatistics()                                //pick the statistics of the selected day
                    mCountDown?.cancel()
                    initData()
                }

            }
        }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: date must be parsed before getHabitStatistics, habitStatistics must exist
        // before calculateInitialValue, and initData sets maxProgress before it calls
        // calculateStatValue.
        binding = ActivityHabitDetailSessionTrackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        date = Gson().fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        habitDetail = Gson().fromJson(
            intent.extras?.get("Habit Detail").toString(),
            HabitDetail::class.java
        )
        getHabitStatistics()
        calculateInitialValue()
        initData()
        setListener()

    }

    /**
     * Sums the day's stored session seconds, for example "300$600" gives 900, and converts the sum
     * with Utils.changeSecToMilliSecond. It uses the same steps as calculateStatValue, so the two
     * results match when nothing has changed.
     */
    private fun calculateInitialValue() {
        initialValue = 0
        val value = habitStatistics.habithistoryvalues!!
        var timeDuration = 0
        if (value.isNotEmpty()) {
            value.split("$").forEach { s ->
                timeDuration += s.toInt()
            }
            initialValue = Utils.changeSecToMilliSecond(timeDuration)
        } else {
            initialValue = 0L
        }

    }


    internal fun getHabitStatistics() {
        // Picks the stored record whose date string matches date. Two separate copies are made so
        // that edits to habitStatistics never touch the list in habitDetail or
        // firstHabitStatistics. firstHabitStatistics stays the opening state. With no match,
        // both start empty for this date.
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
            habitStatistics = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.let {
                HabitStatisticsDetail().apply {
                    habitstaticcreatedate = it.habitstaticcreatedate
                    habitcompletionpercent = it.habitcompletionpercent
                    habithistorytimestamp = it.habithistorytimestamp
                    habithistoryvalues = it.habithistoryvalues
                }
            }
            firstHabitStatistics = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.let {
                HabitStatisticsDetail().apply {
                    habitstaticcreatedate = it.habitstaticcreatedate
                    habitcompletionpercent = it.habitcompletionpercent
                    habithistorytimestamp = it.habithistorytimestamp
                    habithistoryvalues = it.habithistoryvalues
                }
            }
        } else {
            habitStatistics =
                HabitStatisticsDetail(habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!))
            firstHabitStatistics =
                HabitStatisticsDetail(habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!))
        }
    }

    /**
     * Resets the screen to a stopped state for the current habitDetail and habitStatistics.
     * Callers cancel the old timer first, and then the texts, goal and countdown length are
     * rebuilt from the stored sessions.
     */
    internal fun initData() {
        binding.textViewHabitDetailSessionTrackTitle.text = habitDetail.habitname

        binding.buttonStartHabitDetailSessionTrack.text = resources.getString(R.string.start)
        if (CalendarDay.today() == date)
            binding.textViewDateHabitDetailSessionTrack.setText(R.string.today)
        else
            binding.textViewDateHabitDetailSessionTrack.text =
                Utils.getCalenderDayToStringDate(date!!)

        milliS = 0L
        isStart = false



        if (mCountDown != null && mCountDown != null) {
            mCountDown!!.cancel()
        }
        mCountDown = CountDown()
        // The same 1000 ms step decides how often onTick updates the time text and the wheel.
        mCountDown!!.setCountdownInterval(1000)
        mCountDown!!.setCountDownListener(this)
        // The goal string is trimmed and parsed as whole minutes. A non-numeric goal throws here.
        maxProgress = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue!!.trim().toLong())
        // Shows defaultGoal at first; calculateDuration, reached through calculateStatValue, then
        // replaces it with the remaining time.
        binding.textViewHabitDetailSessionTrackTime.text =
            TimeTools.getCountTimeByLong(defaultGoal)
        // The wheel works in percent, so both calculateDuration and calculateTrackPercent pass
        // values from 0 to 100.
        binding.mprogressViewHabitDetailSessionTrack.setMaxValue(100)
        binding.textViewCountHabitDetailSessionTrack.text =
            TimeTools.getCountTimeByLong(maxProgress)

        // Mode 0 refreshes the display without writing the percentage into the record.
        calculateStatValue(0)

    }


    /**
     * Sums the dollar-separated seconds in habitStatistics into defaultGoal, or sets 0 when the
     * list is empty, and then passes the mode on. Each entry must parse as an Int, so an empty
     * segment such as the one in "300$" throws.
     */
    private fun calculateStatValue(mode: Int) {
        val value = habitStatistics.habithistoryvalues!!

        var timeDuration = 0
        if (value.isNotEmpty()) {
            value.split("$").forEach { s ->
                timeDuration += s.toInt()
            }
            defaultGoal = Utils.changeSecToMilliSecond(timeDuration)
        } else {
            defaultGoal = 0L
        }

        calculateDuration(mode)

    }

    /**
     * Turns defaultGoal and maxProgress into remaining time, the done percentage and the countdown
     * length. Example: a 30-minute goal with 15 minutes done gives remainTime of 15 minutes and
     * valPercentage 50. Once the goal is met, remainTime is 0, the percentage is 100 and the
     * countdown length is 0. A remainTime of 0 makes the start button show the "achieved" snackbar
     * instead of starting.
     */
    private fun calculateDuration(mode: Int) {
        if (defaultGoal >= maxProgress) {
            remainTime = 0L
            valPercentage = (100 * maxProgress / maxProgress).toInt()
            binding.textViewHabitDetailSessionTrackTime.text =
                TimeTools.getCountTimeByLong(remainTime)

            mCountDown?.setMillisInFuture(0)
        } else {
            remainTime = maxProgress - defaultGoal
            valPercentage = (defaultGoal * 100 / maxProgress).toInt()
            binding.textViewHabitDetailSessionTrackTime.text =
                TimeTools.getCountTimeByLong(remainTime)

            mCountDown?.setMillisInFuture(remainTime)

        }


        binding.mprogressViewHabitDetailSessionTrack.setProgress(
            valPercentage
        )
        // Mode 1 comes only from insertStatistics, so the stored percentage changes only when
        // sessions change.
        if (mode == 1)
            insertPercentage()
        Log.i("res", "cal $defaultGoal $maxProgress $remainTime")
    }

    /**
     * Edits the dollar-separated values and timestamps side by side, so the nth value and the nth
     * timestamp stay paired. It always ends in calculateStatValue(1), which stores the
     * recalculated percentage and so overrides the percentage set inside the branches.
     */
    private fun insertStatistics(mode: Int, value: Int) {
        //mode 0 removes the last session, mode 1 appends a session of value seconds
        when (mode) {

            0 -> {
                if (habitStatistics.habithistoryvalues!!.contains("$")) {

                    // Example: "300$600" becomes "300", and the timestamp list loses its last
                    // entry the same way.
                    habitStatistics.habithistoryvalues = habitStatistics.habithistoryvalues!!.substring(0,habitStatistics.habithistoryvalues!!.lastIndexOf("$"))
                    habitStatistics.habithistorytimestamp = habitStatistics.habithistorytimestamp!!.substring(0,habitStatistics.habithistorytimestamp!!.lastIndexOf("$"))

                }
                else {
                    if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
                        habitStatistics.habithistoryvalues = ""
                        habitStatistics.habithistorytimestamp = ""
                        habitStatistics.habitcompletionpercent = valPercentage.toLong()
                    }
                }
            }
            1 -> {
                // A zero-length session adds nothing, but the totals are still recalculated below.
                if (value != 0) {
                    if (habitStatistics.habithistoryvalues!!.isEmpty()) {
                        habitStatistics.habithistoryvalues = value.toString()
                        habitStatistics.habithistorytimestamp = System.currentTimeMillis().toString()
                    } else {
                        habitStatistics.habithistoryvalues =
                            "${habitStatistics.habithistoryvalues}$$value"
                        habitStatistics.habithistorytimestamp =
                            "${habitStatistics.habithistorytimestamp}$${System.currentTimeMillis()}"
                    }
                    habitStatistics.habitcompletionpercent = valPercentage.toLong()
                }

            }

        }
        calculateStatValue(1)
    }

    private fun insertPercentage() {
        habitStatistics.habitcompletionpercent = valPercentage.toLong()
    }

    override fun onTick(millisUntilFinished: Long) {

        // Kept so a stop in the middle of a run can work out how much time has passed.
        milliS = millisUntilFinished
        binding.textViewHabitDetailSessionTrackTime.text =
            TimeTools.getCountTimeByLong(millisUntilFinished)


        //finish CountDown
        if (millisUntilFinished / 1000 == 1L) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.buttonStartHabitDetailSessionTrack.text =
                    resources.getString(R.string.start)
                insertStatistics(1, Utils.changeMillisToSeconds(remainTime))
                binding.textViewHabitDetailSessionTrackTime.text =
                    TimeTools.getCountTimeByLong(0L)
            }, 1000)


        }
        //calculate progressWheel percent

        calculateTrackPercent(millisUntilFinished)

    }

    /**
     * Sets valPercentage to the remaining share of the goal and shows 100 minus it as progress.
     * Example: 9 of 30 minutes left gives 30, so the wheel shows 70.
     */
    private fun calculateTrackPercent(l: Long) {

        valPercentage = if (l >= maxProgress) {
            maxProgress.toInt() * 100 / maxProgress.toInt()
        } else {
            l.toInt() * 100 / maxProgress.toInt()
        }
        binding.mprogressViewHabitDetailSessionTrack.setProgress(
            100 - valPercentage
        )

    }

    override fun onFinish() {

    }

    /**
     * Writes habitStatistics under HabitReminderList, then the user id, the habit's dbuniqueid,
     * habitstatics and the day's date string, and overwrites any record already there. The
     * progress bar shows while the chain builds, before setValue.
     */
    private fun updateData() {
        val mHabitDetailDatabase =
            Firebase.database.getReference("HabitReminderList")
        mHabitDetailDatabase.child(Firebase.auth.currentUser?.uid!!).child(habitDetail.dbuniqueid!!)
            .child("habitstatics")
            .also { showProgressbar() }
            .child(Utils.getCalenderDayToStringDate(date!!))
            .setValue(habitStatistics)
            .addOnCompleteListener {
                // On success the local habit gets the same record and the screen closes through
                // onBackPressed, so the caller gets the updated JSON. On failure the screen stays
                // open with its changes.
                if (it.isSuccessful) {
                    hideProgressbar()

                    Toast.makeText(this, habitDetail.habitname + " goal added", Toast.LENGTH_SHORT)
                        .show()
                    updateStatisticsToHabitDetail()
                    onBackPressed()
                    Log.i("res", "insert stat success")
                } else {
                    hideProgressbar()
                    showShortToast(habitDetail.habitname + " goal not saved")
                    Log.i("res", "insert stat failure")
                }
            }
    }

    /**
     * Copies the day's record into habitDetail's list, matched by date string. When the list has
     * no entry for that date, the habitStatistics object itself is added. From then on the list
     * and habitStatistics share one object, so later edits to either reach the other.
     */
    internal fun updateStatisticsToHabitDetail() {
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }) {
            (habitDetail.habitstatics!!.first { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }).apply {
                habithistoryvalues = habitStatistics.habithistoryvalues
                habitcompletionpercent = habitStatistics.habitcompletionpercent
                habithistorytimestamp = habitStatistics.habithistorytimestamp
            }
        } else {
            if (habitDetail.habitstatics == null) {
                val ar = arrayListOf<HabitStatisticsDetail>()
                ar.add(habitStatistics)
                habitDetail.habitstatics = ar
            } else {
                habitDetail.habitstatics!!.add(habitStatistics)
            }
        }
    }

    private fun setListener() {
        binding.also {
            it.imageViewBackHabitDetailSessionTrack.setOnClickListener(this)
            it.imageViewUndoHabitDetailSessionTrack.setOnClickListener(this)
            it.imageViewOptionHabitDetailSessionTrack.setOnClickListener(this)
            it.buttonDoneHabitDetailSessionTrack.setOnClickListener(this)
            it.buttonStartHabitDetailSessionTrack.setOnClickListener(this)
        }
    }

    /**
     * Always returns RESULT_OK with the current habit as JSON, including local changes that were
     * never written to the database.
     */
    override fun onBackPressed() {
        val newIntent = Intent()
        newIntent.putExtra("Habit Detail", Gson().toJson(habitDetail))
        setResult(Activity.RESULT_OK, newIntent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackHabitDetailSessionTrack -> onBackPressed()

            R.id.imageViewOptionHabitDetailSessionTrack -> {
                BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption { confirm ->
                    when (confirm) {
                        // Option 1 opens history. When that sheet reports a deletion, it hands
                        // back a changed habit, and this screen reloads from it.
                        1 -> {
                            BottomSheetHabitHistory.getBottomSheetHabitHistory(habitDetail) { mHabitDetail, isDelete ->
                                if (isDelete) {
                                    habitDetail = mHabitDetail
                                    //habit changed
                                    mCountDown?.cancel()
                                    getHabitStatistics()
                                    initData()

                                    dataChange = true
                                }
                            }!!.show(supportFragmentManager, "BottomSheetHabitHistory")

                        }
                        // Option 2 opens the manual count sheet. Its result replaces the record
                        // and is mirrored into habitDetail before the screen is rebuilt.
                        2 -> {


                            // The sheet gets the day's working record and returns the full
                            // replacement record.
                            BottomSheetAddCount.getBottomSheetAddCount(
                                habitDetail,
                                habitStatistics
                            ){value->
                                habitStatistics = value
                                updateStatisticsToHabitDetail()
                                mCountDown?.cancel()
                                initData()
                                dataChange =  true
                            }!!
                                .show(
                                supportFragmentManager, "BottomSheetAddCount"
                            )

                        }
                        3 -> {
                            // Option 3 shows the second reminder text entry, so remindertext needs
                            // at least two items.
                            BottomSheetShowNote.getBottomSheetShowNote(
                                habitDetail.remindertext!!.get(
                                    1
                                ), habitDetail.habitname
                            )!!
                                .show(
                                    supportFragmentManager,
                                    "BottomSheetShowNote"
                                )
                        }
                        4 -> {
                            // Option 4 opens EditCustomHabitActivity when the category id is "-1"
                            // and EditHabitActivity otherwise, and both results come back to
                            // editHabitLauncher.
                            if (habitDetail.habitcategoryid == "-1") {
                                editHabitLauncher.launch(
                                    Intent(
                                        this,
                                        EditCustomHabitActivity::class.java
                                    ).apply {
                                        putExtra("Habit Detail", Gson().toJson(habitDetail))
                                    }
                                )
                            } else {
                                editHabitLauncher.launch(
                                    Intent(
                                        this,
                                        EditHabitActivity::class.java
                                    ).apply {
                                        putExtra("Habit Detail", Gson().toJson(habitDetail))
                                    }
                                )

                            }


                        }
                        else -> {}
                    }

                }!!.show(
                    supportFragmentManager,
                    "BottomSheetHabitDetailOption"
                )
            }
            // Undo pauses a running timer without saving its elapsed part, then removes the last
            // stored session.
            R.id.imageViewUndoHabitDetailSessionTrack -> {
                if (isStart) {
                    isStart = false
                    binding.buttonStartHabitDetailSessionTrack.text =
                        resources.getString(R.string.start)
                    mCountDown?.pause()

                }
                insertStatistics(0, 0)

            }
            R.id.buttonStartHabitDetailSessionTrack -> {


                //check for remain time != 0
                if (remainTime != 0L) {
                    // Stopping saves the time run so far. Example: remainTime of 15 minutes and
                    // milliS of 10 minutes saves 300 seconds, and the recalculation then sets the
                    // countdown to the new remainTime.
                    if (isStart) {
                        isStart = false
                        binding.buttonStartHabitDetailSessionTrack.text = resources.getString(R.string.start)
                        mCountDown?.pause()
                        insertStatistics(1, Utils.changeMillisToSeconds(remainTime - milliS))

                    } else {
                        binding.buttonStartHabitDetailSessionTrack.text = resources.getString(R.string.stop)
                        isStart = true
                        mCountDown?.start()
                    }

                } else {
                    if (CalendarDay.today() == date)
                        binding.root.showSnakbar(
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                getString(R.string.today),
                                habitDetail.habitname
                            )
                        )
                    else
                        binding.root.showSnakbar(
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                Utils.getCalenderDayToStringDate(date!!),
                                habitDetail.habitname
                            )
                        )

                }
            }

            R.id.buttonDoneHabitDetailSessionTrack -> {
                // Saves only when something changed. Otherwise it finishes without setting a
                // result. A running timer is first stopped through the start button, which records
                // its elapsed part.
                if (isStart && remainTime != 0L) onClick(binding.buttonStartHabitDetailSessionTrack)
                if (dataChange || defaultGoal != initialValue) {
                    // With no connection a dialog is shown and the screen stays open. The stopped
                    // session is already in habitStatistics, so a later Done can still save it.
                    if (Utils.isInternetAvailable(this))
                        updateData()
                    else
                        Utils.dialogNoInternet(this)

                } else {
                    finish()
                }


            }
        }
    }

}
