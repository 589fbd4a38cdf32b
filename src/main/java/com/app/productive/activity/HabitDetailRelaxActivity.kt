/*
 * Runs a timed relaxation session for one habit on one calendar day, with an optional ambient
 * sound, and records how many seconds each session lasted in that day's statistics entry. onCreate
 * reads the day and the habit as JSON extras and picks or creates the entry for that day. initData
 * then arms a countdown for the goal minus the time already recorded. Play/pause, the countdown's
 * last tick and undo all go through insertStatistics, which edits the "$"-joined history strings
 * and recomputes the remaining time and the percentage. Done writes the entry to Firebase, merges
 * it into habitDetail and returns the habit as JSON in the activity result; bottom sheets and the
 * edit screen can replace the data and rerun the setup.
 */
package com.app.productive.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailRelaxBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.CountDown
import com.app.productive.util.Utils
import com.app.productive.util.TimeTools
import com.app.productive.util.showSnakbar
import com.app.productive.util.showShortToast
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Receives the countdown's onTick/onFinish callbacks itself, and every click on the screen's
 * buttons is routed through its onClick.
 */
class HabitDetailRelaxActivity : BaseActivity(), View.OnClickListener, CountDown.CountDownListener {

    lateinit var binding: ActivityHabitDetailRelaxBinding
    /**
     * Parsed from the "Day" extra; most methods use date!!, so it must be set before
     * getHabitStatistics_2 or initData runs.
     */
    var date: CalendarDay? = null
    private var isStart = false
    /**
     * Total recorded time for the day, summed from habitStatistics.habithistoryvalues by
     * calculateStatValue and recomputed after every insert or undo; Done compares it with
     * initialValue.
     */
    private var defaultGoal: Long = 0
    /**
     * Recorded total as it was when the screen opened, computed only in onCreate; Done saves only
     * if defaultGoal now differs from it or dataChange is set.
     */
    private var initialValue: Long = 0
    /**
     * Written by two methods with different meanings: calculateDuration stores the percent of the
     * goal already done, and calculateTrackPercent stores the percent still remaining during a
     * run.
     */
    private var valPercentage = 0
    /**
     * Time left to reach the goal at the moment the countdown was last armed; zero means the goal
     * is met, and the play button then shows a snackbar instead of starting.
     */
    private var remainTime: Long = 0
    private var maxProgress: Long = 0
    private var mp: MediaPlayer? = null
    /**
     * Last millisUntilFinished reported by onTick, reset to 0 by initData; pausing uses remainTime
     * - milliS as the elapsed time of the run.
     */
    private var milliS: Long = 0
    /**
     * Set when a bottom sheet changed the habit or its statistics, so Done saves even if the
     * recorded total ends up equal to initialValue.
     */
    private var dataChange = false
    lateinit var habitDetail: HabitDetail
    /**
     * Working copy of the selected day's entry; it is a separate object from the list entry until
     * updateStatisticsToHabitDetail copies or adds it back.
     */
    var habitStatistics = HabitStatisticsDetail()
    var firstHabitStatistics = HabitStatisticsDetail()
    /**
     * Replaced with a fresh instance on every initData call; the old one is cancelled first so
     * that only one countdown sends ticks.
     */
    private var mCountDown: CountDown? = null

