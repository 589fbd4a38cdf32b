/*
 * Lets the user edit or delete an existing habit that arrives as a JSON extra, and writes changes
 * to Firebase Realtime Database under HabitReminderList/<uid>/<dbuniqueid>. On create, the parsed
 * HabitDetail fills the form: icon, color, sound, goal, note, frequency and reminder time. The
 * color list, SetFrequencyActivity and the bottom sheets only change local fields and views until
 * save. Saving checks the goal and recomputes each statistics record's completion percent. It then
 * encodes the frequency into numberofday, schedules reminders from a millisecond copy and updates
 * selected children. On success it returns the habit as JSON with numberofday in milliseconds.
 * Deleting removes the node, cancels the reminder and returns a delete flag.
 */
package com.app.productive.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.adapter.CreateHabitColorAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityCreateHabitBinding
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
import java.util.Locale

/**
 * Acts as its own click listener, and onClick routes every wired view by its id.
 */
class EditHabitActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityCreateHabitBinding
    /**
     * Parsed lazily from the "Habit Detail" extra, which must be the JSON string of a HabitDetail.
     * It is first read in initData, changed in place by updateHabit and serialized back in
     * saveHabit.
     */
    private val habitDetail: HabitDetail by lazy {
        Gson().fromJson(
            intent.extras?.get("Habit Detail").toString(),
            HabitDetail::class.java
        )
    }
    lateinit var createHabitColorAdapter: CreateHabitColorAdapter
    /**
     * Default reminder time, replaced in setInitFrequency when Utils.getHourMinuteFromMillis
     * delivers the stored time.
     */
    private var hour = 8
    private var minute = 10
    private var icon = ""
    private var color = ""
    /**
     * Index into Utils.soundList, saved back as a string in habitsound.
     */
    private var soundPos = 0
    /**
     * One of "Daily", "Monthly" or "Remind Me Once". Only the matching one of dailyDOW,
     * monthlyDates or remindOnceDate is encoded into numberofday on save, but all three are sent
     * to SetFrequencyActivity.
     */
    private var frequencyType = "Daily"
    private var monthlyDates = ArrayList<CalendarDay>()
    private var dailyDOW = 0
    private var remindOnceDate = CalendarDay.today()
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. A RESULT_OK reply is applied through setFrequency; any
     * other result is only logged.
     */
    private val setFrequencyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "setFrequencyLauncher  ${result.resultCode}")
            if (result.resultCode == RESULT_OK) {
                setFrequency(result.data)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData fills the views from habitDetail before listeners are attached, so its setText
        // on the goal field happens before the text watcher is added.
        initData()
        setListener()
    }

    private fun initData() {
        // The create-habit layout is reused here; editing reveals the delete icon and relabels the
        // button as Save.
        binding.imageViewDeleteCreateHabit.visibility = View.VISIBLE
        icon = habitDetail.habiticon.toString()
        color = habitDetail.habitcolor.toString()
        // habitsound holds a number string, and the parsed index selects the label from
        // Utils.soundList below.
        soundPos = habitDetail.habitsound!!.toInt()
        binding.buttonSaveCreateHabit.setText(R.string.save)
        binding.textViewCreateHabitTitle.text = habitDetail.habitname
        binding.texViewHabitGoalTypeCreateHabit.text = habitDetail.habitgoalunit
        binding.editTextHabitGoalCreateHabit.setText(habitDetail.habitgoalvalue.toString())
        binding.textViewHabitSoundCreateHabit.setText(
            Utils.soundList[soundPos].name
        )
        binding.imageViewHabitGoalIconCreateHabit.setImageResource(Utils.getIcon(icon))
        binding.imageViewHabitIconCreateHabit.setImageResource(Utils.getIcon(icon))
        // color must be a string Color.parseColor accepts, such as "#4CAF50", or parsing throws.
        setColor(Color.parseColor(color))
        // The note is element 1 of remindertext, and updateHabit writes the edited note back to
        // the same index.
        binding.editTextNoteCreateHabit.setText((habitDetail.remindertext)!![1])
        setInitFrequency()
        setColorRecyclerView()
    }

    /**
     * The adapter starts on the current color. A pick updates the color field, which is saved
     * later, and retints the views at once.
     */
    private fun setColorRecyclerView() {
        createHabitColorAdapter = CreateHabitColorAdapter(
            color,
            object : OnRecyclerViewItemClick {
                override fun onItemClick(color: String) {
                    this@EditHabitActivity.color = color
                    setColor(Color.parseColor(color))
                }
            }
        )
        binding.recyclerViewSelectColorCreateHabit.adapter = createHabitColorAdapter
    }

    /**
     * Applies one tint to six accent views: the two icon-badge views get a background tint, the
     * rest an image tint.
     */
    private fun setColor(color: Int) {
        binding.apply {
            imageViewHabitGoalIconCreateHabit.backgroundTintList =
                ColorStateList.valueOf(color)
            imageViewHabitGoalCreateHabit.imageTintList = ColorStateList.valueOf(color)
            imageViewHabitFrequencyCreateHabit.imageTintList =
                ColorStateList.valueOf(color)
            imageViewDesignYourHabitCreateHabit.imageTintList =
                ColorStateList.valueOf(color)
            imageViewHabitIconEditCreateHabit.imageTintList = ColorStateList.valueOf(color)
            imageViewHabitIconCreateHabit.backgroundTintList =
                ColorStateList.valueOf(color)
        }
    }

    /**
     * Clears the selection and restores the default background on all three frequency options, so
     * callers can then highlight exactly one.
     */
    private fun unselectAllFrequency() {
        binding.apply {
            textViewDailyCreateHabit.isSelected = false
            textViewMonthlyCreateHabit.isSelected = false
            textViewRemindOnceCreateHabit.isSelected = false
            textViewDailyCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
            textViewMonthlyCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
            textViewRemindOnceCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        }
    }

    /**
     * Decodes the stored repeatcat and numberofday into the matching local state and label, then
     * loads the reminder time. An unknown repeatcat leaves all options unselected and the defaults
     * in place.
     */
    private fun setInitFrequency() {
        unselectAllFrequency()
        when (habitDetail.repeatcat) {
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                // In this mode numberofday holds one timestamp, passed as a Long to
                // Utils.getCalenderDayFromMillis.
                remindOnceDate =
                    Utils.getCalenderDayFromMillis((habitDetail.numberofday)!!.toLong())
                binding.apply {
                    textViewRemindOnceCreateHabit.isSelected = true
                    textViewRemindOnceCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    // The label is day-month-year with a two-digit day and month, e.g. day 3 and
                    // month 7 give "03-07-" followed by the year.
                    textViewSelectedHabitFrequencyCreateHabit.text = String.format(
                        "%02d-%02d-${remindOnceDate.year}",
                        remindOnceDate.day,
                        remindOnceDate.month
                    )
                }

            }
            "Daily" -> {
                frequencyType = "Daily"
                // numberofday is handed to DaysOfWeek.numerOfDay to recover the day mask that
                // updateHabit encodes with the no-argument numerOfDay.
                dailyDOW =
                    DaysOfWeek(0).numerOfDay((habitDetail.numberofday)!!)
                binding.apply {
                    textViewDailyCreateHabit.isSelected = true
                    textViewDailyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    textViewSelectedHabitFrequencyCreateHabit.text =
                        DaysOfWeek(dailyDOW).toString(this@EditHabitActivity)
                }
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                // Rebuilt from an empty list so only the stored dates are loaded.
                monthlyDates = ArrayList()
                // Monthly entries are "$"-separated timestamps, each mapped by
                // Utils.getCalenderDayFromMillisOfCurrentMonth. An empty or non-numeric piece
                // makes toLong throw.
                val dates = (habitDetail.numberofday)!!.split("$")
                for (date in dates) {
                    monthlyDates.add(Utils.getCalenderDayFromMillisOfCurrentMonth(date.toLong()))
                }
                binding.apply {
                    textViewMonthlyCreateHabit.isSelected = true
                    textViewMonthlyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    var selectedDate = ""
                    // Joins day numbers with ", " and no trailing separator, e.g. days 5, 12 and
                    // 20 give "5, 12, 20".
                    monthlyDates.forEachIndexed { i, calendarDay ->
                        selectedDate =
                            if (i == monthlyDates.size - 1) selectedDate + calendarDay.day
                            else selectedDate + calendarDay.day + ", "
                    }
                    textViewSelectedHabitFrequencyCreateHabit.text = selectedDate
                }
            }
        }
        // The label is rebuilt through SimpleDateFormat: hour 14 and minute 5 form "14:5", which
        // "HH:mm" parses and "hh:mm a" prints as "02:05 PM".
        Utils.getHourMinuteFromMillis(habitDetail.remindtime!!) { hour, minute ->
            this@EditHabitActivity.hour = hour
            this@EditHabitActivity.minute = minute
            val inputFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val date = inputFormat.parse("${this@EditHabitActivity.hour}:${this@EditHabitActivity.minute}")
            binding.textViewHabitRemindTimeCreateHabit.text =
                outputFormat.format(date)
        }
    }

    /**
     * Applies SetFrequencyActivity's reply. Extras are read with unchecked casts, so the reply
     * must carry the key for its type with an Int, ArrayList<CalendarDay> or CalendarDay value. If
     * the returned type matches no branch, every option stays unselected and the earlier values
     * are kept.
     */
    private fun setFrequency(intent: Intent?) {
        unselectAllFrequency()
        when (intent?.extras?.get("Frequency Type")) {
            "Daily" -> {
                frequencyType = "Daily"
                dailyDOW = intent?.extras?.get("Frequency Daily DOW") as Int
                binding.apply {
                    textViewDailyCreateHabit.isSelected = true
                    textViewDailyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    textViewSelectedHabitFrequencyCreateHabit.text = DaysOfWeek(dailyDOW).toString(this@EditHabitActivity)
                }
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                monthlyDates = intent?.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>
                binding.apply {
                    textViewMonthlyCreateHabit.isSelected = true
                    textViewMonthlyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    var selectedDate = ""
                    monthlyDates.forEachIndexed { i, calendarDay ->
                        selectedDate =
                            if (i == monthlyDates.size - 1) selectedDate + calendarDay.day
                            else selectedDate + calendarDay.day + ", "
                    }
                    textViewSelectedHabitFrequencyCreateHabit.text = selectedDate
                }
            }
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                remindOnceDate = intent?.extras?.get("Frequency Remind Once Date") as CalendarDay
                binding.apply {
                    textViewRemindOnceCreateHabit.isSelected = true
                    textViewRemindOnceCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                    textViewSelectedHabitFrequencyCreateHabit.text = String.format(
                        "%02d-%02d-${remindOnceDate.year}",
                        remindOnceDate.day,
                        remindOnceDate.month
                    )
                }
            }
        }
    }

    /**
     * updateHabit runs the callback only after the database write succeeds, when habitDetail
     * already carries the edited fields, so the caller receives the updated JSON. On failure the
     * activity stays open.
     */
    private fun saveHabit() {
        updateHabit {
            setResult(RESULT_OK, Intent().putExtra("Habit Detail", Gson().toJson(habitDetail)))
            finish()
        }
    }

    /**
     * Sums the "$"-separated history entries, e.g. "3$4$5" gives 12. For the timer-style screens
     * the sum is passed through Utils.changeSecToMilliSecond, matching the
     * Utils.changeMinToMilliSecond conversion calculatePercentage applies to the goal for the same
     * screens.
     */
    private fun calculateStatValue(str: String): Int {
        val value = str.split("$")
        var hley = 0
        for (v in value) {
            hley += v.toInt()
        }
        return when (habitDetail.habitviewscreenid) {
            "player", "sessionTrack", "pulseTimer", "relax" -> Utils.changeSecToMilliSecond(
                hley
            ).toInt()
            else -> hley
        }
    }

    /**
     * Overwrites the whole statistics node keyed by habitstaticcreatedate with the given record.
     * The write is not awaited, and its outcome is only logged.
     */
    private fun updatePercentage(habitStatisticsDetail: HabitStatisticsDetail) {
        val myRef = Firebase.database.getReference("HabitReminderList")
        val currentUser = Firebase.auth.currentUser
        val uid = currentUser?.uid
        val databaseReference =
            myRef.child(uid!!).child(habitDetail.dbuniqueid).child("habitstatics").child(
                habitStatisticsDetail.habitstaticcreatedate!!
            )
        databaseReference.setValue(habitStatisticsDetail)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.i("res", "update stat percent success")
                } else {
                    Log.i("res", "update stat percent failure")
                }
            }
    }

    /**
     * Recomputes habitcompletionpercent for every statistics record against the goal currently
     * typed in, not the stored habitgoalvalue, and pushes each record separately.
     */
    private fun calculatePercentage() {
        var value = 0
        value = when (habitDetail.habitviewscreenid) {
            "player", "sessionTrack", "pulseTimer", "relax" -> Utils.changeMinToMilliSecond(
                binding.editTextHabitGoalCreateHabit.replaceValues()
            ).toInt()
            else -> binding.editTextHabitGoalCreateHabit.replaceValues()
        }
        if (habitDetail.habitstatics != null) {
            for (i in 0 until (habitDetail.habitstatics)!!.size) {
                val percent: Long
                if ((habitDetail.habitstatics)!!.get(i).habithistoryvalues!!.isEmpty()) {
                    percent = 0
                } else {
                    val hley = calculateStatValue(habitDetail.habitstatics!!.get(i).habithistoryvalues!!)
                    // Percent is capped at 100 once the total meets the goal; otherwise integer
                    // division truncates. With goal 10, history "2$3" sums to 5, and (100*5)/10
                    // gives 50; history "3$4$5" sums to 12, which is at least 10, so the result is
                    // 100.
                    percent = if (hley >= value) {
                        ((100 * value) / value).toLong()
                    } else {
                        ((100 * hley) / value).toLong()
                    }
                }
                habitDetail.habitstatics!!.get(i).habitcompletionpercent = percent
                updatePercentage(habitDetail.habitstatics!!.get(i))
            }
        }
    }

    /**
     * Works in a fixed order: percentages, then numberofday and remindtime into habitDetail, then
     * reminders from a converted copy, then the partial database update. The progress bar shown
     * here is hidden in both completion branches.
     */
    private fun updateHabit(mCallback: () -> Unit) {
        val myRef = Firebase.database.getReference("HabitReminderList")
        val currentUser = Firebase.auth.currentUser
        val uid = currentUser?.uid
        // uid is force-unwrapped, so a signed-in Firebase user is required.
        val databaseReference = myRef.child(uid!!)
        showProgressbar()
        calculatePercentage()
        var mNumberofday = ""
        // Encodes the frequency into numberofday. Daily uses DaysOfWeek's numerOfDay string,
        // Monthly "$"-joined timestamps in seconds, and Remind Me Once a single timestamp in
        // seconds.
        when (frequencyType) {
            "Daily" -> {
                mNumberofday = DaysOfWeek(dailyDOW).numerOfDay()
            }
            "Monthly" -> {
                // Each date's millis from Utils.getMillisOfCalenderDay are divided by 1000, e.g.
                // 1700000000000 and 1700086400000 give "1700000000$1700086400".
                monthlyDates.forEachIndexed { i, calendarDay ->
                    mNumberofday = if (i != monthlyDates.size - 1)
                        mNumberofday + Utils.getMillisOfCalenderDay(calendarDay) / 1000 + "$"
                    else
                        mNumberofday + Utils.getMillisOfCalenderDay(calendarDay) / 1000
                }
            }
            "Remind Me Once" -> {
                mNumberofday = (Utils.getMillisOfCalenderDay(remindOnceDate) / 1000).toString()
            }
        }
        // remindtime keeps today's date with the chosen hour and minute, stored as whole seconds
        // since the epoch.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        Log.i(
            "res", "time $hour $minute ${
                calendar.timeInMillis / 1000
            }"
        )
        // habitDetail is changed in place before the write, so these values are what both the
        // reminder copy and the returned JSON start from.
        habitDetail.apply {
            habitgoalvalue = binding.editTextHabitGoalCreateHabit.replaceValues().toString()
            remindertext!![1] = binding.editTextNoteCreateHabit.text.toString().trim()
            habiticon = icon
            habitcolor = color
            habitsound = soundPos.toString()
            repeatcat = frequencyType
            numberofday = mNumberofday
            remindtime = calendar.timeInMillis / 1000
        }

        // Stored times are in seconds; the reminder copy needs milliseconds.
        val habitInsert =
            Gson().fromJson(Gson().toJson(habitDetail), HabitInsert::class.java)
        habitInsert.remindtime = habitInsert.remindtime!! * 1000
        val str = habitInsert.numberofday
        // numberofday is rebuilt from seconds to milliseconds for the reminder copy; Daily weekday
        // digits pass through unscaled.
        habitInsert.numberofday = ""
        when (habitInsert.repeatcat) {
            "Daily" -> habitInsert.numberofday = str
            "Monthly" -> {
                val absent = str?.split("$")
                absent?.forEachIndexed { i, s ->
                    habitInsert.numberofday = if (i != absent.size - 1) {
                        // A piece may carry a fractional part such as "1700000000.0". Only the
                        // digits before the dot are scaled, giving "1700000000000".
                        if (s.contains(".")) {
                            val v = s.split(".")
                            "" + habitInsert.numberofday + (v[0].toLong() * 1000) + "$"
                        } else {
                            "" + habitInsert.numberofday + (s.toLong() * 1000) + "$"
                        }
                    } else {
                        if (s.contains(".")) {
                            val v = s.split(".")
                            habitInsert.numberofday + (v[0].toLong() * 1000)
                        } else {
                            habitInsert.numberofday + (s.toLong() * 1000)
                        }
                    }
                }
            }
            "Remind Me Once" -> {
                if (str!!.contains(".")) {
                    val v = str.split(".")
                    habitInsert.numberofday = ((v[0].toLong()) * 1000).toString()
                } else {
                    habitInsert.numberofday = ((str.toLong()) * 1000).toString()
                }
            }
        }
        // Both reminder calls get the millisecond copy, while habitDetail keeps seconds for the
        // database write below.
        ReminderUtils.remindUtils.setHabitReminder(this, habitInsert)
        ReminderUtils.remindUtils.setUpcomingHabitReminder(this, habitInsert)
        // Only these children are updated; other children of the habit node, including
        // habitstatics, are left as they are.
        val childUpdates = mapOf<String, Any?>(
            "remindertext" to habitDetail.remindertext,
            "habiticon" to habitDetail.habiticon,
            "habitcolor" to habitDetail.habitcolor,
            "habitsound" to habitDetail.habitsound,
            "habitgoalvalue" to habitDetail.habitgoalvalue,
            "repeatcat" to habitDetail.repeatcat,
            "numberofday" to habitDetail.numberofday,
            "remindtime" to habitDetail.remindtime
        )
        databaseReference.child(habitDetail.dbuniqueid).updateChildren(childUpdates)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.i("res", "update habit success")
                    // After a successful write, habitDetail.numberofday is rebuilt in milliseconds
                    // by the same rules as the reminder copy, so the JSON returned through
                    // saveHabit matches habitInsert rather than the stored seconds. The Daily
                    // branch takes mNumberofday, which equals the value just saved.
                    val mnumberofday = habitDetail.numberofday
                    habitDetail.numberofday = ""
                    when (habitDetail.repeatcat) {
                        "Daily" -> {
                            habitDetail.numberofday = mNumberofday
                        }
                        "Monthly" -> {
                            val absent = mnumberofday?.split("$")
                            absent?.forEachIndexed { i, s ->
                                habitDetail.numberofday =
                                    if (i != absent.size - 1) {
                                        if (s.contains(".")) {
                                            val v = s.split(".")
                                            "" + habitDetail.numberofday + (v[0].toLong() * 1000) + "$"
                                        } else {
                                            "" + habitDetail.numberofday + (s.toLong() * 1000) + "$"
                                        }
                                    } else {
                                        if (s.contains(".")) {
                                            val v = s.split(".")
                                            habitDetail.numberofday + (v[0].toLong() * 1000)
                                        } else {
                                            habitDetail.numberofday + (s.toLong() * 1000)
                                        }
                                    }
                            }
                        }
                        "Remind Me Once" -> {
                            if (mnumberofday!!.contains(".")) {
                                val v = mnumberofday.split(".")
                                habitDetail.numberofday = ((v[0].toLong()) * 1000).toString()
                            } else {
                                habitDetail.numberofday = ((mnumberofday.toLong()) * 1000).toString()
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
     * Asks for confirmation. deleteHabit runs only if Yes is tapped and Utils.isInternetOn invokes
     * its callback.
     */
    private fun dialogDeleteHabit() {
        AlertDialog.Builder(this)
            .setTitle(R.string.habits)
            .setMessage(R.string.are_you_sure_you_want_to_remove_this_habit)
            .setPositiveButton(R.string.yes, { dialog, which ->
                Utils.isInternetOn(this@EditHabitActivity) {
                    deleteHabit()
                }
            })
            .setNegativeButton(R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * The reminder is cancelled and the "Delete Habit" result set only after the node is removed.
     * On failure nothing changes and the activity stays open.
     */
    private fun deleteHabit() {
        val myRef = Firebase.database.getReference("HabitReminderList")
        val currentUser = Firebase.auth.currentUser
        val uid = currentUser?.uid
        val databaseReference = myRef.child(uid!!).child(habitDetail.dbuniqueid)
        databaseReference.removeValue().addOnCompleteListener {
            if (it.isSuccessful) {
                ReminderUtils.remindUtils.cancelHabitReminder(this, habitDetail)
                setResult(
                    RESULT_OK, Intent().putExtra("Delete Habit", "True")
                )
                finish()
                Log.i("res", "delete habit success")
            } else {
                Log.i("res", "delete habit failure")
            }
        }
    }

    /**
     * Each listed view routes its clicks to onClick.
     */
    private fun setListener() {
        binding.apply {
            imageViewBackCreateHabit.setOnClickListener(this@EditHabitActivity)
            imageViewDeleteCreateHabit.setOnClickListener(this@EditHabitActivity)
            textViewDailyCreateHabit.setOnClickListener(this@EditHabitActivity)
            textViewMonthlyCreateHabit.setOnClickListener(this@EditHabitActivity)
            textViewRemindOnceCreateHabit.setOnClickListener(this@EditHabitActivity)
            textViewHabitRemindTimeCreateHabit.setOnClickListener(this@EditHabitActivity)
            imageViewHabitIconEditCreateHabit.setOnClickListener(this@EditHabitActivity)
            imageViewHabitIconCreateHabit.setOnClickListener(this@EditHabitActivity)
            textViewHabitSoundCreateHabit.setOnClickListener(this@EditHabitActivity)
            buttonSaveCreateHabit.setOnClickListener(this@EditHabitActivity)
            editTextHabitGoalCreateHabit.addTextChangedListener(goalValueTextWatcher())
        }
    }

    private fun goalValueTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Dispatches by view id. The three frequency buttons launch SetFrequencyActivity with all
     * current frequency state plus the tapped option, and the reply comes back through
     * setFrequencyLauncher.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackCreateHabit -> finish()
            R.id.imageViewDeleteCreateHabit -> {
                dialogDeleteHabit()
            }
            R.id.textViewDailyCreateHabit -> {
                val intent = Intent(this@EditHabitActivity, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                // 127 selects every day of the week
                if (dailyDOW == 0) {
                    dailyDOW = 127
                }
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Daily")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewMonthlyCreateHabit -> {
                val intent = Intent(this@EditHabitActivity, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                // Same empty-mask fallback as the Daily button; the Remind Me Once button below
                // sends dailyDOW unchanged.
                if (dailyDOW == 0) {
                    dailyDOW = 127
                }
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Monthly")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewRemindOnceCreateHabit -> {
                val intent = Intent(this@EditHabitActivity, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Remind Me Once")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewHabitRemindTimeCreateHabit -> {

                // The dialog reports the picked time, and the label is formatted as in
                // setInitFrequency. The dialog returned by getDialogSelectTime is force-unwrapped
                // before show.
                DialogSelectTime.getDialogSelectTime(hour, minute) { hour, minute ->
                    this@EditHabitActivity.hour = hour
                    this@EditHabitActivity.minute = minute
                    val inputFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                    val outputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                    val date = inputFormat.parse("${this.hour}:${this.minute}")
                    binding.textViewHabitRemindTimeCreateHabit.text =
                        outputFormat.format(date)
                }!!.show(supportFragmentManager, "BottomSheetSelectTime")
            }
            R.id.imageViewHabitIconEditCreateHabit, R.id.imageViewHabitIconCreateHabit -> {
                // Only the local icon and the two image views change here; the choice is persisted
                // on save.
                BottomSheetSelectIcon.getBottomSheetSelection(icon) {
                    icon = it
                    binding.imageViewHabitGoalIconCreateHabit.setImageResource(
                        Utils.getIcon(
                            icon
                        )
                    )
                    binding.imageViewHabitIconCreateHabit.setImageResource(
                        Utils.getIcon(
                            icon
                        )
                    )
                }!!.show(supportFragmentManager, "BottomSheetSelectIcon")
            }
            R.id.textViewHabitSoundCreateHabit -> {
                BottomSheetSelectSound.getBottomSheetSelectSound(soundPos) {
                    soundPos = it
                    binding.textViewHabitSoundCreateHabit.setText(
                        Utils.soundList[soundPos].name
                    )
                }!!.show(supportFragmentManager, "BottomSheetSelectSound")
            }
            // The checks run only when Utils.isInternetOn invokes its callback. A decimal goal
            // such as "12.5" is first cut to "12". An empty field, or a replaceValues() result of
            // 0 or less, shows a snackbar. So does a value above Utils.getHabitMaxValue for this
            // unit and habit id; otherwise saveHabit runs.
            R.id.buttonSaveCreateHabit -> {
                Utils.isInternetOn(this@EditHabitActivity) {
                    if (binding.editTextHabitGoalCreateHabit.text!!.contains(".")) {
                        binding.editTextHabitGoalCreateHabit.setText(
                            binding.editTextHabitGoalCreateHabit.text?.split(
                                "."
                            )?.get(0)
                        )
                    }
                    if (binding.editTextHabitGoalCreateHabit.text!!.isEmpty()) {
                        showSnakbar(
                            binding.editTextHabitGoalCreateHabit,
                            getString(R.string.enter_valid_goal_value)
                        )
                    } else if (binding.editTextHabitGoalCreateHabit.replaceValues() <= 0) {
                        showSnakbar(
                            binding.editTextHabitGoalCreateHabit,
                            getString(R.string.goal_value_should_be_minimum_1)
                        )
                    } else {
                        val maxVal =
                            Utils.getHabitMaxValue(
                                habitDetail.habitgoalunit,
                                habitDetail.habitid
                            )
                        if (maxVal < binding.editTextHabitGoalCreateHabit.replaceValues()) {
                            showSnakbar(
                                binding.editTextHabitGoalCreateHabit,
                                "Goal value below ${maxVal}"
                            )
                        } else {
                            saveHabit()
                        }
                    }
                }
            }
        }
    }
}
