/*
 * Builds a new habit from a HabitActivityType passed as JSON in the launching intent, lets the
 * user adjust its goal, frequency, reminder time, icon, colour and sound, then writes it to
 * Firebase Realtime Database and schedules local reminders for it. onCreate wires the screen in a
 * fixed order: the observer first, so the reminder list requested in initData can set orderId,
 * then initData fills the views from the type and preferences, then the click listeners. Frequency
 * choices go out to SetFrequencyActivity and come back through setFrequencyLauncher into
 * setFrequency. Saving validates the goal in onClick, generateHabitInsertModel builds the record
 * with times in seconds, and insertHabit writes it and hands a millisecond copy to ReminderUtils
 * before closing with RESULT_OK. An interstitial ad is loaded and shown only when a remote config
 * value equals 1.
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
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.adapter.CreateHabitColorAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityCreateHabitBinding
import com.app.productive.dialogfragment.BottomSheetSelectIcon
import com.app.productive.dialogfragment.BottomSheetSelectSound
import com.app.productive.dialogfragment.DialogSelectTime
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitActivityType
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.replaceValues
import com.app.productive.util.showSnakbar
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Keeps the habit being edited in plain fields (frequency, time, icon, colour, sound, order id),
 * which the click handlers change and generateHabitInsertModel reads at save time.
 */
class CreateHabitActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityCreateHabitBinding

    private lateinit var appViewModel: AppViewModel
    lateinit var appPreference: AppPreference
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Holds the loaded interstitial ad; null when none has loaded yet or after it has been shown.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Order position given to the new habit: 0 until the observer sees a non-empty list, then one
     * past the largest existing habitOrderId.
     */
    private var orderId = 0L

    /**
     * Parsed on first access from the "Habit Activity Type" extra, which must hold the type as a
     * JSON string; later reads reuse the same object.
     */
    private val habitActivityType: HabitActivityType by lazy {
        val gson = Gson()
        val extras = intent.extras
        gson.fromJson(
            extras?.get("Habit Activity Type").toString(),
            HabitActivityType::class.java
        )
    }

    lateinit var createHabitColorAdapter: CreateHabitColorAdapter

    /**
     * Index into Utils.soundList; it is saved as its string form in habitsound.
     */
    private var soundPos = 0

    /**
     * One of "Daily", "Monthly" or "Remind Me Once"; setFrequency, generateHabitInsertModel and
     * insertHabit all branch on these exact strings.
     */
    private var frequencyType = "Daily"
    /**
     * Starts with the seven low bits set and is handed to DaysOfWeek both for display and for
     * numberofday.
     */
    private var dailyDOW = 0x7F
    private var monthlyDates = ArrayList<CalendarDay>()
    private var remindOnceDate = CalendarDay.today()

    /**
     * Defaults of 8:00, replaced in initData by the values saved in AppPreference.
     */
    private var hour = 8
    private var minute = 0
    private var icon = ""
    /**
     * Kept as a "#"-prefixed hex string, because that form is saved and passed to the colour
     * adapter, while setColor gets the parsed int.
     */
    private var color = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // AndroidViewModelFactory.create builds a fresh instance each call rather than one kept in
        // this activity's ViewModelStore.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(AppViewModel::class.java)
        // Throws if AppPreference.getInstance returns null.
        appPreference = AppPreference.getInstance(this)!!
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // The observer is registered before initData requests the list, so the result is handled
        // when it arrives.
        setObserver()
        initData()
        setListener()
    }

    /**
     * Turns the loaded habit list into the next order id and hides the progress bar started in
     * initData.
     */
    private fun setObserver() {
        appViewModel.habitReminderListData.observe(this) { list ->
            Log.i("res habitsort", "observer habitReminderListData: ${list.size}")
            hideProgressbar()
            // An empty list leaves orderId at 0, so the first habit gets order 0.
            if (list.isNotEmpty()) {
                val sortedList = ArrayList<HabitDetail>()
                sortedList.addAll(list)
                // Ascending sort puts the largest habitOrderId last; for order ids 3, 7 and 5 the
                // last is 7 and orderId becomes 8.
                sortedList.sortWith { o1: HabitDetail, o2: HabitDetail ->
                    o1.habitOrderId.compareTo(o2.habitOrderId)
                }
                orderId = sortedList.last().habitOrderId + 1
            }
        }
    }

    /**
     * Requests the existing habits only when online; offline, a dialog is shown and orderId stays
     * 0.
     */
    private fun initData() {
        if (Utils.isInternetAvailable(this)) {
            showProgressbar()
            appViewModel.getHabitReminderList()
        } else {
            Utils.dialogNoInternet(this)
        }
        hour = appPreference.readInt("SharedPreference Default Hour", 8)
        minute = appPreference.readInt("SharedPreference Default Minute", 0)

        icon = habitActivityType.icon
        color = "#${habitActivityType.defaultColor}"
        // Daily is marked selected to match the initial frequencyType.
        binding.textViewDailyCreateHabit.isSelected = true
        binding.textViewCreateHabitTitle.text = habitActivityType.name
        binding.texViewHabitGoalTypeCreateHabit.text = habitActivityType.defaultUnit
        binding.editTextHabitGoalCreateHabit.setText("${habitActivityType.defaultGoal}")
        binding.textViewHabitSoundCreateHabit.text = Utils.soundList[soundPos].name
        binding.imageViewHabitGoalIconCreateHabit.setImageResource(Utils.getIcon(icon))
        binding.imageViewHabitIconCreateHabit.setImageResource(Utils.getIcon(icon))
        // Color.parseColor throws IllegalArgumentException if defaultColor is not a valid hex
        // colour.
        setColor(Color.parseColor(color))

        setColorRecyclerView()

        // Ads are requested only when the remote config long equals exactly 1.
        val adsOn = remoteConfig.getLong("ph_8958")
        Log.i("res", "adsOn createHabit $adsOn")
        if (adsOn == 1.toLong()) {
            setInterstitialAd()
        }
    }

    /**
     * Starts an asynchronous ad load; a loaded ad is stored and shown at once through showAd,
     * while a failed load clears the field and starts another load.
     */
    private fun setInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.i("advt", adError.message)
                        mInterstitialAd = null
                        setInterstitialAd()
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.i("advt", "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        showAd()
                    }
                })
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.i("advt", "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.i("advt", "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.i("advt", "Ad showed fullscreen content.")
                mInterstitialAd = null
            }
        }
    }

    /**
     * Shows the stored ad if there is one; otherwise starts a new load.
     */
    private fun showAd() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            }
        } else {
            setInterstitialAd()
            Log.i("advt", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * The adapter receives the current colour string as its starting choice; a tap returns a
     * colour string that becomes color and retints the views.
     */
    private fun setColorRecyclerView() {
        createHabitColorAdapter = CreateHabitColorAdapter(color, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                color = name
                setColor(Color.parseColor(name))
            }
        })
        binding.recyclerViewSelectColorCreateHabit.adapter = createHabitColorAdapter
    }

    /**
     * Applies one tint to six views, as background tint on the two icon images and image tint on
     * the rest.
     */
    private fun setColor(color: Int) {
        binding.imageViewHabitGoalIconCreateHabit.backgroundTintList = ColorStateList.valueOf(color)
        binding.imageViewHabitGoalCreateHabit.imageTintList = ColorStateList.valueOf(color)
        binding.imageViewHabitFrequencyCreateHabit.imageTintList = ColorStateList.valueOf(color)
        binding.imageViewDesignYourHabitCreateHabit.imageTintList = ColorStateList.valueOf(color)
        binding.imageViewHabitIconEditCreateHabit.imageTintList = ColorStateList.valueOf(color)
        binding.imageViewHabitIconCreateHabit.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * All clickable views share onClick, which tells them apart by view id.
     */
    private fun setListener() {
        binding.imageViewBackCreateHabit.setOnClickListener(this)
        binding.textViewDailyCreateHabit.setOnClickListener(this)
        binding.textViewMonthlyCreateHabit.setOnClickListener(this)
        binding.textViewRemindOnceCreateHabit.setOnClickListener(this)
        binding.textViewHabitRemindTimeCreateHabit.setOnClickListener(this)
        binding.imageViewHabitIconEditCreateHabit.setOnClickListener(this)
        binding.imageViewHabitIconCreateHabit.setOnClickListener(this)
        binding.textViewHabitSoundCreateHabit.setOnClickListener(this)
        binding.buttonSaveCreateHabit.setOnClickListener(this)
        binding.editTextHabitGoalCreateHabit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Clears selection and background on all three frequency tabs so setFrequency can mark exactly
     * one.
     */
    private fun unselectAllFrequency() {
        binding.textViewDailyCreateHabit.isSelected = false
        binding.textViewMonthlyCreateHabit.isSelected = false
        binding.textViewRemindOnceCreateHabit.isSelected = false
        binding.textViewDailyCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        binding.textViewMonthlyCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        binding.textViewRemindOnceCreateHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
    }

    /**
     * Reads the extras returned by SetFrequencyActivity under the same keys onClick sent; the
     * casts throw if the expected extra is missing or of another type.
     */
    private fun setFrequency(data: Intent?) {
        unselectAllFrequency()
        // A missing or unknown type leaves all three tabs unselected and the frequency fields
        // unchanged.
        when (data?.extras?.get("Frequency Type")) {
            "Daily" -> {
                frequencyType = "Daily"
                dailyDOW = data?.extras?.get("Frequency Daily DOW") as Int
                binding.textViewDailyCreateHabit.isSelected = true
                binding.textViewDailyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateHabit.text =
                    DaysOfWeek(dailyDOW).toString(this)
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                monthlyDates =
                    data?.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>
                binding.textViewMonthlyCreateHabit.isSelected = true
                binding.textViewMonthlyCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                var selectedDate = ""
                // Joins the chosen days with ", " and no trailing separator, so days 1, 15 and 28
                // show as "1, 15, 28".
                for ((inx, x) in monthlyDates.withIndex()) {
                    if (inx == monthlyDates.size - 1) selectedDate += "${x.day}"
                    else selectedDate += "${x.day}, "
                }
                binding.textViewSelectedHabitFrequencyCreateHabit.text = selectedDate
            }
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                remindOnceDate = data?.extras?.get("Frequency Remind Once Date") as CalendarDay
                binding.textViewRemindOnceCreateHabit.isSelected = true
                binding.textViewRemindOnceCreateHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                // Shows zero-padded day, then month, then the year, so day 5 and month 3 give
                // "05-03-" followed by the year.
                binding.textViewSelectedHabitFrequencyCreateHabit.text =
                    String.format("%02d-%02d-${remindOnceDate.year}", remindOnceDate.day, remindOnceDate.month)
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; only a RESULT_OK result updates the frequency.
     */
    private val setFrequencyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            Log.i("res", "setFrequencyLauncher  ${res.resultCode}")
            if (res.resultCode == RESULT_OK) {
                setFrequency(res.data)
            }
        }

    /**
     * Dispatches every click by view id; frequency, time, icon and sound changes only update
     * fields and views, and only the save button writes anything.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackCreateHabit -> {
                finish()
            }
            // Each frequency tab sends the whole current frequency state plus the tab that was
            // clicked, so SetFrequencyActivity can open on that tab with earlier choices kept.
            R.id.textViewDailyCreateHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Daily")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewMonthlyCreateHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Monthly")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewRemindOnceCreateHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Remind Me Once")
                setFrequencyLauncher.launch(intent)
            }
            // The dialog returns a 24-hour time, which is reformatted for display; hour 14 and
            // minute 5 parse from "14:5" and show as "02:05 PM".
            R.id.textViewHabitRemindTimeCreateHabit -> {
                val dialog = DialogSelectTime.getDialogSelectTime(hour, minute) { hh, mm ->
                    hour = hh
                    minute = mm
                    val sdf24 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                    val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                    val dt24 = sdf24.parse("$hour:$minute")
                    binding.textViewHabitRemindTimeCreateHabit.text = sdf.format(dt24)
                }
                dialog!!.show(supportFragmentManager, "editTextCreateHabitAddTime")
            }
            // Both icon views open the same picker; the chosen icon replaces the field and both
            // images.
            R.id.imageViewHabitIconEditCreateHabit,
            R.id.imageViewHabitIconCreateHabit -> {
                val bottomSheetSelection = BottomSheetSelectIcon.getBottomSheetSelection(icon) {
                    this.icon = it
                    binding.imageViewHabitGoalIconCreateHabit.setImageResource(Utils.getIcon(it))
                    binding.imageViewHabitIconCreateHabit.setImageResource(Utils.getIcon(it))
                }
                bottomSheetSelection!!.show(supportFragmentManager, "BottomSheetSelectIcon")
            }
            R.id.textViewHabitSoundCreateHabit -> {
                val bottomSheetSelectSound =
                    BottomSheetSelectSound.getBottomSheetSelectSound(soundPos) {
                        soundPos = it
                        binding.textViewHabitSoundCreateHabit.text = Utils.soundList[soundPos].name
                    }
                bottomSheetSelectSound!!.show(supportFragmentManager, "BottomSheetSelectSound")
            }
            // Validation runs in order: drop any decimal part, reject empty, reject values at or
            // below 0, reject values above the unit's maximum; ".5" becomes empty and is rejected,
            // "2.5" becomes "2".
            R.id.buttonSaveCreateHabit -> {
                if (Utils.isInternetAvailable(this)) {
                    if (binding.editTextHabitGoalCreateHabit.text!!.contains(".")) {
                        binding.editTextHabitGoalCreateHabit.setText(binding.editTextHabitGoalCreateHabit.text?.split(".")?.get(0))
                    }

                    if (binding.editTextHabitGoalCreateHabit.text!!.isEmpty()) {
                        showSnakbar(binding.editTextHabitGoalCreateHabit, getString(R.string.enter_valid_goal_value))
                        return
                    }

                    val goalValue = binding.editTextHabitGoalCreateHabit.replaceValues()
                    // The ceiling depends on the type's default unit and id as computed by
                    // Utils.getHabitMaxValue.
                    val maxGoalValue = Utils.getHabitMaxValue(habitActivityType.defaultUnit, habitActivityType.aId)

                    if (goalValue <= 0) {
                        showSnakbar(binding.editTextHabitGoalCreateHabit, getString(R.string.goal_value_should_be_minimum_1))
                        return
                    }

                    if (maxGoalValue < goalValue) {
                        showSnakbar(binding.editTextHabitGoalCreateHabit, "Goal value below $maxGoalValue")
                        return
                    }

                    saveHabit()
                } else {
                    Utils.dialogNoInternet(this)
                }
            }
        }
    }

    /**
     * The screen closes with RESULT_OK only from insertHabit's success callback; on a failed write
     * it stays open.
     */
    private fun saveHabit() {
        insertHabit {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Builds the record written to Firebase; each call makes a new upper-case UUID, which is also
     * used as the database key in insertHabit.
     */
    private fun generateHabitInsertModel(): HabitInsert {
        val habitInsert = HabitInsert()
        habitInsert.dbuniqueid = UUID.randomUUID().toString().uppercase(Locale.ROOT)
        habitInsert.habitid = habitActivityType.aId
        habitInsert.habitOrderId = orderId
        habitInsert.habitname = habitActivityType.name
        habitInsert.habitcategory = habitActivityType.hCategory
        habitInsert.habitcategoryid = habitActivityType.hId
        habitInsert.habitgoalunit = habitActivityType.defaultUnit
        habitInsert.habitviewscreenid = habitActivityType.screenType
        var text = ArrayList<String>()
        // The first reminder text comes from the type and the second is the trimmed note;
        // reminderText[0] throws if the type's list is empty.
        text.add(habitActivityType.reminderText[0])
        text.add(binding.editTextNoteCreateHabit.text.toString().trim())
        habitInsert.remindertext = text
        habitInsert.habiticon = icon
        habitInsert.habitcolor = color
        habitInsert.habitsound = soundPos.toString()
        habitInsert.habitgoalvalue = binding.editTextHabitGoalCreateHabit.replaceValues().toString()
        habitInsert.repeatcat = frequencyType
        // Dates and times are stored in seconds
        when (frequencyType) {
            "Daily" -> {
                habitInsert.numberofday = DaysOfWeek(dailyDOW).numerOfDay()
            }
            "Monthly" -> {
                // Each chosen date becomes seconds, joined by "$" with none after the last, so
                // dates at 1000000 and 2000000 ms give "1000$2000".
                for ((inx, x) in monthlyDates.withIndex()) {
                    if (inx == monthlyDates.size - 1) habitInsert.numberofday =
                        "${habitInsert.numberofday}${Utils.getMillisOfCalenderDay(x) / 1000}"
                    else habitInsert.numberofday =
                        "${habitInsert.numberofday}${Utils.getMillisOfCalenderDay(x) / 1000}$"
                }
            }
            "Remind Me Once" -> {
                habitInsert.numberofday = (Utils.getMillisOfCalenderDay(remindOnceDate) / 1000).toString()
            }
        }
        // New habits always start with the alarm on, reminder index "0" and an empty identifier.
        habitInsert.remindtimeindex = "0"
        habitInsert.reminderindentifier = ""
        habitInsert.alarmon = true
        // Today's date with hour and minute replaced; the second and millisecond fields keep the
        // current clock values before the division to seconds.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        habitInsert.remindtime = calendar.timeInMillis / 1000
        Log.i("res", "time $hour $minute ${calendar.timeInMillis / 1000}")
        habitInsert.habitcreatedate = System.currentTimeMillis() / 1000
        return habitInsert
    }

    /**
     * Writes the record under HabitReminderList/<user id>/<dbuniqueid> and, once the write
     * succeeds, schedules reminders and runs mCallback.
     */
    private fun insertHabit(mCallback:()->Unit) {
        val database: FirebaseDatabase = Firebase.database
        val mRef: DatabaseReference =
            database.getReference("HabitReminderList")
        val mUser: FirebaseUser? = Firebase.auth.currentUser
        // Throws when no user is signed in.
        val mRefUnique: DatabaseReference = mRef.child(mUser?.uid!!)
        showProgressbar()
        var habitInsert = generateHabitInsertModel()
        mRefUnique.child(habitInsert.dbuniqueid!!).setValue(habitInsert)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Local reminders work with milliseconds, so the stored seconds are converted back
                    var habitInsertSec = Gson().fromJson(Gson().toJson(habitInsert), HabitInsert::class.java)
                    // habitInsertSec is a separate object built through a JSON round trip, so
                    // these multiplications leave the saved habitInsert unchanged; the !! throws
                    // if either time is null.
                    habitInsertSec.remindtime = habitInsertSec.remindtime!! * 1000
                    habitInsertSec.habitcreatedate = habitInsertSec.habitcreatedate!! * 1000

                    // The stored value is kept aside and numberofday cleared, then rebuilt per
                    // frequency so only second-based values are multiplied.
                    var numberofdaynew = habitInsertSec.numberofday
                    habitInsertSec.numberofday = ""

                    if(habitInsertSec.repeatcat == "Daily") {
                        habitInsertSec.numberofday = numberofdaynew
                    } else if(habitInsertSec.repeatcat == "Monthly") {
                        // Each "$"-separated part drops any decimal part and is multiplied by
                        // 1000, with "$" kept between parts only; "1700.0$1800" becomes
                        // "1700000$1800000".
                        val nod = (numberofdaynew)?.split("$")
                        if (nod != null) {
                            for ((ind, x) in nod.withIndex()) {
                                if (ind != nod.size - 1) {
                                    if(x.contains(".")){
                                        val nodd = x.split(".")
                                        habitInsertSec.numberofday = "${habitInsertSec.numberofday}${nodd[0].toLong() * 1000}$"
                                    }else{
                                        habitInsertSec.numberofday = "${habitInsertSec.numberofday}${x.toLong() * 1000}$"
                                    }
                                } else {
                                    if(x.contains(".")){
                                        val nodd = x.split(".")
                                        habitInsertSec.numberofday = "${habitInsertSec.numberofday}${nodd[0].toLong() * 1000}"
                                    }else{
                                        habitInsertSec.numberofday = "${habitInsertSec.numberofday}${x.toLong() * 1000}"
                                    }
                                }
                            }
                        }
                    } else if(habitInsertSec.repeatcat == "Remind Me Once") {
                        // A single second value gets the same decimal drop and multiplication by
                        // 1000.
                        if(numberofdaynew!!.contains(".")){
                            val nodd = numberofdaynew.split(".")
                            habitInsertSec.numberofday = "${nodd[0].toLong() * 1000}"
                        }else{
                            habitInsertSec.numberofday = "${numberofdaynew.toLong() * 1000}"
                        }
                    }

                    // Both reminder calls get the millisecond copy.
                    ReminderUtils.remindUtils.setHabitReminder(this, habitInsertSec)
                    ReminderUtils.remindUtils.setUpcomingHabitReminder(this, habitInsertSec)

                    hideProgressbar()
                    Log.i("res", "insert habit success")
                    // Runs the caller's action, which for saveHabit sets RESULT_OK and finishes.
                    mCallback()
                } else {
                    // On failure the progress bar is hidden and the screen stays open, with no
                    // reminders scheduled.
                    hideProgressbar()
                    Log.i("res", "insert habit failure")
                }
            }
    }
}