    /**
     * Handles the result of EditHabitActivity. A "Delete Habit" flag is passed on to this screen's
     * caller and closes it; otherwise the edited habit replaces habitDetail and the screen is
     * rebuilt.
     */
    private val editHabitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.i("res", "editHabitLauncher  ${result.resultCode}")
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // When the extra is missing, the safe calls yield null and null.toString() is "null",
            // so the comparison fails and the else branch runs.
            if (data?.getExtras()?.get("Delete Habit").toString() == "True") {
                val returnIntent = Intent()
                returnIntent.putExtra("Delete Habit", "True")
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                val mHabitDetail = Gson()
                habitDetail = mHabitDetail.fromJson(
                    result.data?.getExtras()?.get("Habit Detail").toString(),
                    HabitDetail::class.java
                )
                // The day's entry must be picked again from the new habitDetail before initData
                // reads it, and the running countdown is stopped so it cannot tick into the new
                // state.
                getHabitStatistics_2()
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
        binding = ActivityHabitDetailRelaxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val strTitle = Gson()
        date = strTitle.fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        val mHabitDetail = Gson()
        habitDetail = mHabitDetail.fromJson(
            intent.extras?.get("Habit Detail").toString(),
            HabitDetail::class.java
        )
        // Order matters: calculateInitialValue reads the entry chosen here, and initData needs
        // both the entry and the parsed habit before setListener makes the buttons live.
        getHabitStatistics_2()
        calculateInitialValue()
        initData()
        setListener()
    }

    override fun onDestroy() {
        // Releases any playing sound before the activity goes away.
        stopPlaying()
        super.onDestroy()
    }

    /**
     * Sums the "$"-separated seconds of the day's history. For example, "300$120" sums to 420
     * seconds before conversion. habithistoryvalues must be non-null, and a piece that is not an
     * integer makes toInt throw.
     */
    private fun calculateInitialValue() {
        initialValue = 0L
        // History values are seconds joined by "$"
        if (habitStatistics.habithistoryvalues!!.length > 0) {
            val hisValueName: Array<String> = habitStatistics.habithistoryvalues!!.split("$").toTypedArray()
            var secondValue = 0
            for (i in hisValueName) {
                secondValue += i.toInt()

            }
            initialValue = Utils.changeSecToMilliSecond(secondValue)
        } else {
            initialValue = 0L
        }
    }

