/*
 * Shows one habit's progress for a single calendar day, lets the user add a count, and stores that
 * day's statistics record in Firebase Realtime Database. The day and the habit arrive as Gson JSON
 * extras, and initData picks or creates the day's HabitStatisticsDetail and sets maxProgress.
 * calculateStatValue sums the "$"-separated history into a completed total, and calculateGoal
 * turns that total into a capped percentage. A save runs insertStatistics, then
 * calculateStatValue(1), then calculateGoal, then insertPercentage. That last step writes the
 * record again with the new percent, merges it into habitDetail and returns the habit as JSON to
 * the caller.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailChartBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.Utils
import com.app.productive.util.replaceValues
import com.app.productive.util.showSnakbar
import com.app.productive.util.showShortToast
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

class HabitDetailChartActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityHabitDetailChartBinding
    /**
     * Replaced in initData by the day's stored record or a new one, so it always refers to the
     * currently shown date.
     */
    var habitStatistics: HabitStatisticsDetail = HabitStatisticsDetail()
    lateinit var habitDetail: HabitDetail
    /**
     * Set from the habit's goal value in initData and used as the divisor in calculateGoal.
     */
    private var maxProgress: Int = 0
    /**
     * Holds the sum of the day's recorded counts, not a default; rebuilt on every
     * calculateStatValue call.
     */
    private var defaultGoal: Int = 0
    /**
     * Completion percent from 0 to 100, integer-divided in calculateGoal.
     */
    private var valPercentage = 0
    /**
     * Deserialized in onCreate and dereferenced with !! everywhere after, so the "Day" extra must
     * be present.
     */
    var date: CalendarDay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are JSON strings produced by Gson; toString() on the extra gives the text
        // fed back to fromJson.
        date = Gson().fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        habitDetail =
            Gson().fromJson(intent.extras?.get("Habit Detail").toString(), HabitDetail::class.java)
        initData()
        setListener()
    }

    internal fun initData() {
        binding.textViewHabitDetailRelaxTitle.text = habitDetail.habitname
        binding.textViewHabitDetatailChartEnterValue.text = "Enter " + habitDetail.habitgoalunit
        binding.editTextHabitDetatailChartEnterValue.hint =
            "Enter " + habitDetail.habitgoalunit
        binding.textViewHabitDetailChartDefault.text =
            "Default : " + habitDetail.habitgoalvalue
        // CalendarDay equality compares the day, so only the current date gets the "today" label.
        if (CalendarDay.today() == date) {
            binding.textViewDateHabitDetailRelax.setText(R.string.today)
        } else {
            binding.textViewDateHabitDetailRelax.text =
                Utils.getCalenderDayToStringDate(date!!)
        }

        // Records are matched by their formatted date string; if several share a date, only the
        // first is used.
        if (habitDetail.habitstatics != null && habitDetail.habitstatics?.any {
                it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!)
            } == true) {
            habitStatistics = habitDetail.habitstatics?.first {
                it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!)
            }!!
            maxProgress = habitDetail.habitgoalvalue.toInt()
            calculateStatValue(0)
        } else {
            // A fresh record stamped with the date string becomes the node written under that date
            // on the first save.
            habitStatistics = HabitStatisticsDetail()
            habitStatistics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
            maxProgress = habitDetail.habitgoalvalue.toInt()
            calculateStatValue(0)
        }
    }

    /**
     * mPosition 1 makes calculateGoal also write the percent to the database; 0 only refreshes the
     * display. Example: history "3$2$5" gives a completed total of 10.
     */
    internal fun calculateStatValue(mPosition: Int) {
        // history values are stored as a "$"-separated list of counts
        if (habitStatistics?.habithistoryvalues!!.length > 0) {
            val mData: Array<String?> =
                habitStatistics?.habithistoryvalues!!.split("$").toTypedArray()
            defaultGoal = 0
            for (mDailyGoal in mData) {
                // Every segment must parse as an Int, or toInt throws NumberFormatException.
                val value = mDailyGoal!!.toInt()!!
                defaultGoal = defaultGoal + value!!
            }
        } else {
            defaultGoal = 0
        }
        binding.textViewHabitDetailChartCompleted.text =
            "Completed : " + defaultGoal
        calculateGoal(mPosition)
    }

    private fun calculateGoal(mPosition: Int) {
        // Caps at 100: with a goal of 8, a total of 10 gives 100, while a total of 6 gives 6*100/8
        // = 75 after integer division.
        if (defaultGoal >= maxProgress) {
            valPercentage = maxProgress * 100 / maxProgress
        } else {
            valPercentage = defaultGoal * 100 / maxProgress
        }

        if (mPosition == 1) {
            insertPercentage()
        }
        Log.i("res", "cal " + defaultGoal + " " + maxProgress + " " + valPercentage)
    }

    /**
     * Runs only inside the connectivity check. A zero value skips the append and writes the record
     * unchanged.
     */
    private fun insertStatistics(value: Int) {
        Utils.isInternetOn(this) {
            val databaseReference =
                Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!)
                    .child(habitDetail.dbuniqueid).child("habitstatics")
            if (value != 0) {
                habitStatistics.apply {
                    // Values and timestamps are kept as parallel "$"-joined lists, so the nth
                    // value matches the nth timestamp.
                    if (habitStatistics?.habithistoryvalues!!.isEmpty()) {
                        habithistoryvalues = value.toString()
                        habithistorytimestamp = System.currentTimeMillis().toString()
                    } else {
                        // In "$$value" the first $ is literal and the second starts the template,
                        // so "3" becomes "3$5" when 5 is added.
                        habithistoryvalues += "$$value"
                        habithistorytimestamp += "$" + System.currentTimeMillis().toString()
                    }
                    // Still the percent from before this addition; insertPercentage overwrites it
                    // after recalculating.
                    habitcompletionpercent = valPercentage.toLong()
                }
            }
            // Node path is HabitReminderList/<uid>/<dbuniqueid>/habitstatics/<date string>, one
            // record per day.
            databaseReference.child(Utils.getCalenderDayToStringDate(date!!))
                .setValue(habitStatistics).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.i("res", "insert stat success")
                    } else {
                        Log.i("res", "insert stat failure")
                    }
                }
            // Called right after the write is queued, not in its completion listener; it
            // recomputes with the new value and triggers the second write.
            calculateStatValue(1)
        }
    }

    /**
     * On success it updates the in-memory habit and closes the screen through onBackPressed, so
     * the caller receives the new statistics. On failure the screen stays open.
     */
    private fun insertPercentage() {
        val databaseReference =
            Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!)
                .child(habitDetail.dbuniqueid).child("habitstatics")
        habitStatistics?.apply {
            habitcompletionpercent = valPercentage.toLong()
        }
        databaseReference.child(Utils.getCalenderDayToStringDate(date!!)).setValue(habitStatistics)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    updateStatisticsToHabitDetail()
                    Toast.makeText(
                        this,
                        habitDetail.habitname + " goal added",
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                    Log.i("res", "insert stat percent success")
                } else {
                    showShortToast(habitDetail.habitname + " goal not saved")
                    Log.i("res", "insert stat percent failure")
                }
            }
    }

    /**
     * Keeps habitDetail.habitstatics in step with habitStatistics by copying fields into the
     * record with the same date, or appending it when none matches or the list is null.
     */
    internal fun updateStatisticsToHabitDetail() {
        if (habitDetail.habitstatics != null && habitDetail.habitstatics?.any {
                it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate
            } == true) {
            habitDetail.habitstatics?.firstOrNull {
                it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate
            }.apply {
                this?.habithistoryvalues = habitStatistics.habithistoryvalues
                this?.habitcompletionpercent = habitStatistics.habitcompletionpercent
                this?.habithistorytimestamp = habitStatistics.habithistorytimestamp
            }
        } else {
            if (habitDetail.habitstatics == null) {
                val mTempList: ArrayList<HabitStatisticsDetail> = ArrayList()
                mTempList.add(habitStatistics)
                habitDetail.habitstatics = mTempList
            } else {
                habitDetail.habitstatics?.add(habitStatistics)
            }
        }
    }

    private fun setListener() {
        binding.imageViewBackHabitDetailRelax.setOnClickListener(this)
        binding.imageViewOptionHabitDetailRelax.setOnClickListener(this)
        binding.buttonSaveHabitDetailChart.setOnClickListener(this)

    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val editHabitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult? ->
            Log.i("res", "editHabitLauncher  " + result?.resultCode)
            if (result?.resultCode == Activity.RESULT_OK) {
                // A delete result is passed straight back to this screen's caller, without the
                // habit JSON.
                if (result.data?.extras?.get("Delete Habit").toString() == "True") {
                    Intent().also {
                        it.putExtra("Delete Habit", "True")
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                } else {
                    // Otherwise the edited habit replaces the current one and initData rebuilds
                    // the screen and the day's record.
                    habitDetail = Gson().fromJson(
                        result.data?.extras?.get("Habit Detail").toString(),
                        HabitDetail::class.java
                    )
                    initData()
                }
            }
        }

    /**
     * Every exit path returns the current habitDetail as JSON with RESULT_OK, whether or not
     * anything changed.
     */
    override fun onBackPressed() {
        Intent().also {
            it.putExtra("Habit Detail", Gson().toJson(habitDetail))
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackHabitDetailRelax -> {
                onBackPressed()
            }

            R.id.imageViewOptionHabitDetailRelax -> {
                // The option sheet reports 1 for history, 2 for add count, 3 for note and 4 for
                // edit.
                BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption {
                    if (it == 1) {
                        val bottomSheetHabitHistory =
                            BottomSheetHabitHistory.getBottomSheetHabitHistory(
                                habitDetail,
                                { mHabitDetail, mPosition ->
                                    habitDetail = mHabitDetail
                                    // The history sheet returns a changed habit, so initData
                                    // re-selects that day's record and recomputes totals.
                                    initData()
                                })!!
                        bottomSheetHabitHistory.show(
                            supportFragmentManager,
                            "BottomSheetHabitHistory"
                        )
                    } else if (it == 2) {
                        val bottomSheetAddCount =
                            BottomSheetAddCount.getBottomSheetAddCount(
                                habitDetail,
                                habitStatistics
                            ) {
                                // The edited record is merged and redisplayed but not written to
                                // the database here, since calculateStatValue gets 0.
                                habitStatistics = it
                                updateStatisticsToHabitDetail()
                                calculateStatValue(0)
                            }!!
                        bottomSheetAddCount.show(
                            supportFragmentManager,
                            "BottomSheetAddCount"
                        )
                    } else if (it == 3) {
                        val bottomSheetShowNote = BottomSheetShowNote.getBottomSheetShowNote(
                            habitDetail.remindertext!![1],
                            habitDetail.habitname
                        )!!
                        bottomSheetShowNote.show(
                            supportFragmentManager,
                            "BottomSheetShowNote"
                        )
                    } else if (it == 4) {
                        editHabitLauncher.launch(
                            Intent(this, EditHabitActivity::class.java).apply {
                                putExtra("Habit Detail", Gson().toJson(habitDetail))
                            })
                    }
                }!!.show(supportFragmentManager, "BottomSheetHabitDetailOption")
            }

            R.id.buttonSaveHabitDetailChart -> {
                if (Utils.isInternetAvailable(this)) {
                    // Decimal input is cut at the first point, so "2.7" becomes "2" before
                    // validation.
                    if (binding.editTextHabitDetatailChartEnterValue.text!!.toString().contains(".")) {
                        binding.editTextHabitDetatailChartEnterValue.setText(
                            binding.editTextHabitDetatailChartEnterValue.text?.split(
                                "."
                            )?.get(0)
                        )
                    }
                    // An empty field leaves without saving anything.
                    if (binding.editTextHabitDetatailChartEnterValue.text!!.isEmpty()) {
                        onBackPressed()
                    } else if (binding.editTextHabitDetatailChartEnterValue.replaceValues() <= 0) {
                        binding.editTextHabitDetatailChartEnterValue.showSnakbar(getString(R.string.value_should_be_minimum_1))
                    } else {
                        // By this point the text holds no decimal point and has passed the minimum
                        // check.
                        insertStatistics(binding.editTextHabitDetatailChartEnterValue.text.toString().toInt())
                    }
                } else {
                    // Without connectivity nothing is saved and the screen stays open.
                    Utils.dialogNoInternet(this)
                }
            }
        }
    }
}
