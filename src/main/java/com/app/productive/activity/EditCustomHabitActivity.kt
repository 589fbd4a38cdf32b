/*
 * Edits one existing habit that arrives as JSON in the intent, saves the changes to Firebase
 * Realtime Database under HabitReminderList, the user's uid and the habit's dbuniqueid, and
 * reschedules its reminders. onCreate calls initData, which fills the views from habitDetail and
 * seeds the editable state fields. Click handlers and dialogs then change those fields, and
 * frequency choices round-trip through SetFrequencyActivity and come back via setFrequency. Saving
 * validates the goal, then updateHabit recomputes statistic percentages, stores numberofday as
 * seconds, hands a millisecond copy to ReminderUtils and writes selected children. Only after a
 * successful write is the habit returned to the caller as JSON.
 */
package com.app.productive.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.adapter.CreateHabitColorAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityCreateCustomHabitBinding
import com.app.productive.dialogfragment.BottomSheetSelectIcon
import com.app.productive.dialogfragment.BottomSheetSelectSound
import com.app.productive.dialogfragment.DialogSelectTime
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.replaceValues
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditCustomHabitActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityCreateCustomHabitBinding
    lateinit var createCustomHabitColorAdapter: CreateHabitColorAdapter

    /**
     * Parsed on first access, which is initData during onCreate, from the "Habit Detail" extra.
     * The same instance is mutated by dialogSelectUnit and updateHabit and serialized back in
     * saveHabit, so it carries the edits.
     */
    private val habitDetail: HabitDetail by lazy {
        val gson = Gson()
        gson.fromJson(intent.extras?.get("Habit Detail").toString(), HabitDetail::class.java)
    }

    /**
     * Holds "Daily", "Monthly" or "Remind Me Once". These same strings are sent to and read back
     * from SetFrequencyActivity and stored as repeatcat, so they must match exactly.
     */
    private var frequencyType = "Daily"
    /**
     * Integer produced by DaysOfWeek, used only when frequencyType is "Daily". 0 is what it holds
     * before setInitFrequency fills it, and the Daily click sends 127 in its place.
     */
    private var dailyDOW = 0
    private var monthlyDates = ArrayList<CalendarDay>()
    private var remindOnceDate: CalendarDay = CalendarDay.today()
    /**
     * Reminder time of day, 24-hour. The defaults are replaced in setInitFrequency from the stored
     * remindtime, and again by DialogSelectTime.
     */
    private var hour = 8
    private var minute = 10

    private var icon = ""
    private var color = ""
    /**
     * Index into Utils.soundList, read from habitsound as an integer and written back to it as a
     * string on save.
     */
    private var soundPos = 0

    /**
     * Must be registered at construction time, before the activity is started. Only RESULT_OK
     * results are applied; a cancelled SetFrequencyActivity leaves the current frequency
     * untouched.
     */
    private val setFrequencyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "setFrequencyLauncher  ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                setFrequency(result.data)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCustomHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setListener()
    }

    private fun initData() {
        binding.imageViewDeleteCreateCustomHabit.visibility = View.VISIBLE
        // The local icon, color and soundPos copies are what the pickers change. They are only
        // copied into habitDetail inside updateHabit, so backing out discards them.
        icon = habitDetail.habiticon.toString()
        color = habitDetail.habitcolor.toString()
        // habitsound is stored as a numeric string, for example "3" gives soundPos 3 and shows
        // Utils.soundList[3].name.
        soundPos = habitDetail.habitsound?.toInt()!!

        binding.buttonSaveCreateCustomHabit.text = getString(R.string.save)
        binding.textViewCreateCustomHabitTitle.text =
            habitDetail.habitname
        binding.edittextCreateCustomHabitName.setText(
            habitDetail.habitname
        )

        binding.texViewHabitGoalTypeCreateCustomHabit.text =
            habitDetail.habitgoalunit
        binding.texViewHabitGoalTypeCreateCustomHabit.setBackgroundColor(
            Color.TRANSPARENT
        )
        binding.editTextHabitGoalCreateCustomHabit.setText(
            habitDetail.habitgoalvalue.toString()
        )
        binding.textViewHabitSoundCreateCustomHabit.text =
            Utils.soundList[soundPos].name
        binding.imageViewHabitGoalIconCreateCustomHabit.setImageResource(
            Utils.getIcon(
                icon
            )
        )
        binding.imageViewHabitIconCreateCustomHabit.setImageResource(
            Utils.getIcon(
                icon
            )
        )
        // color must be a string Color.parseColor accepts, such as "#FF5722". The same string is
        // handed to the color adapter as the current selection.
        setColor(Color.parseColor(color))

        // Index 1 of remindertext holds the note text. updateHabit writes the edited note back
        // into the same index.
        binding.editTextNoteCreateCustomHabit.setText(habitDetail.remindertext!![1])

        // setInitFrequency must run after the views are bound, because it both fills the state
        // fields and marks one of the three frequency tabs as selected.
        setInitFrequency()
        setColorRecyclerView()
    }

    private fun setColorRecyclerView() {
        createCustomHabitColorAdapter = CreateHabitColorAdapter(
            color,
            object : OnRecyclerViewItemClick {
                // The adapter reports the picked color as a string. It is kept in color for saving
                // and parsed again to tint the views.
                override fun onItemClick(name: String) {
                    color = name
                    setColor(Color.parseColor(name))
                }
            })
        binding.recyclerViewSelectColorCreateCustomHabit.adapter = createCustomHabitColorAdapter
    }

    /**
     * Receives an already parsed ARGB int. Background tints go to the two icon circles, and image
     * tints go to the section icons and the edit pencil.
     */
    private fun setColor(color: Int) {

        binding.imageViewHabitGoalIconCreateCustomHabit.backgroundTintList =
            ColorStateList.valueOf(color)
        binding.imageViewHabitGoalCreateCustomHabit.imageTintList =
            ColorStateList.valueOf(color)
        binding.imageViewHabitFrequencyCreateCustomHabit.imageTintList =
            ColorStateList.valueOf(color)
        binding.imageViewDesignYourHabitCreateCustomHabit.imageTintList =
            ColorStateList.valueOf(color)
        binding.imageViewHabitIconEditCreateCustomHabit.imageTintList =
            ColorStateList.valueOf(color)
        binding.imageViewHabitIconCreateCustomHabit.backgroundTintList =
            ColorStateList.valueOf(color)
    }

    /**
     * Clears both isSelected and the background on all three tabs, so that the caller can mark
     * exactly one of them as active afterwards.
     */
    private fun unselectAllFrequency() {
        binding.textViewDailyCreateCustomHabit.isSelected = false
        binding.textViewMonthlyCreateCustomHabit.isSelected = false
        binding.textViewRemindOnceCreateCustomHabit.isSelected = false

        binding.textViewDailyCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        binding.textViewMonthlyCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        binding.textViewRemindOnceCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
    }

    /**
     * Decodes the stored repeatcat/numberofday pair into the state fields. If repeatcat matches
     * none of the three strings, no tab is selected and the defaults stay in place.
     */
    private fun setInitFrequency() {
        unselectAllFrequency()
        when (habitDetail.repeatcat) {
            "Daily" -> {
                frequencyType = "Daily"
                val week = DaysOfWeek(0)
                // numberofday holds the daily value as text. DaysOfWeek(0).numerOfDay turns that
                // text into the integer that DaysOfWeek(dailyDOW) later formats for display.
                dailyDOW = week.numerOfDay(habitDetail.numberofday!!)
                binding.textViewDailyCreateCustomHabit.isSelected = true
                binding.textViewDailyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    DaysOfWeek(dailyDOW).toString(this)
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                // numberofday is a "$"-joined list of timestamps, for example "A$B$C". Each part
                // goes through Utils.getCalenderDayFromMillisOfCurrentMonth, and only the day
                // numbers are shown, such as "5, 12, 20".
                monthlyDates =
                    ArrayList((habitDetail.numberofday!!.split("$")).map {
                        Utils.getCalenderDayFromMillisOfCurrentMonth(
                            it.toLong()
                        )
                    })
                binding.textViewMonthlyCreateCustomHabit.isSelected = true
                binding.textViewMonthlyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                var str = ""
                // Builds a comma-separated list with no separator after the last entry; an empty
                // list leaves the label blank.
                for ((i, e) in monthlyDates.withIndex()) {
                    str += if (i == monthlyDates.size - 1) {
                        e.day.toString()
                    } else {
                        "${e.day}, "
                    }
                }
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text = str
            }
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                // A single timestamp converted by Utils.getCalenderDayFromMillis. It is shown as
                // day-month-year with two-digit day and month, for example day 5, month 3 gives
                // "05-03-" followed by the year.
                remindOnceDate = Utils.getCalenderDayFromMillis(habitDetail.numberofday!!.toLong())
                binding.textViewRemindOnceCreateCustomHabit.isSelected = true
                binding.textViewRemindOnceCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    String.format(
                        "%02d-%02d-${remindOnceDate.year}",
                        remindOnceDate.day,
                        remindOnceDate.month
                    )
            }
        }

        // The callback sets hour and minute from the stored remindtime. It then reformats them
        // from 24-hour to 12-hour text, for example 14 and 5 parse as "14:5" and display as "02:05
        // PM".
        Utils.getHourMinuteFromMillis(habitDetail.remindtime!!) { h, m ->
            hour = h
            minute = m
            val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val sdfNew = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val d: Date = sdf.parse("$hour:$minute")
            binding.textViewHabitRemindTimeCreateCustomHabit.text =
                sdfNew.format(d)
        }
    }

    /**
     * Reads back the extras SetFrequencyActivity returns, using the same keys onClick sends. Only
     * the branch named by "Frequency Type" overwrites its state field; the other two fields keep
     * their earlier values.
     */
    private fun setFrequency(intent: Intent?) {
        unselectAllFrequency()
        when (intent?.extras?.get("Frequency Type")) {
            "Daily" -> {
                frequencyType = "Daily"
                dailyDOW = intent.extras?.get("Frequency Daily DOW") as Int
                binding.textViewDailyCreateCustomHabit.isSelected = true
                binding.textViewDailyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    DaysOfWeek(dailyDOW).toString(this)
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                // Unchecked cast, since the result must carry an ArrayList of CalendarDay under
                // this key.
                monthlyDates =
                    intent.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>
                binding.textViewMonthlyCreateCustomHabit.isSelected = true
                binding.textViewMonthlyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                var str = ""
                for ((i, e) in monthlyDates.withIndex()) {
                    str += if (i == monthlyDates.size - 1) {
                        e.day.toString()
                    } else {
                        "${e.day}, "
                    }
                }
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text = str
            }
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                remindOnceDate = intent.extras?.get("Frequency Remind Once Date") as CalendarDay
                binding.textViewRemindOnceCreateCustomHabit.isSelected = true
                binding.textViewRemindOnceCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    String.format(
                        "%02d-%02d-${remindOnceDate.year}",
                        remindOnceDate.day,
                        remindOnceDate.month
                    )
            }
        }

    }

    /**
     * Success path of the save button. The JSON placed under "Habit Detail" is built only after
     * updateHabit has rewritten numberofday on success, so the caller receives milliseconds for
     * Monthly and Remind Me Once.
     */
    private fun saveHabit() {
        updateHabit {
            val intent = Intent()
            intent.putExtra("Habit Detail", Gson().toJson(habitDetail))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Sums the "$"-separated history values, for example "30$45" gives 75. For the four
     * timer-style screen ids the sum goes through Utils.changeSecToMilliSecond; any other id
     * returns the raw sum.
     */
    private fun calculateStatValue(values: String): Int {
        var stat = 0
        for (s in values.split("$")) {
            stat += s.toInt()
        }
        // habitviewscreenid can be changed by dialogSelectUnit before save, so the conversion
        // applied depends on the unit chosen in this session.
        return when (habitDetail.habitviewscreenid) {
            "player" -> {
                Utils.changeSecToMilliSecond(stat).toInt()
            }
            "sessionTrack" -> {
                Utils.changeSecToMilliSecond(stat).toInt()
            }
            "pulseTimer" -> {
                Utils.changeSecToMilliSecond(stat).toInt()
            }
            "relax" -> {
                Utils.changeSecToMilliSecond(stat).toInt()
            }
            else -> {
                stat
            }
        }
    }

    /**
     * Writes one statistic to HabitReminderList/uid/dbuniqueid/habitstatics/habitstaticcreatedate,
     * replacing that entry. The outcome is only logged, and the main save does not wait for it.
     */
    private fun updatePercentage(habitStatisticsDetail: HabitStatisticsDetail) {
        val myRef = Firebase.database.getReference("HabitReminderList")
        myRef.child(Firebase.auth.currentUser?.uid!!).child(habitDetail.dbuniqueid!!)
            .child("habitstatics")
            .child(habitStatisticsDetail.habitstaticcreatedate!!).setValue(habitStatisticsDetail)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.i("res", "update stat percent success")
                } else {
                    Log.i("res", "update stat percent failure")
                }
            }
    }

    /**
     * The goal is read from the text field, not from habitDetail, because habitgoalvalue is only
     * updated later in updateHabit. For the timer ids it goes through Utils.changeMinToMilliSecond
     * so it is comparable with calculateStatValue.
     */
    private fun calculatePercentage() {
        val goal: Int = when (habitDetail.habitviewscreenid) {
            "player" -> {
                Utils.changeMinToMilliSecond(replaceValues(binding.editTextHabitGoalCreateCustomHabit)).toInt()
            }
            "sessionTrack" -> {
                Utils.changeMinToMilliSecond(replaceValues(binding.editTextHabitGoalCreateCustomHabit)).toInt()
            }
            "pulseTimer" -> {
                Utils.changeMinToMilliSecond(replaceValues(binding.editTextHabitGoalCreateCustomHabit)).toInt()
            }
            "relax" -> {
                Utils.changeMinToMilliSecond(replaceValues(binding.editTextHabitGoalCreateCustomHabit)).toInt()
            }
            else -> {
                replaceValues(binding.editTextHabitGoalCreateCustomHabit)
            }
        }
        // Each statistic is recomputed and written separately, and a null habitstatics skips the
        // step. onClick only reaches this after checking that the goal field's value is above 0.
        habitDetail.habitstatics?.let { habitStats ->
            for (stat in habitStats) {
                if (stat.habithistoryvalues.isNullOrEmpty()) {
                    stat.habitcompletionpercent = 0
                } else {
                    val statValue = calculateStatValue(stat.habithistoryvalues!!)
                    // The percentage is capped at 100 and truncated by integer division. With goal
                    // 10, a value of 4 gives 40 and a value of 15 gives 100; with goal 3, a value
                    // of 2 gives 66.
                    if (statValue >= goal) {
                        stat.habitcompletionpercent = ((goal * 100) / goal).toLong()
                    } else {
                        stat.habitcompletionpercent = ((statValue * 100) / goal).toLong()
                    }
                }
                updatePercentage(stat)
            }
        }
    }

    /**
     * mCallback runs only when the main updateChildren succeeds, which also hides the progress
     * bar. On failure the progress bar is hidden and the screen stays open. Percentages and
     * reminders are sent before the result of that write is known.
     */
    private fun updateHabit(mCallback: () -> Unit) {
        val myRef = Firebase.database.getReference("HabitReminderList")
        val reference = myRef.child(Firebase.auth.currentUser?.uid!!)

        showProgressbar()
        calculatePercentage()

        // The database copy of numberofday is stored in seconds. Monthly joins one value per date
        // with "$", for example 86400000 ms becomes "86400". An unrecognised frequencyType stores
        // an empty string.
        var mNumberofday = ""

        when (frequencyType) {
            "Daily" -> {
                mNumberofday = DaysOfWeek(dailyDOW).numerOfDay()
            }
            "Monthly" -> {
                for ((i, day) in monthlyDates.withIndex()) {
                    mNumberofday += if (i != monthlyDates.size - 1) {
                        "${Utils.getMillisOfCalenderDay(day) / 1000}$"
                    } else {
                        "${Utils.getMillisOfCalenderDay(day) / 1000}"
                    }
                }
            }
            "Remind Me Once" -> {
                mNumberofday =
                    "${(Utils.getMillisOfCalenderDay(remindOnceDate) / 1000)}"
            }
        }

        // Starts from the current instant and only replaces hour and minute. The saved remindtime
        // therefore carries today's date and the current seconds, and is divided by 1000 to get
        // seconds.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        Log.i("res", "time $hour $minute ${calendar.timeInMillis / 1000}")
        habitDetail.apply {
            habitname = binding.edittextCreateCustomHabitName.text.toString()
            habitgoalvalue = replaceValues(binding.editTextHabitGoalCreateCustomHabit).toString()
            // Requires remindertext to be non-null with at least two entries; the trimmed note
            // replaces index 1.
            remindertext!!.set(1, binding.editTextNoteCreateCustomHabit.text.toString().trim())
            habiticon = icon
            habitcolor = color
            habitsound = soundPos.toString()
            repeatcat = frequencyType
            numberofday = mNumberofday
            remindtime = calendar.timeInMillis / 1000
        }

        // The habit stores times in seconds; reminders are scheduled in milliseconds
        var habitData = Gson().fromJson(Gson().toJson(habitDetail), HabitInsert::class.java)
        // The JSON round-trip gives HabitInsert its own values, so the scaling below changes
        // habitData and leaves habitDetail, still in seconds, for the database write.
        habitData.remindtime = habitData.remindtime!! * 1000
        // The seconds string is set aside and the field is cleared, so each branch rebuilds it
        // from scratch. A repeatcat outside the three cases leaves it empty.
        val numberofday = habitData.numberofday
        habitData.numberofday = ""
        // A Daily habit keeps its weekday digits, unscaled, in the copy given to the reminder scheduler.
        when (habitData.repeatcat) {
            "Daily" -> habitData.numberofday = numberofday
            "Monthly" -> {
                // Each "$" part is scaled back to milliseconds, for example "86400$172800" becomes
                // "86400000$172800000". Text after a "." is dropped first, so "86400.0" is read as
                // 86400.
                numberofday?.split("$")?.let {
                    for ((i, day) in it.withIndex()) {
                        if (i != it.size - 1) {
                            habitData.numberofday += if (day.contains(".")) {
                                "${day.split(".")[0].toLong() * 1000}$"
                            } else {
                                "${day.toLong() * 1000}$"
                            }
                        } else {
                            habitData.numberofday += if (day.contains(".")) {
                                "${day.split(".")[0].toLong() * 1000}"
                            } else {
                                "${day.toLong() * 1000}"
                            }
                        }
                    }
                }
            }
            "Remind Me Once" -> {
                habitData.numberofday = if (numberofday!!.contains(".")) {
                    ("${numberofday.split(".")[0].toLong() * 1000}")
                } else {
                    "${numberofday.toLong() * 1000}"
                }
            }
        }
        // Both reminder calls receive the millisecond copy. They run before, and regardless of,
        // the database update below.
        ReminderUtils.remindUtils.setHabitReminder(this, habitData)
        ReminderUtils.remindUtils.setUpcomingHabitReminder(this, habitData)

        // updateChildren writes only these keys, so children such as habitstatics and dbuniqueid
        // under the habit node are left as they are.
        val childUpdates = mapOf<String, Any?>(
            "habitname" to habitDetail.habitname,
            "habitgoalunit" to habitDetail.habitgoalunit,
            "habitviewscreenid" to habitDetail.habitviewscreenid,
            "remindertext" to habitDetail.remindertext,
            "habiticon" to habitDetail.habiticon,
            "habitcolor" to habitDetail.habitcolor,
            "habitsound" to habitDetail.habitsound,
            "habitgoalvalue" to habitDetail.habitgoalvalue,
            "repeatcat" to habitDetail.repeatcat,
            "numberofday" to habitDetail.numberofday,
            "remindtime" to habitDetail.remindtime,
        )
        reference.child(habitDetail.dbuniqueid!!).updateChildren(childUpdates)
            .addOnCompleteListener {
                if (it.isSuccessful) {

                    Log.i("res", "update habit success")

                    // After a successful write, the in-memory habit is converted the same way as
                    // habitData, seconds to milliseconds for Monthly and Remind Me Once. Daily
                    // gets mNumberofday back, so the returned JSON matches what the reminder
                    // scheduler received.
                    val numberofdayTemp = habitDetail.numberofday
                    habitDetail.numberofday = ""
                    when (habitDetail.repeatcat) {
                        "Daily" -> {
                            habitDetail.numberofday = mNumberofday
                        }
                        "Monthly" -> {
                            numberofdayTemp?.split("$")?.let {
                                for ((i, day) in it.withIndex()) {
                                    if (i != it.size - 1) {
                                        habitDetail.numberofday += if (day.contains(".")) {
                                            "${day.split(".")[0].toLong() * 1000}$"
                                        } else {
                                            "${day.toLong() * 1000}$"
                                        }
                                    } else {
                                        habitDetail.numberofday += if (day.contains(".")) {
                                            "${day.split(".")[0].toLong() * 1000}"
                                        } else {
                                            "${day.toLong() * 1000}"
                                        }
                                    }
                                }
                            }
                        }
                        "Remind Me Once" -> {
                            habitDetail.numberofday = if (numberofdayTemp!!.contains(".")) {
                                ("${numberofdayTemp.split(".")[0].toLong() * 1000}")
                            } else {
                                "${numberofdayTemp.toLong() * 1000}"
                            }
                        }
                    }
                    hideProgressbar()
                    mCallback()
                } else {
                    hideProgressbar()
                    Log.i("res", "update habit failure")
                }
            }
    }

    /**
     * Picking a unit changes habitDetail right away. It sets both habitgoalunit and
     * habitviewscreenid, choosing "iDidit" for count and "sessionTrack" for min, and these drive
     * the millisecond conversions and the maximum-value check on save.
     */
    private fun dialogSelectUnit() {
        val list = arrayListOf("count", "min")
        val alertBody: AlertDialog.Builder = AlertDialog.Builder(this)
        alertBody.setItems(list.toTypedArray()) { _, i ->
            if (i == 0) {
                habitDetail.habitgoalunit = "count"
                habitDetail.habitviewscreenid = "iDidit"
                binding.texViewHabitGoalTypeCreateCustomHabit.text = "count"
            } else {
                habitDetail.habitgoalunit = "min"
                habitDetail.habitviewscreenid = "sessionTrack"
                binding.texViewHabitGoalTypeCreateCustomHabit.text = "min"
            }
        }
        val alert: AlertDialog = alertBody.create()
        alert.show()
    }

    /**
     * Deletion runs only after the user confirms and Utils.isInternetOn invokes its callback.
     */
    private fun dialogDeleteHabit() {
        AlertDialog.Builder(this)
            .setTitle(R.string.habits)
            .setMessage(R.string.are_you_sure_you_want_to_remove_this_habit)
            .setPositiveButton(
                R.string.yes
            ) { _, _ ->
                Utils.isInternetOn(this) {
                    deleteHabit()
                }
            }
            .setNegativeButton(R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Removes the whole habit node, including its statistics, and cancels its reminder. The
     * activity finishes only after the removal succeeds.
     */
    fun deleteHabit() {
        val myRef = Firebase.database.getReference("HabitReminderList")
        val reference = myRef.child(Firebase.auth.currentUser?.uid!!)
        // removeValue drops the whole habit node, statistics included. The caller is told through
        // the "Delete Habit" extra set to "True".
        reference.child(habitDetail.dbuniqueid!!).removeValue()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    ReminderUtils.remindUtils.cancelHabitReminder(this, habitDetail)
                    val intent = Intent()
                    intent.putExtra("Delete Habit", "True")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    Log.i("res", "delete habit success")
                } else {
                    Log.i("res", "delete habit failure")
                }
            }
    }

    private fun setListener() {
        binding.imageViewBackCreateCustomHabit.setOnClickListener(this)
        binding.imageViewDeleteCreateCustomHabit.setOnClickListener(this)
        binding.texViewHabitGoalTypeCreateCustomHabit.setOnClickListener(this)
        binding.textViewDailyCreateCustomHabit.setOnClickListener(this)
        binding.textViewMonthlyCreateCustomHabit.setOnClickListener(this)
        binding.textViewRemindOnceCreateCustomHabit.setOnClickListener(this)
        binding.textViewHabitRemindTimeCreateCustomHabit.setOnClickListener(this)
        binding.imageViewHabitIconEditCreateCustomHabit.setOnClickListener(this)
        binding.imageViewHabitIconCreateCustomHabit.setOnClickListener(this)
        binding.textViewHabitSoundCreateCustomHabit.setOnClickListener(this)
        binding.buttonSaveCreateCustomHabit.setOnClickListener(this)
        // The watcher's methods are all empty, so typing in the goal field triggers nothing here.
        binding.editTextHabitGoalCreateCustomHabit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        // Done on the name field moves focus to the goal field. Returning false leaves the default
        // editor action handling in place.
        binding.edittextCreateCustomHabitName.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding.editTextHabitGoalCreateCustomHabit.requestFocus()
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackCreateCustomHabit -> {
                finish()
            }
            R.id.imageViewDeleteCreateCustomHabit -> {
                dialogDeleteHabit()
            }
            R.id.texViewHabitGoalTypeCreateCustomHabit -> {
                dialogSelectUnit()
            }
            R.id.textViewDailyCreateCustomHabit -> {
                val intent = Intent(
                    this@EditCustomHabitActivity,
                    SetFrequencyActivity::class.java
                )
                intent.putExtra("Frequency Type", frequencyType)
                // SetFrequencyActivity receives all three current values plus the tab that was
                // clicked in "Frequency Clicked". For the Daily tab a 0 is replaced by 127 before
                // sending.
                if (dailyDOW == 0) {
                    dailyDOW = 127
                }
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Daily")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewMonthlyCreateCustomHabit -> {
                val intent = Intent(
                    this@EditCustomHabitActivity,
                    SetFrequencyActivity::class.java
                )
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                if (dailyDOW == 0) {
                    dailyDOW = 127
                }
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Monthly")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewRemindOnceCreateCustomHabit -> {
                val intent = Intent(
                    this@EditCustomHabitActivity,
                    SetFrequencyActivity::class.java
                )
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Remind Me Once")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewHabitRemindTimeCreateCustomHabit -> {
                // The dialog starts at the current hour and minute, and its callback reformats the
                // picked time the same way setInitFrequency does.
                val dialogSelectTimeFragment =
                    DialogSelectTime.getDialogSelectTime(hour, minute) { h, m ->
                        hour = h
                        minute = m
                        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                        val sdfNew = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                        val d: Date = sdf.parse("$hour:$minute")
                        binding.textViewHabitRemindTimeCreateCustomHabit.text =
                            sdfNew.format(d)
                    }
                dialogSelectTimeFragment!!.show(
                    supportFragmentManager,
                    "editTextCreateCustomHabitAddTime"
                )
            }
            R.id.imageViewHabitIconEditCreateCustomHabit, R.id.imageViewHabitIconCreateCustomHabit -> {
                // Both the edit pencil and the icon itself open the picker. The chosen icon name
                // updates the local icon field and both image views, but habitDetail only changes
                // on save.
                val bottomSheetSelectIcon =
                    BottomSheetSelectIcon.getBottomSheetSelection(icon) {
                        icon = it
                        binding.imageViewHabitGoalIconCreateCustomHabit.setImageResource(
                            Utils.getIcon(
                                it
                            )
                        )
                        binding.imageViewHabitIconCreateCustomHabit.setImageResource(
                            Utils.getIcon(
                                it
                            )
                        )
                    }
                bottomSheetSelectIcon!!.show(
                    supportFragmentManager,
                    "BottomSheetSelectIcon"
                )

            }
            R.id.textViewHabitSoundCreateCustomHabit -> {
                val bottomSheetSelectSound =
                    BottomSheetSelectSound.getBottomSheetSelectSound(soundPos) {
                        soundPos = it
                        binding.textViewHabitSoundCreateCustomHabit.text =
                            Utils.soundList[soundPos].name
                    }
                bottomSheetSelectSound!!.show(supportFragmentManager, "BottomSheetSelectSound")
            }
            R.id.buttonSaveCreateCustomHabit -> {
                Utils.isInternetOn(this) {
                    // Anything after a "." in the goal is dropped before validation, for example
                    // "12.7" becomes "12".
                    if (binding.editTextHabitGoalCreateCustomHabit.text!!.contains(".")) {
                        binding.editTextHabitGoalCreateCustomHabit.setText(binding.editTextHabitGoalCreateCustomHabit.text?.split(
                            "."
                        )?.get(0))
                    }
                    when {
                        binding.edittextCreateCustomHabitName.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.editTextHabitGoalCreateCustomHabit,
                                getString(R.string.enter_habit_name)
                            )
                        }
                        binding.editTextHabitGoalCreateCustomHabit.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.editTextHabitGoalCreateCustomHabit,
                                getString(R.string.enter_value)
                            )
                        }
                        replaceValues(binding.editTextHabitGoalCreateCustomHabit) <= 0 -> {
                            showSnakbar(
                                binding.editTextHabitGoalCreateCustomHabit,
                                getString(R.string.goal_value_should_be_minimum_1)
                            )
                        }
                        Utils.getHabitMaxValue(
                            habitDetail.habitgoalunit,
                            habitDetail.habitid
                        ) < replaceValues(binding.editTextHabitGoalCreateCustomHabit) -> {
                            showSnakbar(
                                binding.editTextHabitGoalCreateCustomHabit,
                                "Goal value below ${
                                    Utils.getHabitMaxValue(
                                        habitDetail.habitgoalunit,
                                        habitDetail.habitid
                                    )
                                }"
                            )
                        }
                        else -> {
                            saveHabit()
                        }
                    }
                }
            }
        }
    }
}
