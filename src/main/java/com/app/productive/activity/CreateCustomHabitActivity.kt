/*
 * Builds a new habit from a HabitActivityType template passed as JSON in the launching intent,
 * lets the user adjust it, then saves it to Firebase Realtime Database and schedules its
 * reminders. onCreate runs setObserver, initData and setListener in that order: initData asks the
 * view model for the existing habit list, and the observer derives the next order id from it. Most
 * choices (frequency, days, reminder time, icon, color, sound, unit) live in fields that change as
 * the user picks them. They are read only when Save passes validation. insertHabit writes a
 * seconds-based record, then hands a millisecond copy to ReminderUtils, and the activity finishes
 * with RESULT_OK only after a successful write.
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
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.adapter.CreateHabitColorAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityCreateCustomHabitBinding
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
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Acts as its own click listener: setListener registers this activity on every tappable view, and
 * onClick routes by view id.
 */
class CreateCustomHabitActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityCreateCustomHabitBinding
    lateinit var createCustomHabitColorAdapter: CreateHabitColorAdapter
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var appPreference: AppPreference

    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var appViewModel: AppViewModel
    /**
     * One past the highest habitOrderId in the fetched list, or 0 while no list has arrived or the
     * list is empty. For example, a highest order of 4 gives 5, which becomes habitid "205" at
     * save time.
     */
    private var orderId = 0L

    /**
     * Parsed once, on first access, from the "Habit Activity Type" extra. dialogSelectUnit mutates
     * this same instance, so the unit and screen type picked there flow into the saved model and
     * the max-value check.
     */
    private val habitActivityType: HabitActivityType by lazy {
        Gson().fromJson<HabitActivityType>(
            intent?.extras?.get("Habit Activity Type").toString(),
            HabitActivityType::class.java
        )
    }

    /**
     * Holds one of "Daily", "Monthly" or "Remind Me Once"; setFrequency and
     * generateHabitInsertModel branch on these exact strings.
     */
    private var frequencyType = "Daily"
    // Bit mask of the days of the week, all seven set by default
    private var dailyDOW = 0b1111111
    /**
     * Days picked for the Monthly frequency; only their day numbers are shown, but full timestamps
     * are saved.
     */
    private var monthlyDates = ArrayList<CalendarDay>()
    /**
     * Defaults to today until SetFrequencyActivity returns another date.
     */
    private var remindOnceDate = CalendarDay.today()

    /**
     * These defaults are replaced in initData by the stored default reminder time.
     */
    private var hour = 8
    private var minute = 0
    /**
     * Index into Utils.soundList, saved as its string form.
     */
    private var soundPos = 0
    private var icon = ""
    /**
     * Kept as a "#"-prefixed hex string so Color.parseColor can read it each time it is applied.
     */
    private var color = ""

    /**
     * The order matters: the view model must exist before setObserver, and the preferences and
     * remote config must be set before initData reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCustomHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(AppViewModel::class.java)
        // The !! throws if AppPreference cannot supply an instance.
        appPreference = AppPreference.getInstance(this)!!
        remoteConfig = FirebaseRemoteConfig.getInstance()

        setObserver()
        initData()
        setListener()
    }

    private fun setObserver() {
        // Fires when getHabitReminderList delivers. It also hides the progress bar that initData
        // showed.
        appViewModel.habitReminderListData.observe(this) { list ->
            Log.i("res habitsort", "observer habitReminderListData: " + list.size)
            hideProgressbar()
            if (list.isNotEmpty()) {
                val listnew = ArrayList<HabitDetail>()
                listnew.addAll(list)
                // sortedBy returns an ascending copy, so last() is the largest order id; the
                // isNotEmpty guard matters because last() throws on an empty list. For example,
                // orders 0, 3, 1 sort to 0, 1, 3 and give orderId 4.
                listnew.sortedBy { it.habitOrderId }.last().let {
                    orderId = it.habitOrderId + 1
                }
            }

        }
    }

    private fun initData() {
        // Without a connection the list is never requested, so orderId stays 0. The form is still
        // filled with defaults below.
        if (!Utils.isInternetAvailable(this)) {
            Utils.dialogNoInternet(this)
        } else {
            showProgressbar()
            appViewModel.getHabitReminderList()
        }

        hour = appPreference.readInt(
            "SharedPreference Default Hour",
            8
        )
        minute = appPreference.readInt(
            "SharedPreference Default Minute",
            0
        )
        icon = habitActivityType.icon
        // The template color is combined with a "#" prefix so it has the form Color.parseColor
        // accepts.
        color = "#" + habitActivityType.defaultColor

        binding.apply {
            // Marks Daily as selected to match the initial frequencyType.
            textViewDailyCreateCustomHabit.isSelected = true
            textViewCreateCustomHabitTitle.text = habitActivityType.name
            texViewHabitGoalTypeCreateCustomHabit.text =
                habitActivityType.defaultUnit
            editTextHabitGoalCreateCustomHabit.setText(habitActivityType.defaultGoal.toString())
            textViewHabitSoundCreateCustomHabit.text = Utils.soundList[soundPos].name
            imageViewHabitGoalIconCreateCustomHabit.setImageResource(Utils.getIcon(icon))
            imageViewHabitIconCreateCustomHabit.setImageResource(Utils.getIcon(icon))
            setColor(Color.parseColor(color))
            setColorRecyclerView()
        }

        // Ads load only when this remote value is exactly 1; an unset key reads as 0, so no ad is
        // requested.
        val adsOn = remoteConfig.getLong("ph_8958")
        Log.i("res", "adsOn customHabit $adsOn")
        if (adsOn == 1L) {
            setInterstitialAd()
        }

        // The guide shows while the stored flag is 0. Its listener writes 1, so it appears only
        // until it is dismissed once.
        if (appPreference.readInt("SharedPreference Habit Custom SpotView Pending", 0) == 0) {
            setSpotView()
        }
    }

    private fun setSpotView() {
        GuideView.Builder(this)
            .setContentText("Click here for change habit unit type.")
            .setTargetView(binding.texViewHabitGoalTypeCreateCustomHabit)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                appPreference.writeInt("SharedPreference Habit Custom SpotView Pending", 1)
            }
            .build().show()
    }

    /**
     * A failed load calls this method again to request another ad. A successful load stores the ad
     * and shows it at once through showAd.
     */
    private fun setInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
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
        // Attached right after load() starts. Because of the safe call, nothing is attached while
        // no ad is stored yet.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.i("advt", "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.i("advt", "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.i("advt", "Ad showed fullscreen content.")
                // Dropping the reference after display keeps showAd from showing the same ad
                // again.
                mInterstitialAd = null
            }
        }
    }

    /**
     * Shows a stored ad; otherwise starts a new load, which shows the ad when it arrives.
     */
    private fun showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            setInterstitialAd()
            Log.i("advt", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * The adapter's click callback passes a color string. It is stored as the habit color and
     * applied at once, so each color it supplies must be parseable by Color.parseColor.
     */
    private fun setColorRecyclerView() {
        createCustomHabitColorAdapter =
            CreateHabitColorAdapter(color, object : OnRecyclerViewItemClick {
                override fun onItemClick(name: String) {
                    color = name
                    setColor(Color.parseColor(color))
                }
            })
        binding.recyclerViewSelectColorCreateCustomHabit.adapter =
            createCustomHabitColorAdapter
    }

    /**
     * Applies one color to the six tinted icons and backgrounds, so the preview matches the color
     * that will be saved.
     */
    private fun setColor(color: Int) {
        binding.apply {
            imageViewHabitGoalIconCreateCustomHabit.backgroundTintList =
                ColorStateList.valueOf(color)
            imageViewHabitGoalCreateCustomHabit.imageTintList =
                ColorStateList.valueOf(color)

            imageViewHabitFrequencyCreateCustomHabit.imageTintList =
                ColorStateList.valueOf(color)

            imageViewDesignYourHabitCreateCustomHabit.imageTintList =
                ColorStateList.valueOf(color)

            imageViewHabitIconEditCreateCustomHabit.imageTintList =
                ColorStateList.valueOf(color)

            imageViewHabitIconCreateCustomHabit.backgroundTintList =
                ColorStateList.valueOf(color)
        }
    }

    /**
     * Clears all three frequency tabs so setFrequency can then mark exactly one.
     */
    private fun unselectAllFrequency() {
        binding.apply {
            textViewDailyCreateCustomHabit.isSelected = false
            textViewMonthlyCreateCustomHabit.isSelected = false
            textViewRemindOnceCreateCustomHabit.isSelected = false

            textViewDailyCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
            textViewMonthlyCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
            textViewRemindOnceCreateCustomHabit.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled result leaves every frequency field unchanged.
     */
    private val setFrequencyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.i("res", "setFrequencyLauncher  " + result.resultCode)
        if (result.resultCode == RESULT_OK) {
            setFrequency(result.data)
        }
    }

    /**
     * The tabs are cleared first. If the intent is null or its type matches none of the three
     * strings, no tab ends up selected and frequencyType keeps its old value.
     */
    private fun setFrequency(intent: Intent?) {
        unselectAllFrequency()
        when (intent?.extras?.get("Frequency Type")) {
            "Daily" -> {
                frequencyType = "Daily"
                // The cast throws if the result lacks this extra.
                dailyDOW = intent?.extras?.get("Frequency Daily DOW") as Int

                binding.textViewDailyCreateCustomHabit.isSelected = true
                binding.textViewDailyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    DaysOfWeek(dailyDOW).toString(this)
            }
            "Monthly" -> {
                frequencyType = "Monthly"
                monthlyDates =
                    intent?.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>

                binding.textViewMonthlyCreateCustomHabit.isSelected = true
                binding.textViewMonthlyCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)

                // Joins the day numbers with ", " and adds none after the last one. For example,
                // days 1, 15 and 28 give "1, 15, 28", and an empty list gives "".
                var dates = ""
                monthlyDates.forEachIndexed { index, calendarDay ->
                    dates += if (index == monthlyDates.size - 1) {
                        "${calendarDay.day}"
                    } else {
                        "${calendarDay.day}, "
                    }
                }
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text = dates
            }
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                remindOnceDate = intent?.extras?.get("Frequency Remind Once Date") as CalendarDay

                binding.textViewRemindOnceCreateCustomHabit.isSelected = true
                binding.textViewRemindOnceCreateCustomHabit.setBackgroundResource(R.drawable.background_habit_add_time)
                // Shows the day and month zero-padded to two digits, then the year appended as is,
                // separated by dashes.
                binding.textViewSelectedHabitFrequencyCreateCustomHabit.text =
                    String.format(
                        "%02d-%02d-" + remindOnceDate.year,
                        remindOnceDate.day,
                        remindOnceDate.month,
                    )
            }
        }
    }

    /**
     * Finishes only from the success callback, so a failed write leaves the activity open with its
     * inputs intact.
     */
    private fun saveHabit() {
        insertHabit {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Snapshots the current fields and inputs into a new model. All times are stored in seconds,
     * and insertHabit later scales a copy back to milliseconds.
     */
    private fun generateHabitInsertModel(): HabitInsert {
        val createHabit = HabitInsert()

        createHabit.apply {
            // An upper-case random UUID that insertHabit also uses as the record's database key.
            dbuniqueid = UUID.randomUUID().toString().uppercase()
            habitid = (200 + orderId).toString()
            habitOrderId = orderId
            habitname = binding.edittextCreateCustomHabitName.text.toString()
            habitcategory = habitActivityType.hCategory
            habitcategoryid = habitActivityType.hId
            habitgoalunit = habitActivityType.defaultUnit
            habitviewscreenid = habitActivityType.screenType
            val textList = ArrayList<String>()
            // Takes the template's first reminder text, so the template must have at least one.
            // The user's trimmed note follows it as the second entry.
            textList.add(habitActivityType.reminderText[0])
            textList.add(binding.editTextNoteCreateCustomHabit.text.toString().trim())
            remindertext = textList
            habiticon = icon
            habitcolor = color
            habitsound = soundPos.toString()
            habitgoalvalue =
                replaceValues(binding.editTextHabitGoalCreateCustomHabit).toString()
            repeatcat = frequencyType

            // Times are stored in seconds
            when (frequencyType) {
                "Remind Me Once" -> {
                    // The start of the chosen day, from Utils, divided down to seconds.
                    numberofday = (Utils.getMillisOfCalenderDay(remindOnceDate) / 1000).toString()
                }
                "Daily" -> {
                    numberofday = DaysOfWeek(dailyDOW).numerOfDay()
                }
                "Monthly" -> {
                    // Appends each date's seconds, with "$" between entries and none after the
                    // last. For example, dates at 1000000 and 2000000 ms give "1000$2000"; an
                    // empty list appends nothing.
                    monthlyDates.forEachIndexed { index, it ->
                        if (index != monthlyDates.size - 1) {
                            numberofday +=
                                "${Utils.getMillisOfCalenderDay(it) / 1000}$"
                        } else {
                            numberofday += Utils.getMillisOfCalenderDay(it) / 1000
                        }
                    }
                }
            }

            remindtimeindex = "0"
            reminderindentifier = ""
            alarmon = true
            // Starts from the current moment and replaces only the hour and minute. The current
            // seconds and milliseconds stay, so hour 8 and minute 0 give today at 08:00 plus
            // whatever seconds were current.
            remindtime = Calendar.getInstance(Locale.ENGLISH).let {
                it.set(Calendar.HOUR_OF_DAY, hour)
                it.set(Calendar.MINUTE, minute)
                Log.i("res", "time $hour $minute ${it.timeInMillis / 1000}")
                it.timeInMillis / 1000
            }
            habitcreatedate = System.currentTimeMillis() / 1000

        }
        return createHabit
    }

    /**
     * Writes the model to HabitReminderList/<uid>/<dbuniqueid> and schedules reminders only after
     * the write succeeds. mCallback runs only on success.
     */
    private fun insertHabit(mCallback: () -> Unit) {
        val firebaseDatabase = Firebase.database.getReference("HabitReminderList")
        val firebaseAuth = Firebase.auth
        // The !! throws when no user is signed in, before the progress bar is shown.
        val databaseReference = firebaseDatabase.child(firebaseAuth.currentUser?.uid!!)
        showProgressbar()

        val upload = generateHabitInsertModel()
        databaseReference.child(upload.dbuniqueid).setValue(upload).addOnCompleteListener {
            if (it.isSuccessful) {
                // Local reminders work with milliseconds, the stored copy uses seconds
                val habitModel = Gson().fromJson(Gson().toJson(upload), HabitInsert::class.java)
                habitModel.remindtime = habitModel.remindtime!! * 1000
                habitModel.habitcreatedate = habitModel.habitcreatedate!! * 1000
                val numOfDay = habitModel.numberofday
                // Cleared and rebuilt per repeat category. Any category other than the three
                // handled stays empty.
                habitModel.numberofday = ""

                if (habitModel.repeatcat == "Daily") {
                    // The Daily value is kept as is; it is not scaled to milliseconds.
                    habitModel.numberofday = numOfDay
                } else if (habitModel.repeatcat == "Monthly") {
                    // Splits on "$", drops any decimal part, and multiplies by 1000 while keeping
                    // the separators. For example, "1700.5$1800" becomes "1700000$1800000".
                    val date = numOfDay?.split("$")
                    date?.forEachIndexed { index, it ->
                        if (index != date.size - 1) {
                            if (it.contains(".")) {
                                val splitmilli = it.split(".")
                                habitModel.numberofday += "${splitmilli[0].toLong() * 1000}$"
                            } else {
                                habitModel.numberofday += "${it.toLong() * 1000}$"
                            }
                        } else {
                            if (it.contains(".")) {
                                val splitmilli = it.split(".")
                                habitModel.numberofday += splitmilli[0].toLong() * 1000
                            } else {
                                habitModel.numberofday += it.toLong() * 1000
                            }
                        }
                    }
                } else if (habitModel.repeatcat == "Remind Me Once") {
                    // The single timestamp gets the same truncation and scaling: "1700.5" becomes
                    // "1700000".
                    if (numOfDay!!.contains(".")) {
                        val splitString = numOfDay.split(".")
                        habitModel.numberofday = "${splitString[0].toLong() * 1000}"
                    } else {
                        habitModel.numberofday = "${numOfDay.toLong() * 1000}"

                    }
                }

                // Both scheduling calls get the millisecond copy.
                ReminderUtils.remindUtils.setHabitReminder(this@CreateCustomHabitActivity, habitModel)
                ReminderUtils.remindUtils.setUpcomingHabitReminder(
                    this@CreateCustomHabitActivity,
                    habitModel
                )

                hideProgressbar()
                Log.i("res", "insert habit success")
                mCallback()
            } else {
                hideProgressbar()
                Log.i("res", "insert habit failure")
            }
        }
    }

    /**
     * Choice 0 sets unit "count" with screen "iDidit", and choice 1 sets "min" with
     * "sessionTrack". Both change the shared habitActivityType, which generateHabitInsertModel and
     * the Save max-value check read later.
     */
    private fun dialogSelectUnit() {
        val builder = AlertDialog.Builder(this)
        val arr = arrayOf<CharSequence>("count", "min")
        builder.setItems(arr) { _, it ->
            if (it == 0) {
                habitActivityType.defaultUnit = "count"
                habitActivityType.screenType = "iDidit"
                binding.texViewHabitGoalTypeCreateCustomHabit.text = "count"
            } else {
                habitActivityType.defaultUnit = "min"
                habitActivityType.screenType = "sessionTrack"
                binding.texViewHabitGoalTypeCreateCustomHabit.text = "min"
            }
        }
        builder.create().show()
    }

    private fun setListener() {
        binding.apply {
            imageViewBackCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            texViewHabitGoalTypeCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            textViewDailyCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            textViewMonthlyCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            textViewRemindOnceCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            textViewHabitRemindTimeCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            imageViewHabitIconEditCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            imageViewHabitIconCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            textViewHabitSoundCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            buttonSaveCreateCustomHabit.setOnClickListener(this@CreateCustomHabitActivity)
            editTextHabitGoalCreateCustomHabit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Pressing Done on the name field moves focus to the goal field. Returning false
            // leaves the keyboard's own handling of the action in place.
            edittextCreateCustomHabitName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editTextHabitGoalCreateCustomHabit.requestFocus()
                }
                return@setOnEditorActionListener false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackCreateCustomHabit -> {
                finish()
            }
            R.id.texViewHabitGoalTypeCreateCustomHabit -> {
                dialogSelectUnit()
            }
            // The three tabs send the same current state (type, weekday mask, monthly dates, once
            // date), so SetFrequencyActivity can start from it; only "Frequency Clicked" differs
            // between them.
            R.id.textViewDailyCreateCustomHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Daily")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewMonthlyCreateCustomHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Monthly")
                setFrequencyLauncher.launch(intent)
            }
            R.id.textViewRemindOnceCreateCustomHabit -> {
                val intent = Intent(this, SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                intent.putExtra("Frequency Clicked", "Remind Me Once")
                setFrequencyLauncher.launch(intent)
            }
            // The picked time replaces hour and minute and is shown in 12-hour form. For example,
            // 14 and 5 parse from "14:5" and display as "02:05 PM".
            R.id.textViewHabitRemindTimeCreateCustomHabit -> {
                val dialogSelectTime =
                    DialogSelectTime.getDialogSelectTime(hour, minute) { selectedHour, selectedMinute ->
                        hour = selectedHour
                        minute = selectedMinute
                        val inTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                        val outTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                        val date = inTime.parse("$hour:$minute")
                        binding.textViewHabitRemindTimeCreateCustomHabit.text =
                            outTime.format(date)
                    }
                // The !! throws if the factory returns no dialog.
                dialogSelectTime!!.show(
                    supportFragmentManager,
                    "editTextCreateCustomHabitAddTime"
                )
            }
            // Both icon views open the same picker. A pick updates the icon field and both
            // previews, and the saved model reads the field.
            R.id.imageViewHabitIconEditCreateCustomHabit, R.id.imageViewHabitIconCreateCustomHabit -> {
                val bottomSheetSelection =
                    BottomSheetSelectIcon.getBottomSheetSelection(icon) { iconPicked ->
                        icon = iconPicked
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

                    }
                bottomSheetSelection!!.show(supportFragmentManager, "BottomSheetSelectIcon")
            }

            R.id.textViewHabitSoundCreateCustomHabit -> {
                val bottomSelectSound =
                    BottomSheetSelectSound.getBottomSheetSelectSound(soundPos) { selectedSound ->
                        soundPos = selectedSound
                        binding.textViewHabitSoundCreateCustomHabit.text =
                            Utils.soundList[soundPos].name
                    }
                bottomSelectSound!!.show(supportFragmentManager, "BottomSheetSelectSound")
            }

            R.id.buttonSaveCreateCustomHabit -> {
                // Connectivity is checked again at save time, since the Firebase write needs it.
                if (!Utils.isInternetAvailable(this)) {
                    Utils.dialogNoInternet(this)
                } else {
                    // A decimal goal is cut at the point, not rounded: "12.7" becomes "12". The
                    // checks below then see the whole-number text.
                    if (binding.editTextHabitGoalCreateCustomHabit.text!!.toString().contains(".")) {
                        binding.editTextHabitGoalCreateCustomHabit.setText(
                            binding.editTextHabitGoalCreateCustomHabit.text?.split(".")
                                ?.get(0)
                        )
                    }
                    when {
                        // The checks run in order: empty name, then empty goal, then the range of
                        // the goal. Only the first failing check shows its message, anchored on
                        // the goal field.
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
                        else -> {
                            val goalValue =
                                replaceValues(binding.editTextHabitGoalCreateCustomHabit)
                            // The upper limit depends on the current unit, which dialogSelectUnit
                            // may have changed, and on the template's aId.
                            val maxValue = Utils.getHabitMaxValue(
                                habitActivityType.defaultUnit,
                                habitActivityType.aId
                            )

                            // With a max of 100: a goal of 0 shows the minimum message, 150 shows
                            // "Goal value below 100", and 100 is saved, since the comparison is
                            // strict.
                            if (goalValue <= 0) {
                                showSnakbar(
                                    binding.editTextHabitGoalCreateCustomHabit,
                                    getString(R.string.goal_value_should_be_minimum_1)
                                )
                            } else if (maxValue < goalValue) {
                                showSnakbar(
                                    binding.editTextHabitGoalCreateCustomHabit,
                                    "Goal value below $maxValue"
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
}
