/*
 * Shows and edits one day's progress on a counted habit; the day and the habit arrive as JSON
 * extras, and the habit goes back as JSON in the result. A day's progress is a
 * HabitStatisticsDetail whose habithistoryvalues and habithistorytimestamp are parallel
 * '$'-separated lists, one entry per addition, and the count shown is the sum of the values. The
 * plus, minus and I-did-it buttons and the add-count sheet change that record. After each change,
 * calculateStatValue re-sums it and calculateGoal redraws the count, progress bar and percent.
 * This class writes to Firebase only from Done, which merges the saved record into habitDetail and
 * returns it.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailIdigitBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.Utils
import com.app.productive.util.showShortToast
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Acts as its own click listener; onClick dispatches on view id for the six views registered in
 * setListener.
 */
class HabitDetailiDigitActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityHabitDetailIdigitBinding
    /**
     * Goal value from habitDetail; the count is shown against it, and the percent is capped at 100
     * once the sum reaches it.
     */
    private var maxProgress = 0
    /**
     * Current summed count for the day, recomputed by calculateStatValue; the I-did-it handler
     * briefly overwrites it with the remaining amount before insertStatistics(2) appends it.
     */
    private var defaultGoal = 0
    /**
     * Whole-number percent from 0 to 100 set by calculateGoal, copied into habitcompletionpercent
     * when mode is 1 or by insertPercentage.
     */
    private var valPercentage = 0
    lateinit var habitDetail: HabitDetail
    var habitStatistics: HabitStatisticsDetail = HabitStatisticsDetail()

    /**
     * Sum of the day's values when the screen opened; Done compares the current sum with it to
     * decide whether anything needs saving.
     */
    private var initialValue = 0
    /**
     * Set when a sheet reports a change, so Done saves even if the sum happens to equal
     * initialValue.
     */
    var dataChange = false
    /**
     * True once the sum reaches maxProgress; while true, the I-did-it button does nothing.
     */
    private var isClickDid = false
    var date: CalendarDay? = null
    var firstHabitStatistics: HabitStatisticsDetail = HabitStatisticsDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailIdigitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are read as JSON text, with the template turning the stored extra into a
        // string first; date is later used with !!, so it must parse to a day.
        date = Gson().fromJson("${intent.extras?.get("Day")}", CalendarDay::class.java)
        habitDetail = Gson().fromJson("${intent.extras?.get("Habit Detail")}", HabitDetail::class.java)

        // Order matters: the day's record must be loaded before calculateInitialValue sums it and
        // before initData draws it.
        loadHabitStatistics()
        calculateInitialValue()
        initData()
        setListener()


    }

    /**
     * Sums the '$'-separated entries, e.g. "1$1$3" gives 5. habithistoryvalues must be non-null
     * and every entry an integer, or !! or toInt throws. An empty string skips the split, because
     * splitting it yields one empty entry that toInt cannot parse.
     */
    private fun calculateInitialValue() {
        initialValue = 0
        if (habitStatistics.habithistoryvalues?.length!! > 0) {
            for (s in habitStatistics.habithistoryvalues?.split("$")!!) {
                initialValue += s.toInt()
            }
        } else
            initialValue = 0
    }

    fun loadHabitStatistics() {
        // Finds the stored record whose date string matches the shown day, formatted by the same
        // Utils call that updateData uses as the Firebase key.
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
            // Two separate objects are built from the same record: habitStatistics is edited by
            // the plus, minus and I-did-it buttons and the add-count sheet, while
            // firstHabitStatistics keeps the values as loaded.
            habitStatistics =
                HabitStatisticsDetail().apply {
                    // first cannot fail here, because the any check above already found a match.
                    val mHabitStatistics = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }

                    habitstaticcreatedate = mHabitStatistics.habitstaticcreatedate
                    habitcompletionpercent = mHabitStatistics.habitcompletionpercent
                    habithistorytimestamp = mHabitStatistics.habithistorytimestamp
                    habithistoryvalues = mHabitStatistics.habithistoryvalues
                }
            firstHabitStatistics = HabitStatisticsDetail().apply {
                val mHabitStatistics = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }

                habitstaticcreatedate = mHabitStatistics.habitstaticcreatedate
                habitcompletionpercent = mHabitStatistics.habitcompletionpercent
                habithistorytimestamp = mHabitStatistics.habithistorytimestamp
                habithistoryvalues = mHabitStatistics.habithistoryvalues
            }
        } else {
            // No record for this day: start from a blank record carrying only the date string,
            // which is also the key used on save.
            habitStatistics =
                HabitStatisticsDetail().apply {
                    habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
                }
            firstHabitStatistics =
                HabitStatisticsDetail().apply {
                    habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
                }
        }
    }

    fun initData() {

        binding.textViewHabitDetailiDigitTitle.text = habitDetail.habitname
        binding.textViewUnitHabitDetailiDigit.text = habitDetail.habitgoalunit
        if (CalendarDay.today() == date) {
            binding.textViewDateHabitDetailiDigit.setText(R.string.today)
        } else {
            binding.textViewDateHabitDetailiDigit.text =
                Utils.getCalenderDayToStringDate(date!!)
        }

        // maxProgress must be set before calculateStatValue runs, since it compares the sum with
        // it.
        maxProgress = habitDetail.habitgoalvalue.toInt()
        binding.mprogressViewHabitDetailiDigit.setMaxValue(maxProgress)
        // This text uses the previous defaultGoal; calculateStatValue(0) below replaces it with
        // the recomputed sum.
        binding.textViewCountHabitDetailIdigit.setText(defaultGoal.toString() + "/" + maxProgress.toString())

        // Mode 0 redraws without touching the stored percent.
        calculateStatValue(0)

    }

    /**
     * Re-sums habithistoryvalues into defaultGoal, sets isClickDid and redraws. mode is passed on
     * to calculateGoal, where 1 also stores the percent in habitStatistics. The same non-null and
     * integer rules apply as in calculateInitialValue.
     */
    fun calculateStatValue(mode: Int) {
        if (habitStatistics.habithistoryvalues?.length!! > 0) {
            var i = 0
            for (s in habitStatistics.habithistoryvalues?.split("$")!!) {
                i += s.toInt()
            }
            isClickDid = i >= maxProgress
            defaultGoal = i
        } else {
            // With no entries, the goal counts as met only when maxProgress is 0 or below.
            isClickDid = 0 >= maxProgress
            defaultGoal = 0
        }
        calculateGoal(mode)
    }

    private fun calculateGoal(mode: Int) {
        // Minus is disabled at zero, where there is no entry left to remove.
        binding.imageViewMinusHabitDetailiDigit.isClickable = defaultGoal != 0
        binding.textViewCountHabitDetailIdigit.setText("$defaultGoal/$maxProgress")
        // Integer division rounds down: 3 of 8 gives 300/8 = 37. The >= check also keeps a goal of
        // 0 from dividing by zero, since a sum of 0 already meets it.
        valPercentage = if (defaultGoal >= maxProgress) {
            100
        } else (defaultGoal * 100) / maxProgress

        binding.mprogressViewHabitDetailiDigit.setProgress(defaultGoal)
        binding.textViewHabitDetailiDigitPercentage.setText(valPercentage.toString() + "%")
        if (mode == 1) {
            insertPercentage()
        }
        Log.i("res", "cal " + defaultGoal.toString() + " " + maxProgress.toString() + " " + valPercentage.toString())
    }

    // when user click add goal
    // 0 - subtract
    // 1 - add
    // 2 - I did it(add the remaining goal)
    private fun insertStatistics(mode: Int) {
        // Every mode keeps values and timestamps in step, one '$' in each per entry, so the last
        // timestamp is removed together with the last value.
        when (mode) {
            0 -> {
                habitStatistics.apply {
                    // Several entries: drop the last one from both lists, e.g. "1$1$3" becomes
                    // "1$1".
                    if (habithistoryvalues!!.contains("$")) {
                        habithistoryvalues = habithistoryvalues!!.substring(0, habithistoryvalues!!.lastIndexOf("$"))
                        habithistorytimestamp = habithistorytimestamp!!.substring(0, habithistorytimestamp!!.lastIndexOf("$"))
                    } else if (habithistoryvalues!!.length > 0) {
                        habithistoryvalues = ""
                        habithistorytimestamp = ""
                        habitcompletionpercent = valPercentage.toLong()

                    }

                }
            }
            1 -> {
                habitStatistics.apply {
                    // The first entry has no separator.
                    if (habithistoryvalues!!.length == 0) {
                        habithistoryvalues = "1"
                        habithistorytimestamp = System.currentTimeMillis().toString()
                    } else {
                        // Each plus appends an entry of 1 with the current time, e.g. "3" becomes
                        // "3$1".
                        habithistoryvalues = habithistoryvalues + "$" + "1"
                        habithistorytimestamp = habithistorytimestamp + "$" + System.currentTimeMillis().toString()
                    }
                    habitcompletionpercent = valPercentage.toLong()
                }
            }
            2 -> {
                habitStatistics.apply {
                    if (habithistoryvalues!!.length == 0) {
                        // defaultGoal holds the remaining amount set by the I-did-it handler. With
                        // a goal of 8 and a sum of 5 it is 3, so "5" becomes "5$3" and the re-sum
                        // reaches 8, or 100%.
                        habithistoryvalues = defaultGoal.toString()
                        habithistorytimestamp = System.currentTimeMillis().toString()
                    } else {
                        habithistoryvalues = habithistoryvalues + "$" + (defaultGoal).toString()
                        habithistorytimestamp = habithistorytimestamp + "$" + System.currentTimeMillis().toString()
                    }

                    habitcompletionpercent = valPercentage.toLong()
                }
            }
        }

        // Re-sums after the change and, with mode 1, stores the new percent, so any
        // habitcompletionpercent set in the branches above is replaced by the recomputed one.
        calculateStatValue(1)


    }

    /**
     * Stores the last computed percent without redrawing.
     */
    private fun insertPercentage() {
        habitStatistics.habitcompletionpercent = valPercentage.toLong()
    }


    private fun updateData() {

        // A signed-in user is required, since the uid is forced with !!. Records live under
        // HabitReminderList, then the user id, the habit's dbuniqueid and habitstatics.
        val databaseReference = Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!)
            .child(habitDetail.dbuniqueid).child(
                "habitstatics"
            )

        showProgressbar()
        // The day's date string is the child key, and setValue replaces whatever record is stored
        // there with habitStatistics.
        databaseReference.child(Utils.getCalenderDayToStringDate(date!!))
            .setValue(habitStatistics).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    hideProgressbar()
                    Toast.makeText(this,
                        habitDetail.habitname + " goal added", Toast.LENGTH_SHORT).show()
                    // Merge into habitDetail before onBackPressed, so the returned JSON includes
                    // the saved day.
                    updateStatisticsToHabitDetail()
                    onBackPressed()
                    Log.i("res", "insert stat success")
                } else {
                    // On failure the screen stays open with the edits in memory, so Done can be
                    // pressed again.
                    hideProgressbar()
                    showShortToast(habitDetail.habitname + " goal not saved")
                    Log.i("res", "insert stat failure")
                }


            }
    }

    /**
     * Matches by date string. An existing record gets the three edited fields copied in. Otherwise
     * habitStatistics itself is appended, so the list holds the same object until habitStatistics
     * is next replaced.
     */
    fun updateStatisticsToHabitDetail() {
        if (habitDetail.habitstatics != null &&
            habitDetail.habitstatics!!.any { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
        ) {
            habitDetail.habitstatics!!.first { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }.apply {
                habithistoryvalues = habitStatistics.habithistoryvalues
                habitcompletionpercent = habitStatistics.habitcompletionpercent
                habithistorytimestamp = habitStatistics.habithistorytimestamp
            }
        } else {
            if (habitDetail.habitstatics == null) {
                val mList = arrayListOf<HabitStatisticsDetail>()
                mList.add(habitStatistics)
                habitDetail.habitstatics = mList

            } else
                habitDetail.habitstatics!!.add(habitStatistics)
        }
    }

    /**
     * All six views route their clicks to onClick below.
     */
    private fun setListener() {
        binding.imageViewBackHabitDetailiDigit.setOnClickListener(this)
        binding.imageViewOptionHabitDetailiDigit.setOnClickListener(this)
        binding.imageViewMinusHabitDetailiDigit.setOnClickListener(this)
        binding.imageViewPlusHabitDetailiDigit.setOnClickListener(this)
        binding.buttonDoneHabitDetailiDigit.setOnClickListener(this)
        binding.buttoniDidItHabitDetailiDigit.setOnClickListener(this)
    }


    /**
     * Reached from the back icon, system back and a successful save. It always returns RESULT_OK
     * with habitDetail as JSON, including any statistics merged by updateStatisticsToHabitDetail
     * even when Done did not save them here.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("Habit Detail", Gson().toJson(habitDetail))
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackHabitDetailiDigit -> onBackPressed()
            R.id.imageViewOptionHabitDetailiDigit -> {

                // The options sheet reports a choice from 1 to 4: history, add count, note or
                // edit.
                val bottomSheetHabitHistory =
                    BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption { i ->
                        when (i) {
                            1 -> {
                                Log.i("res", "habit stat " + Gson().toJson(habitDetail.habitstatics))
                                // The history sheet returns a possibly changed habitDetail and a
                                // flag; the day's record is reloaded from it, and the flag marks
                                // the change for Done.
                                BottomSheetHabitHistory.getBottomSheetHabitHistory(habitDetail) { mHabitDetail, yes ->
                                    habitDetail = mHabitDetail
                                    loadHabitStatistics()
                                    initData()
                                    if (yes)
                                        dataChange = true
                                }!!.show(supportFragmentManager, "BottomSheetHabitHistory")

                            }
                            2 -> {
                                // The add-count sheet works on the current habitStatistics and
                                // returns the record to use; that record is merged into
                                // habitDetail, redrawn with mode 0 and flagged for Done.
                                BottomSheetAddCount.getBottomSheetAddCount(
                                    habitDetail,
                                    habitStatistics
                                ) { habitStat ->
                                    habitStatistics = habitStat
                                    updateStatisticsToHabitDetail()
                                    calculateStatValue(0)
                                    dataChange = true
                                }!!.show(supportFragmentManager, "BottomSheetAddCount")

                            }

                            3 -> {
                                // Shows the second element of remindertext as the note, titled
                                // with the habit name.
                                BottomSheetShowNote.getBottomSheetShowNote(
                                    habitDetail.remindertext!![1], habitDetail.habitname
                                )!!
                                    .show(supportFragmentManager, "BottomSheetShowNote")

                            }

                            // Custom habits, marked by category id "-1", open a different editor;
                            // both editors get habitDetail as JSON and report back through
                            // editHabitLauncher.
                            4 -> {

                                // ---- if custom habit is selected
                                if (habitDetail.habitcategoryid == "-1") {
                                    val intent = Intent(this, EditCustomHabitActivity::class.java)
                                    intent.putExtra(
                                        "Habit Detail",
                                        Gson().toJson(habitDetail)
                                    )
                                    editHabitLauncher.launch(intent)
                                } else {
                                    val intent =
                                        Intent(this@HabitDetailiDigitActivity, EditHabitActivity::class.java)
                                    intent.putExtra(
                                        "Habit Detail",
                                        Gson().toJson(habitDetail)
                                    )
                                    editHabitLauncher.launch(intent)
                                }
                            }
                        }
                    }
                bottomSheetHabitHistory!!.show(supportFragmentManager, "BottomSheetHabitDetailOption")
            }

            R.id.imageViewMinusHabitDetailiDigit -> insertStatistics(0)

            R.id.imageViewPlusHabitDetailiDigit -> insertStatistics(1)

            R.id.buttonDoneHabitDetailiDigit -> {
                // Nothing to save: finish without setResult, so the caller gets RESULT_CANCELED.
                // Example: open at 5, press plus then minus, and the sum is back to 5 with no
                // sheet having changed anything.
                if (!dataChange && (defaultGoal == initialValue))
                    finish()
                else {
                    // Saving needs a connection; without one, a dialog is shown and the edits stay
                    // on screen.
                    if (Utils.isInternetAvailable(this)) {
                        updateData()
                    } else
                        Utils.dialogNoInternet(this)
                }
            }

            R.id.buttoniDidItHabitDetailiDigit -> {
                // Acts only while the goal is unmet; otherwise the click is ignored.
                if (isClickDid.equals(false)) {
                    // Turns defaultGoal into the remaining amount for insertStatistics(2), which
                    // re-sums afterwards so defaultGoal is the real total again.
                    defaultGoal = maxProgress - defaultGoal
                    insertStatistics(2)
                }
            }

        }
    }

    //Habit is edited
    private val editHabitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "editHabitLauncher  " + result.resultCode)
            // Registered as a property, so it exists before the activity starts, as the Activity
            // Result API requires; results other than RESULT_OK are ignored.
            if (result.resultCode == Activity.RESULT_OK) {

                val habitDelete = result.data?.extras?.get("Delete Habit")
                // A deletion is passed straight up to the caller with its own Delete Habit extra
                // instead of the habit JSON.
                if ("$habitDelete" == "True") {
                    val intent = Intent()
                    intent.putExtra("Delete Habit", "True")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // habitDetail is replaced, the day's current statistics are carried into it and
                    // reloaded, and the stored percent is recalculated for the edited goal.
                    habitDetail = Gson().fromJson(
                        "${result.data?.extras?.get("Habit Detail")}",
                        HabitDetail::class.java
                    )
                    updateStatisticsToHabitDetail()
                    loadHabitStatistics()
                    initData()
                    insertPercentage()

                }

            }
        }


}
