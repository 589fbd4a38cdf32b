/*
 * Shows and edits one day's progress on a count-based habit and saves it to Firebase Realtime
 * Database. The habit and the day arrive as JSON strings in the launching intent.
 * getHabitStatistics picks that day's entry, calculateStatValue sums its "$"-separated history
 * into a running total, and calculateGoal turns the total into a capped percentage for the
 * progress view. Quick-add buttons and undo change the working habitStatistics through
 * insertStatistics, while bottom sheets can replace it. On Done the entry is written under the
 * user's habit node, merged back into habitDetail, and the whole habit is returned to the caller
 * as JSON.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailHydrateBinding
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
 * Every clickable view is handled by this activity's own onClick, which setListener wires up.
 */
class HabitDetailHydrateActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityHabitDetailHydrateBinding
    internal lateinit var habitDetail: HabitDetail
    /**
     * Set when a bottom sheet reports a change; together with the total differing from
     * initialValue, it decides whether Done saves or just closes.
     */
    internal var dataChange = false
    var date: CalendarDay? = null
    /**
     * Holds two meanings in turn: a button first sets it to the amount to add, then
     * calculateStatValue overwrites it with the day's total of all history entries.
     */
    private var defaultGoal = 0
    /**
     * The day's total when the screen opened, compared with defaultGoal when Done is pressed.
     */
    private var initialValue = 0
    /**
     * The habit's goal value truncated to Int; it is the progress view's maximum and the divisor
     * for the percentage.
     */
    private var maxProgress = 0
    private var valPercentage = 0
    var habitStatistics = HabitStatisticsDetail()
    var firstHabitStatistics = HabitStatisticsDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailHydrateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are read as JSON strings. date must be set before getHabitStatistics, which
        // looks up the entry by its formatted date, and that must run before calculateInitialValue
        // reads the history values.
        date = Gson().fromJson(intent.extras?.get("Day").toString(), CalendarDay::class.java)
        habitDetail = Gson().fromJson(intent.extras?.get("Habit Detail").toString(), HabitDetail::class.java)
        getHabitStatistics()
        calculateInitialValue()
        initData()
        setListener()
    }

    private fun calculateInitialValue() {
        initialValue = 0
        // Sums the "$"-separated amounts, so "5$10$15" gives 30; an empty history gives 0.
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
            val separated = habitStatistics.habithistoryvalues!!.split("$")
            var cal = 0
            for (each in separated) {
                cal += each.toInt()
            }
            initialValue = cal
        } else {
            initialValue = 0
        }
    }

    internal fun getHabitStatistics() {
        val item = habitDetail.habitstatics
        // Matches the day by comparing each stored create date with date formatted by
        // Utils.getCalenderDayToStringDate; the first match is used.
        if (item != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
            habitStatistics = HabitStatisticsDetail()
            val obj = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            // Fields are copied into a new object, so changes to habitStatistics do not reach the
            // entry inside habitDetail until updateStatisticsToHabitDetail copies them back.
            habitStatistics.habitstaticcreatedate = obj.habitstaticcreatedate
            habitStatistics.habitcompletionpercent = obj.habitcompletionpercent
            habitStatistics.habithistorytimestamp = obj.habithistorytimestamp
            habitStatistics.habithistoryvalues = obj.habithistoryvalues

            //second, separate copy of the same day's statistics
            firstHabitStatistics = HabitStatisticsDetail()
            // This is a second independent object built from the same entry, so edits to
            // habitStatistics leave this baseline untouched.
            val obj1 = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            firstHabitStatistics.habitstaticcreatedate = obj1.habitstaticcreatedate
            firstHabitStatistics.habitcompletionpercent = obj1.habitcompletionpercent
            firstHabitStatistics.habithistorytimestamp = obj1.habithistorytimestamp
            firstHabitStatistics.habithistoryvalues = obj1.habithistoryvalues

        } else {
            // No entry exists for this day yet, so an empty one is started, keyed by the formatted
            // date, which a later save creates in the database.
            habitStatistics = HabitStatisticsDetail()
            habitStatistics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
            firstHabitStatistics = HabitStatisticsDetail()
            firstHabitStatistics.habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
        }
    }

    internal fun initData() {
        binding.textViewHabitDetailHydrateTitle.text = habitDetail.habitname
        binding.textViewUnitHabitDetailHydrate.text = habitDetail.habitgoalunit
        // The label reads the today string when date equals CalendarDay.today(), and the formatted
        // date otherwise.
        if (CalendarDay.today() == date) {
            binding.textViewDateHabitDetailHydrate.setText(R.string.today)
        } else {
            binding.textViewDateHabitDetailHydrate.text = Utils.getCalenderDayToStringDate(date!!)
        }
        maxProgress = habitDetail.habitgoalvalue.toInt()
        binding.mprogressViewHabitDetailHydrate.maxValue = maxProgress
        binding.textViewCountHabitDetailHydrate.text = "$defaultGoal/$maxProgress"
        calculateStatValue(0) //0 as no percentage insert flag
    }

    /**
     * flag is passed on to calculateGoal: 1 also writes the new percentage into habitStatistics,
     * and 0 only refreshes the views.
     */
    internal fun calculateStatValue(flag: Int) {
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
            val separated = habitStatistics.habithistoryvalues!!.split("$")
            var cal = 0
            for (each in separated) {
                cal += each.toInt()
            }
            defaultGoal = cal
        } else {
            defaultGoal = 0
        }

        //calculate goal
        calculateGoal(flag)
    }

    private fun calculateGoal(flag: Int) {
        binding.textViewCountHabitDetailHydrate.text = "$defaultGoal/$maxProgress"
        // Integer percentage of the goal, capped at 100: with a goal of 64 and a total of 15, 1500
        // / 64 gives 23, while a total of 70 gives 100.
        valPercentage = if (defaultGoal >= maxProgress) {
            maxProgress * 100 / maxProgress
        } else {
            (defaultGoal * 100 / maxProgress)
        }
        // The progress view gets the raw total, not the percentage, because its maximum is
        // maxProgress.
        binding.mprogressViewHabitDetailHydrate.progress = defaultGoal
        binding.textViewHabitDetailHydratePercentage.text = "$valPercentage%"
        if (flag == 1) {
            //for select a value insert percentage in api insert block
            insertPercentage()
        }
        Log.i("res", "cal $defaultGoal $maxProgress $valPercentage")
    }

    /*+++++++++++++++ update data ++++++++++*/
    private fun insertStatistics(flag: Int) {
        // flag 0 removes the latest entry and flag 1 appends defaultGoal as a new one. Values and
        // timestamps are kept as parallel "$"-separated lists, so both are trimmed or extended
        // together.
        when (flag) {
            0 -> {
                //undo clicked
                if (habitStatistics.habithistoryvalues!!.contains("$")) {
                    // Drops everything from the last "$" on: "5$10$15" becomes "5$10", and the
                    // timestamp list loses its last value the same way.
                    habitStatistics.habithistoryvalues = habitStatistics.habithistoryvalues!!.substring(0, habitStatistics.habithistoryvalues!!.lastIndexOf("$"))
                    habitStatistics.habithistorytimestamp = habitStatistics.habithistorytimestamp!!.substring(0, habitStatistics.habithistorytimestamp!!.lastIndexOf("$"))
                } else {
                    // A single entry contains no "$", so both lists are emptied instead; an
                    // already empty history is left as it is.
                    if (habitStatistics.habithistoryvalues!!.isNotEmpty()) {
                        habitStatistics.habithistoryvalues = ""
                        habitStatistics.habithistorytimestamp = ""
                        habitStatistics.habitcompletionpercent = valPercentage.toLong()
                    }
                }
            }
            1 -> {
                //any value selected
                if (habitStatistics.habithistoryvalues!!.isEmpty()) {
                    // defaultGoal here is still the amount set by the tapped button, not the day's
                    // total.
                    habitStatistics.habithistoryvalues = defaultGoal.toString()
                    habitStatistics.habithistorytimestamp = System.currentTimeMillis().toString()
                } else {
                    habitStatistics.habithistoryvalues = habitStatistics.habithistoryvalues + "$" + defaultGoal
                    habitStatistics.habithistorytimestamp = habitStatistics.habithistorytimestamp + "$" + System.currentTimeMillis()
                }
                // This percentage is from before the new entry; calculateStatValue(1) below
                // recomputes the total, and insertPercentage overwrites it.
                habitStatistics.habitcompletionpercent = valPercentage.toLong()
            }
        }
        calculateStatValue(1)// 1 as insert percentage flag
    }

    /*+++++++++++++++ update goal percentage +++++++++++*/
    private fun insertPercentage() {
        habitStatistics.habitcompletionpercent = valPercentage.toLong()
    }

    /*++++++++++++++++++++++ update data to database in habitstatistics +++++++++++++++++++*/
    private fun updateData() {
        // The day's entry lives at HabitReminderList, then the user id, the habit's dbuniqueid,
        // habitstatics and the formatted date; setValue replaces whatever is stored there.
        val habitDateStatisticsCR = Firebase.database.getReference("HabitReminderList").
        child(Firebase.auth.currentUser?.uid!!).
        child(habitDetail.dbuniqueid).
        child("habitstatics")

        showProgressbar()

        // Only after a successful write is the entry merged into habitDetail and the screen closed
        // through onBackPressed, which returns the updated habit; on failure the screen stays open
        // with its unsaved edits.
        habitDateStatisticsCR.child(Utils.getCalenderDayToStringDate(date!!)).setValue(habitStatistics).addOnCompleteListener() {
            if (it.isSuccessful) {
                hideProgressbar()
                Toast.makeText(this, habitDetail.habitname + " goal added", Toast.LENGTH_SHORT).show()
                updateStatisticsToHabitDetail()
                this.onBackPressed()
                Log.i("res", "insert stat success")
            } else {
                hideProgressbar()
                showShortToast(habitDetail.habitname + " goal not saved")
                Log.i("res", "insert stat failure")
            }
        }
    }
    /*++++++++++++++++++++++++ update value in habit statistics ++++++++++++*/
    internal fun updateStatisticsToHabitDetail() {
        // Looks up the entry by create date. An existing entry gets the three changed fields
        // copied in. Otherwise the working object itself is added, and the list is created when it
        // is null.
        if(habitDetail.habitstatics!=null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }){
            val obj=habitDetail.habitstatics!!.first { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate  }
            obj.habithistoryvalues=habitStatistics.habithistoryvalues
            obj.habitcompletionpercent=habitStatistics.habitcompletionpercent
            obj.habithistorytimestamp=habitStatistics.habithistorytimestamp
        }else{
           if(habitDetail.habitstatics==null){
               val ls:ArrayList<HabitStatisticsDetail> = ArrayList()
               ls.add(habitStatistics)
               habitDetail.habitstatics=ls
           }else{
               habitDetail.habitstatics!!.add(habitStatistics)
           }
        }
    }
    /*+++++++++++++++++++++++ set listener for view ++++++++++++++*/
    private fun setListener() {
        binding.imageViewBackHabitDetailHydrate.setOnClickListener(this)
        binding.imageViewUndoHabitDetailHydrate.setOnClickListener(this)
        binding.imageViewOptionHabitDetailHydrate.setOnClickListener(this)
        binding.buttonHabitDetailHydrateFive.setOnClickListener(this)
        binding.buttonHabitDetailHydrateTen.setOnClickListener(this)
        binding.buttonHabitDetailHydrateFifteen.setOnClickListener(this)
        binding.buttonHabitDetailHydrateOther.setOnClickListener(this)
        binding.buttonDoneHabitDetailHydrate.setOnClickListener(this)
    }

    /*++++++++++++++++++++++++++++++++++++ backpress function++++++++++++*/
    override fun onBackPressed() {
        // Returns the whole habit, serialized with Gson under the same key it arrived with, so the
        // caller can replace its copy.
        val intent = Intent()
        intent.putExtra("Habit Detail", Gson().toJson(habitDetail))
        setResult(RESULT_OK, intent)
        finish()
    }
    /*++++++++++++++++++++++ click listener++++++++++++++++++++++++++++++*/
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackHabitDetailHydrate -> {
                this.onBackPressed()
            }
            R.id.imageViewOptionHabitDetailHydrate -> {
                val bottomSheetHabitDetailOption = BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption { action ->
                    if (action == 1) {
                        // The history sheet hands back a habit detail. The day's statistics and
                        // views are rebuilt from it, and flag records whether anything changed.
                        val data = BottomSheetHabitHistory.getBottomSheetHabitHistory(habitDetail) { details, flag ->
                            habitDetail = details
                            getHabitStatistics()
                            initData()
                            if (flag) {
                                dataChange = true
                            }
                        }
                        data!!.show(supportFragmentManager, "BottomSheetHabitHistory")
                    } else if (action == 2) {
                        // This sheet adds to the working statistics. Its result replaces them and
                        // is merged into habitDetail right away.
                        val bottomSheetAddMinutes = BottomSheetAddCount.getBottomSheetAddCount(habitDetail, habitStatistics) { stat ->
                            habitStatistics = stat
                            updateStatisticsToHabitDetail()
                            calculateStatValue(0)
                            dataChange = true
                        }
                        bottomSheetAddMinutes!!.show(supportFragmentManager, "BottomSheetAddCount")
                    } else if (action == 3) {
                        // The note shown is the second element of remindertext.
                        val remindertext = BottomSheetShowNote.getBottomSheetShowNote(habitDetail.remindertext!![1], habitDetail.habitname)
                        remindertext!!.show(supportFragmentManager, "BottomSheetShowNote")
                    } else if (action == 4) {
                        // The edit screen's result comes back through editHabitLauncher.
                        editHabitLauncher.launch(Intent(this, EditHabitActivity::class.java).apply {
                            putExtra("Habit Detail", Gson().toJson(habitDetail))
                        })
                    }
                }
                bottomSheetHabitDetailOption!!.show(supportFragmentManager, "BottomSheetHabitDetailOption")
            }
            R.id.imageViewUndoHabitDetailHydrate -> {
                //undo click
                insertStatistics(0)
            }
            R.id.buttonHabitDetailHydrateFive -> {
                // Each quick-add button sets the amount to add before insertStatistics(1) appends
                // it to the history.
                defaultGoal = 5
                insertStatistics(1)
            }
            R.id.buttonHabitDetailHydrateTen -> {
                defaultGoal = 10
                insertStatistics(1)
            }
            R.id.buttonHabitDetailHydrateFifteen -> {
                defaultGoal = 15
                insertStatistics(1)
            }
            R.id.buttonHabitDetailHydrateOther -> {
                //other value
                val bottomSheetAddHydrateCount = BottomSheetAddCount.getBottomSheetAddCount(habitDetail, habitStatistics) { stat ->
                    habitStatistics = stat
                    // Unlike the add sheet in the option menu, this path does not merge into
                    // habitDetail here; that happens in updateData after a successful save.
                    calculateStatValue(0)
                    dataChange = true
                }
                bottomSheetAddHydrateCount!!.show(supportFragmentManager, "BottomSheetAddCount")
            }
            R.id.buttonDoneHabitDetailHydrate -> {
                //done clicked
                if (dataChange || defaultGoal != initialValue) {
                    // Without a connection a dialog is shown, nothing is saved, and the screen
                    // stays open.
                    if (Utils.isInternetAvailable(this)) {
                        updateData()
                    } else {
                        Utils.dialogNoInternet(this)
                    }
                } else {
                    this.finish()
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher already exists before the activity
     * starts.
     */
    private val editHabitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Log.i("res", "editHabitLauncher  ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            // A deleted habit is passed straight up to this screen's caller with the same "Delete
            // Habit" flag, and this screen closes.
            if (result.data?.extras?.get("Delete Habit").toString() == "True") {
                val intent = Intent()
                intent.putExtra("Delete Habit", "True")
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // An edited habit replaces the local copy; the day's statistics are reloaded
                // from it before the display is refreshed.
                val habitData: String? = result.data?.extras?.get("Habit Detail").toString()
                habitDetail = Gson().fromJson(habitData, HabitDetail::class.java)
                getHabitStatistics()
                initData()
            }
        }
    }
}