    /**
     * Finds the statistics entry whose date string equals the selected day, using the first match
     * if several exist. It copies the date, percentage, timestamps and values into two new
     * objects, so edits to habitStatistics leave habitDetail's list untouched. With no list or no
     * match, both objects carry only the date.
     */
    fun getHabitStatistics_2() {
        if (habitDetail!!.habitstatics != null) {
            val listHabitStatics: ArrayList<HabitStatisticsDetail> = habitDetail!!.habitstatics!!
            if (listHabitStatics!!.any { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
                val listHabitStat = HabitStatisticsDetail()
                listHabitStat.habitstaticcreatedate =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habitstaticcreatedate
                listHabitStat.habitcompletionpercent =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habitcompletionpercent
                listHabitStat.habithistorytimestamp =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habithistorytimestamp
                listHabitStat.habithistoryvalues =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habithistoryvalues
                habitStatistics = listHabitStat
                val listHabitStatsic = HabitStatisticsDetail()
                listHabitStatsic.habitstaticcreatedate =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habitstaticcreatedate
                listHabitStatsic.habitcompletionpercent =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habitcompletionpercent
                listHabitStatsic.habithistorytimestamp =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habithistorytimestamp
                listHabitStatsic.habithistoryvalues =
                    listHabitStatics.first { p -> p.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }.habithistoryvalues
                firstHabitStatistics = listHabitStatsic
            } else {
                val habitStatics = HabitStatisticsDetail()
                habitStatics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(
                    date!!
                )
                habitStatistics = habitStatics
                val habitSatisticsFirst = HabitStatisticsDetail()
                habitSatisticsFirst.habitstaticcreatedate = Utils.getCalenderDayToStringDate(
                    date!!
                )
                firstHabitStatistics = habitSatisticsFirst
            }
        } else {

            val habitStatics = HabitStatisticsDetail()
            habitStatics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(
                date!!
            )
            habitStatistics = habitStatics
            val habitSatisticsFirst = HabitStatisticsDetail()
            habitSatisticsFirst.habitstaticcreatedate = Utils.getCalenderDayToStringDate(
                date!!
            )
            firstHabitStatistics = habitSatisticsFirst

        }
    }

    /**
     * Resets the screen for the current habitDetail and habitStatistics. It stops sound, clears
     * the run state, builds a new one-second countdown, computes the goal from habitgoalvalue, and
     * lets calculateStatValue(0) set the remaining time and progress without writing a percentage.
     */
    fun initData() {
        binding.textViewHabitDetailRelaxTitle.text = habitDetail.habitname

        binding.imageViewPlayHabitDetailRelax.setImageResource(R.drawable.ic_baseline_play_arrow_50)
        stopPlaying()
        if (CalendarDay.today() == date) {
            binding.textViewDateHabitDetailRelax.setText(R.string.today)
        } else {
            binding.textViewDateHabitDetailRelax.setText(Utils.getCalenderDayToStringDate(date!!))
        }
        milliS = 0L
        isStart = false

        mCountDown?.cancel()
        mCountDown = CountDown()
        mCountDown!!.setCountdownInterval(1000)
        mCountDown!!.setCountDownListener(this)
        // The goal is trimmed and parsed as a whole number, so a non-numeric value throws here; it
        // is then passed to the minute-to-millisecond helper.
        maxProgress = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
        binding.textViewHabitDetailRelaxTime.text =
            TimeTools.getCountTimeByLong(defaultGoal)
        // The bar is driven in percent, so all progress values passed to it are on a 0–100 scale.
        binding.mprogressViewHabitDetailRelax.setMaxValue(100)
        binding.textViewCountHabitDetailRelax.text = TimeTools.getCountTimeByLong(maxProgress)
        calculateStatValue(0)

    }

    /**
     * Uses the same summation as calculateInitialValue but writes defaultGoal. The mode is passed
     * on: 1 also stores the recomputed percentage in habitStatistics.
     */
    private fun calculateStatValue(mode: Int) {
        if (habitStatistics.habithistoryvalues!!.length > 0) {
            val hisValueName: Array<String> = habitStatistics.habithistoryvalues!!.split("$").toTypedArray()
            var secondValue = 0
            for (i in hisValueName) {
                secondValue += i.toInt()
            }
            defaultGoal = Utils.changeSecToMilliSecond(secondValue)
        } else {
            defaultGoal = 0L
        }
        calculateDuration(mode)
    }

    /**
     * Derives the remaining time and the percentage done from the goal and the recorded total. For
     * example, maxProgress 600000 and defaultGoal 150000 give remainTime 450000 and valPercentage
     * 25. A total at or above the goal gives 0 remaining and 100 percent. The countdown is
     * re-armed with the remainder, so the next start runs only what is left.
     */
    private fun calculateDuration(mode: Int) {
        if (defaultGoal >= maxProgress) {
            remainTime = 0L
            valPercentage = (100 * maxProgress / maxProgress).toInt()
            binding.textViewHabitDetailRelaxTime.text = TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture(remainTime)
        } else {
            remainTime = maxProgress - defaultGoal
            valPercentage = (defaultGoal * 100 / maxProgress).toInt()
            binding.textViewHabitDetailRelaxTime.text = TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture(remainTime)
        }
        binding.mprogressViewHabitDetailRelax.setProgress(valPercentage)
        // Only insertStatistics passes mode 1, so percentages are written into the entry only
        // after an insert or undo, not on the initial load.
        if (mode == 1) {
            insertPercentage()
        }
        Log.i("res", "cal ${defaultGoal} ${maxProgress} ${remainTime}")
    }

    /**
     * Mode 0 undoes the last entry by cutting the final "$" segment from both the values and the
     * timestamps, e.g. "300$120" becomes "300"; a single entry is cleared instead. Mode 1 appends
     * the value with the current time and ignores 0. Either way, calculateStatValue(1) then
     * recomputes the totals and overwrites the percentage written here with the new one.
     */
    private fun insertStatistics(mode: Int, value: Int) {
        when (mode) {
            0 -> {
                if (habitStatistics.habithistoryvalues!!.contains("$")) {
                    habitStatistics.habithistoryvalues =
                        habitStatistics.habithistoryvalues!!.substring(
                            0, habitStatistics.habithistoryvalues!!.lastIndexOf("$")
                        )
                    // The timestamps string must stay in step with the values string, with one
                    // timestamp for each value, so that cutting at its last "$" removes the
                    // matching timestamp.
                    habitStatistics.habithistorytimestamp =
                        habitStatistics.habithistorytimestamp!!.substring(
                            0, habitStatistics.habithistorytimestamp!!.lastIndexOf("$")
                        )
                } else if (habitStatistics.habithistoryvalues!!.length > 0) {
                    habitStatistics.habithistoryvalues = ""
                    habitStatistics.habithistorytimestamp = ""
                    habitStatistics.habitcompletionpercent = valPercentage.toLong()

                }

            }
            1 -> {
                if (value != 0) {
                    if (habitStatistics.habithistoryvalues!!.length == 0) {
                        habitStatistics.habithistoryvalues = "$value"
                        habitStatistics.habithistorytimestamp = "${System.currentTimeMillis()}"
                    } else {
                        habitStatistics.habithistoryvalues = "${habitStatistics.habithistoryvalues}$${value}"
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

    /**
     * Updates the label on each tick and the progress through calculateTrackPercent. The run
     * counts as complete when between one and two seconds remain.
     */
    override fun onTick(millisUntilFinished: Long) {

        milliS = millisUntilFinished
        binding.textViewHabitDetailRelaxTime.text = TimeTools.getCountTimeByLong(millisUntilFinished)
        // With one second left, record the full session once that second has passed
        if (millisUntilFinished / 1000 == 1L) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                binding.imageViewPlayHabitDetailRelax.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                // Records remainTime, the whole span armed for this run, as the session length,
                // not the time since the last start.
                insertStatistics(1, Utils.changeMillisToSeconds(remainTime))
                stopPlaying()
                binding.textViewHabitDetailRelaxTime.text = TimeTools.getCountTimeByLong(0L)
            }, 1000)
        }
        calculateTrackPercent(millisUntilFinished)
    }

    /**
     * Completion is handled by the delayed task posted from onTick, so nothing is done here.
     */
    override fun onFinish() {

    }

    /**
     * Stores the percent of the goal still remaining and shows its complement on the bar. For
     * example, maxProgress 600000 and 450000 ms left give 75, so the bar shows 25. Values at or
     * above the goal are capped at 100, and integer division truncates.
     */
    private fun calculateTrackPercent(millisUntilFinished: Long) {
        if (millisUntilFinished >= maxProgress) {
            valPercentage =
                maxProgress.toInt() * 100 / maxProgress.toInt()
        } else {
            valPercentage = millisUntilFinished.toInt() * 100 / maxProgress.toInt()
        }
        binding.mprogressViewHabitDetailRelax.setProgress(100 - valPercentage)
    }

    /**
     * Clears the selection of all six sound buttons and restores each one's own tint, so that a
     * following click can highlight exactly one.
     */
    private fun unselectAllMusic() {
        binding.imageViewSparrowHabitDetailRelax.setSelected(false)
        binding.imageViewTreeHabitDetailRelax.setSelected(false)
        binding.imageViewMusicHabitDetailRelax.setSelected(false)
        binding.imageViewCloudHabitDetailRelax.setSelected(false)
        binding.imageViewHeartRateHabitDetailRelax.setSelected(false)
        binding.imageViewFireHabitDetailRelax.setSelected(false)
        binding.imageViewSparrowHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity, R.color.color_variant_5
            )
        )
        binding.imageViewTreeHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity, R.color.color_variant_6
            )
        )
        binding.imageViewMusicHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity, R.color.color_variant_7
            )
        )
        binding.imageViewCloudHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity, R.color.color_variant_8
            )
        )
        binding.imageViewHeartRateHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity,
                R.color.color_secondary
            )
        )
        binding.imageViewFireHabitDetailRelax.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this@HabitDetailRelaxActivity, R.color.color_variant_9
            )
        )
    }

    /**
     * Stops any current sound, then creates and starts a player for the selected button. With no
     * button selected the session runs silently.
     */
    private fun musicPlay() {
        stopPlaying()
        if (binding.imageViewSparrowHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.birds)
            mp!!.start()
        }
        if (binding.imageViewTreeHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.tree)
            mp!!.start()
        }
        if (binding.imageViewMusicHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.music)
            mp!!.start()
        }
        if (binding.imageViewCloudHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.cloud)
            mp!!.start()
        }
        if (binding.imageViewHeartRateHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.heartbeat)
            mp!!.start()
        }
        if (binding.imageViewFireHabitDetailRelax.isSelected) {
            mp = MediaPlayer.create(this, R.raw.fire)
            mp!!.start()
        }
    }

    /**
     * Stops and releases the player and clears the reference, so later calls do nothing until
     * musicPlay creates a new one.
     */
    private fun stopPlaying() {
        if (mp != null) {
            mp!!.stop()

            mp!!.release()
            mp = null

        }
    }

    /**
     * Overwrites the node HabitReminderList/<uid>/<dbuniqueid>/habitstatics/<date string> with the
     * whole working entry. The user id is force-unwrapped, so a signed-out user throws here. The
     * progress bar is shown until the write completes.
     */
    private fun updateData() {
        val mDatabase = Firebase.database.getReference("HabitReminderList")
        val user = Firebase.auth.currentUser
        val userId: String = user?.uid!!
        val habitReminderDatabaseReference =
            mDatabase.child(userId).child(habitDetail.dbuniqueid).child("habitstatics")
        showProgressbar()
        habitReminderDatabaseReference.child(Utils.getCalenderDayToStringDate(date!!))
            .setValue(habitStatistics).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    hideProgressbar()
                    Toast.makeText(
                        this@HabitDetailRelaxActivity,
                        "${habitDetail.habitname} goal added",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The change is merged into habitDetail before onBackPressed, so the caller
                    // receives the saved statistics in the result. On failure the progress bar
                    // is hidden, a message is shown and the screen stays open.
                    updateStatisticsToHabitDetail()
                    onBackPressed()
                    Log.i("res", "insert stat success")
                } else {
                    hideProgressbar()
                    showShortToast("${habitDetail.habitname} goal not saved")
                    Log.i("res", "insert stat failure")
                }
            }
    }

    /**
     * Copies the working entry back into habitDetail. An entry with the same date gets the values,
     * percentage and timestamps copied onto it. Otherwise habitStatistics itself is appended or
     * starts a new list, after which the list holds the same object, so later edits to
     * habitStatistics also change that list entry.
     */
    fun updateStatisticsToHabitDetail() {
        if (habitDetail!!.habitstatics != null) {
            if (habitDetail!!.habitstatics!!.any { p ->
                    p.habitstaticcreatedate == habitStatistics!!.habitstaticcreatedate
                }) {
                habitDetail!!.habitstatics!!.first { p ->
                    p.habitstaticcreatedate == habitStatistics!!.habitstaticcreatedate
                }.habithistoryvalues = habitStatistics!!.habithistoryvalues
                habitDetail!!.habitstatics!!.first { p ->
                    p.habitstaticcreatedate == habitStatistics!!.habitstaticcreatedate
                }.habitcompletionpercent = habitStatistics!!.habitcompletionpercent
                habitDetail!!.habitstatics!!.first { p ->
                    p.habitstaticcreatedate == habitStatistics!!.habitstaticcreatedate
                }.habithistorytimestamp = habitStatistics!!.habithistorytimestamp
                return
            }
        }
        if (habitDetail!!.habitstatics == null) {
            habitDetail!!.habitstatics = arrayListOf(habitStatistics!!)
        } else {
            habitDetail!!.habitstatics!!.add(habitStatistics!!)
        }
    }


    /**
     * Registers this activity for every button on the screen, including all six sound buttons, so
     * each click arrives in onClick.
     */
    private fun setListener() {
        binding.imageViewBackHabitDetailRelax.setOnClickListener(this)
        binding.imageViewUndoHabitDetailRelax.setOnClickListener(this)
        binding.imageViewOptionHabitDetailRelax.setOnClickListener(this)
        binding.imageViewPlayHabitDetailRelax.setOnClickListener(this)
        binding.imageViewSparrowHabitDetailRelax.setOnClickListener(this)
        binding.imageViewTreeHabitDetailRelax.setOnClickListener(this)
        binding.imageViewMusicHabitDetailRelax.setOnClickListener(this)
        binding.imageViewCloudHabitDetailRelax.setOnClickListener(this)
        binding.imageViewHeartRateHabitDetailRelax.setOnClickListener(this)
        binding.imageViewFireHabitDetailRelax.setOnClickListener(this)
        binding.buttonDoneHabitDetailRelax.setOnClickListener(this)

    }

    /**
     * Used by the back arrow, by the system back action and after a successful save. It always
     * returns RESULT_OK with the current habitDetail as JSON, including changes that were never
     * written to Firebase.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("Habit Detail", Gson().toJson(habitDetail))
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackHabitDetailRelax -> {
                onBackPressed()
            }
            R.id.imageViewOptionHabitDetailRelax -> {
                // The option sheet reports a code: 1 opens the history sheet, 2 the add-count
                // sheet, 3 the note sheet and 4 the edit screen.
                val hdOption = BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption {
                    when (it) {
                        1 -> {
                            val hhistory = BottomSheetHabitHistory.getBottomSheetHabitHistory(
                                habitDetail
                            ) { mHabitDetail, isChanged ->
                                if (isChanged) {
                                    habitDetail = mHabitDetail
                                    mCountDown?.cancel()
                                    getHabitStatistics_2()
                                    initData()
                                    dataChange = true
                                }
                            }
                            hhistory!!.show(supportFragmentManager, "BottomSheetHabitHistory")
                        }
                        2 -> {
                            val hInsert = BottomSheetAddCount.getBottomSheetAddCount(
                                habitDetail,
                                habitStatistics
                            ) { mNewHabitStatistics ->
                                habitStatistics = mNewHabitStatistics
                                mCountDown?.cancel()
                                updateStatisticsToHabitDetail()
                                initData()
                                dataChange = true
                            }

                            hInsert!!.show(supportFragmentManager, "BottomSheetAddCount")
                        }
                        3 -> {
                            val sNote = BottomSheetShowNote.getBottomSheetShowNote(
                                habitDetail.remindertext!![1],
                                habitDetail.habitname
                            )
                            sNote!!.show(supportFragmentManager, "BottomSheetShowNote")
                        }
                        4 -> {
                            // The edited or deleted habit comes back through editHabitLauncher.
                            editHabitLauncher.launch(
                                Intent(
                                    this,
                                    EditHabitActivity::class.java
                                ).apply {
                                    putExtra("Habit Detail", Gson().toJson(habitDetail))
                                })
                        }
                    }
                }
                hdOption!!.show(supportFragmentManager, "BottomSheetHabitDetailOption")

            }
            // A running session is paused without recording its elapsed time; then the last
            // recorded entry is removed and the totals recomputed.
            R.id.imageViewUndoHabitDetailRelax -> {
                if (isStart) {
                    isStart = false
                    binding.imageViewPlayHabitDetailRelax.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                    mCountDown?.pause()
                    stopPlaying()
                }
                insertStatistics(0, 0)
            }
            R.id.imageViewPlayHabitDetailRelax -> {
                if (remainTime != 0L) {
                    if (isStart) {
                        isStart = false
                        binding.imageViewPlayHabitDetailRelax.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                        mCountDown?.pause()
                        stopPlaying()

                        // Elapsed time counts only up to the last tick. For example, remainTime
                        // 450000 and milliS 300000 record 150000 ms as seconds, and the recompute
                        // then arms the countdown with the new remainder of 300000.
                        val timeDiff = remainTime - milliS

                        insertStatistics(1, Utils.changeMillisToSeconds(timeDiff))
                    } else {
                        // Starting begins the selected sound first and then the countdown, which
                        // continues from whatever setMillisInFuture last armed.
                        binding.imageViewPlayHabitDetailRelax.setImageResource(R.drawable.ic_baseline_pause_50)
                        isStart = true
                        musicPlay()
                        mCountDown?.start()
                    }
                } else {
                    // The message names "today" or the date string, matching the date label set in
                    // initData.
                    if (CalendarDay.today() == date) {
                        showSnakbar(
                            binding.root,
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                getString(R.string.today),
                                habitDetail.habitname
                            )
                        )
                    } else {
                        showSnakbar(
                            binding.root,
                            getString(
                                R.string.your_goal_for_habit_is_achieved,
                                Utils.getCalenderDayToStringDate(date!!),
                                habitDetail.habitname
                            )
                        )
                    }

                }
            }
            // Each sound button clears the others, highlights itself with the primary tint and,
            // while a session runs, switches playback to its sound at once; the other five cases
            // follow the same steps.
            R.id.imageViewSparrowHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewSparrowHabitDetailRelax.isSelected) {
                    binding.imageViewSparrowHabitDetailRelax.setSelected(true)
                    binding.imageViewSparrowHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.imageViewTreeHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewTreeHabitDetailRelax.isSelected) {
                    binding.imageViewTreeHabitDetailRelax.setSelected(true)
                    binding.imageViewTreeHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.imageViewMusicHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewMusicHabitDetailRelax.isSelected) {
                    binding.imageViewMusicHabitDetailRelax.setSelected(true)
                    binding.imageViewMusicHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.imageViewCloudHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewCloudHabitDetailRelax.isSelected) {
                    binding.imageViewCloudHabitDetailRelax.setSelected(true)
                    binding.imageViewCloudHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.imageViewHeartRateHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewHeartRateHabitDetailRelax.isSelected) {
                    binding.imageViewHeartRateHabitDetailRelax.setSelected(true)
                    binding.imageViewHeartRateHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.imageViewFireHabitDetailRelax -> {
                unselectAllMusic()
                if (!binding.imageViewFireHabitDetailRelax.isSelected) {
                    binding.imageViewFireHabitDetailRelax.setSelected(true)
                    binding.imageViewFireHabitDetailRelax.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this@HabitDetailRelaxActivity, R.color.color_primary
                        )
                    )
                }
                if (isStart) {
                    musicPlay()
                }
            }
            R.id.buttonDoneHabitDetailRelax -> {
                // Saving happens only if a sheet changed the data or the recorded total differs
                // from its value at load time. Otherwise the screen closes without writing, and
                // without setting a result. A running session is first paused through the play
                // button, which records its elapsed part.
                if (isStart && remainTime != 0L) onClick(binding.imageViewPlayHabitDetailRelax)
                if (dataChange || defaultGoal != initialValue) {
                    // Without a connection a dialog is shown and the screen stays open, with the
                    // unsaved changes kept in memory so that Done can be pressed again.
                    if (Utils.isInternetAvailable(this@HabitDetailRelaxActivity)) {
                        updateData()
                    } else {
                        Utils.dialogNoInternet(this@HabitDetailRelaxActivity)
                    }
                } else {
                    finish()
                }
            }
        }
    }
}
