/*
 * Shows one day of a habit whose goal is a length of time. It runs a countdown toward that goal
 * while playing audio the user picks, and records each finished stretch in that day's statistics.
 * onCreate parses the habit and the day from JSON extras, loadStatistics picks the day's record,
 * and initData with calculateStatValue and calculateDuration turns the recorded seconds into
 * remaining time, a percentage and a countdown length. The play button, the CountDown ticks and
 * undo append to or trim habitStatistics through insertStatistics, which ends by recomputing those
 * totals. Done writes the record to Firebase when it changed, and leaving returns the habit as
 * JSON.
 */
package com.app.productive.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitDetailPlayerBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.CountDown
import com.app.productive.util.TimeTools
import com.app.productive.util.UriToPathUtil
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.app.productive.util.showShortToast
import com.crazylegend.audiopicker.audios.AudioModel
import com.crazylegend.audiopicker.pickers.MultiAudioPicker
import com.crazylegend.core.modifiers.TitleTextModifier
import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * The countdown session and the music player share the isStart flag: every path that pauses one
 * also pauses the other and resets the play icon.
 */
class HabitDetailPlayerActivity : BaseActivity(), View.OnClickListener, CountDown.CountDownListener {
    lateinit var binding : ActivityHabitDetailPlayerBinding
    /**
     * The day being shown, parsed from the "Day" extra; later code dereferences it with !!, so it
     * must be set after onCreate.
     */
    var date: CalendarDay? = null
    /**
     * Replaced wholesale when the edit screen or the history sheet returns a changed habit, after
     * which statistics are reloaded.
     */
    lateinit var habitDetail : HabitDetail
    private var isStart: Boolean = false
    /**
     * Index into audioList; next wraps from the last track to 0, prev stops at 0.
     */
    private var audioPos = 0
    private var audioList = ArrayList<AudioModel>()
    /**
     * Working record for the shown day: habithistoryvalues holds session lengths in seconds joined
     * by "$", and habithistorytimestamp holds the matching millisecond timestamps in the same
     * order.
     */
    var habitStatistics = HabitStatisticsDetail()
    var firstHabitStatistics = HabitStatisticsDetail()


    /**
     * Total already recorded for the day, recomputed from habithistoryvalues by calculateStatValue
     * through Utils.changeSecToMilliSecond.
     */
    private var defaultGoal = 0L
    /**
     * Recorded total at opening, set only in onCreate; Done saves when defaultGoal differs from
     * it.
     */
    private var initialValue = 0L
    /**
     * Goal length, from habitgoalvalue through Utils.changeMinToMilliSecond.
     */
    private var maxProgress = 0L
    /**
     * maxProgress minus defaultGoal, floored at 0; it is the length handed to the countdown, and 0
     * blocks the play button.
     */
    private var remainTime = 0L
    /**
     * Remaining time from the latest tick, reset to 0 by initData; a pause subtracts it from
     * remainTime to get the elapsed part.
     */
    private var milliS = 0L
    /**
     * Progress as a whole percentage in 0..100, shared between the progress view and the stored
     * completion percent.
     */
    private var valPercentage = 0
    internal var mCountDown: CountDown? = null
    /**
     * Set when a bottom sheet changed the habit or its statistics, so Done saves even if the
     * recorded total matches initialValue.
     */
    internal var dataChange = false

    /**
     * Null until a track first plays; releasePlayer sets it back to null so the next musicPlay
     * loads audioList[audioPos].
     */
    private var mp: MediaPlayer? = null
    private val storagePermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    private val storagePermission31 = arrayOf(Manifest.permission.READ_MEDIA_AUDIO)


    override fun onStart() {
        super.onStart()
    }

    /**
     * True only if every listed permission is granted; with no permissions passed, all returns
     * true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String) = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. On a grant, pickAudioFiles runs again, now finds the
     * permission and opens the picker.
     */
    private val resultStoragePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            pickAudioFiles()
        } else {
            binding.root.showSnakbar(getString(R.string.storage_permission_denied))
        }
    }


    private val audioSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {result ->
        Log.i("res","audioSelectLauncher  ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.data != null) {
                Log.i("res", "uri ${result.data!!.data}")
                val path =  UriToPathUtil.getPathFromUri(this,result.data!!.data!!)
                Log.i("res", "path $path")
            }
        }
    }

    /**
     * The edit screen answers either with a "Delete Habit" extra or with the edited habit as JSON
     * under "Habit Detail".
     */
    private val editHabitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {result ->
        Log.i("res","editHabitLauncher  ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            val detailString = result?.data?.extras?.get("Delete Habit")
            // A missing extra becomes the string "null" here, so only the exact string "True"
            // counts as a deletion.
            val isDelete = detailString.toString()
            if (isDelete == "True"){
                // Passes the deletion on to this screen's caller and closes, since the habit shown
                // no longer exists.
                val intent = Intent()
                intent.putExtra("Delete Habit","True")
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else{
                val detailString = result?.data?.extras?.get("Habit Detail")
                val gson = Gson()
                habitDetail = gson.fromJson(detailString.toString(), HabitDetail::class.java)
                // The day's record is reloaded from the new habit before initData recomputes goal,
                // remaining time and percentage from it.
                loadStatistics()
                mCountDown?.cancel()
                initData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDetailPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras arrive as Gson JSON strings and are parsed back into objects.
        date = Gson().fromJson(intent.extras?.get("Day").toString(),CalendarDay::class.java)
        val detailString = intent.extras?.get("Habit Detail")
        habitDetail = Gson().fromJson(detailString.toString(),HabitDetail::class.java)
        // loadStatistics must run first because calculateInitialValue reads the habitStatistics it
        // sets, and initData needs both.
        loadStatistics()
        calculateInitialValue()
        initData()
        setListener()
    }

    override fun onDestroy() {
        // The player is released before the activity goes away, so playback does not keep running.
        releasePlayer()
        super.onDestroy()
    }


    /**
     * Sums the stored session lengths. For example, "120$60$30" adds to 210 seconds before
     * conversion. A piece that is not an integer makes toInt throw NumberFormatException.
     */
    private fun calculateInitialValue(){
        initialValue = 0L
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()){
            val values = habitStatistics.habithistoryvalues!!.split("$").sumOf { it.toInt() }
            initialValue = Utils.changeSecToMilliSecond(values)
        } else {
            initialValue = 0L
        }
    }

    /**
     * Finds the entry whose date string matches the shown day. habitStatistics and
     * firstHabitStatistics are built as two separate objects with the same field values. Edits to
     * habitStatistics then leave firstHabitStatistics as the stored state. With no match, both
     * start empty for that date.
     */
    fun loadStatistics() {
        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }) {
            val statistics = habitDetail.habitstatics!!.first { it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(date!!) }
            habitStatistics = HabitStatisticsDetail().apply {
                habitstaticcreatedate = statistics.habitstaticcreatedate
                habitcompletionpercent = statistics.habitcompletionpercent
                habithistorytimestamp = statistics.habithistorytimestamp
                habithistoryvalues = statistics.habithistoryvalues
            }
            firstHabitStatistics = HabitStatisticsDetail().apply {
                habitstaticcreatedate = statistics.habitstaticcreatedate
                habitcompletionpercent = statistics.habitcompletionpercent
                habithistorytimestamp = statistics.habithistorytimestamp
                habithistoryvalues = statistics.habithistoryvalues
            }
        } else {
            habitStatistics = HabitStatisticsDetail().apply {
                habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
            }
            firstHabitStatistics = HabitStatisticsDetail().apply {
                habitstaticcreatedate = Utils.getCalenderDayToStringDate(date!!)
            }
        }
    }


    /**
     * Resets the screen to a paused state for the current habitDetail and habitStatistics; callers
     * invoke it after any change to either. maxProgress is set before calculateStatValue because
     * calculateDuration divides by it, and the new CountDown must exist before calculateDuration
     * sets its length.
     */
    fun initData(){
        binding.textViewHabitDetailPlayerTitle.text = habitDetail.habitname
        // Pausing keeps the player and its position, so a later play resumes the same track.
        binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_play_arrow_50)
        stopPlaying()
        if (CalendarDay.today() == date){
            binding.textViewDateHabitDetailPlayer.setText(R.string.today)
        } else{
            binding.textViewDateHabitDetailPlayer.text = Utils.getCalenderDayToStringDate(date!!)
        }

        milliS = 0L
        isStart = false
        mCountDown?.cancel()
        // A fresh CountDown with a 1000 ms interval replaces the cancelled one, with this activity
        // as its listener.
        mCountDown = CountDown().apply {
            setCountdownInterval(1000)
        }
        mCountDown!!.setCountDownListener(this)
        // habitgoalvalue is a minute count stored as text; text that is not a number makes toLong
        // throw.
        maxProgress = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
        // This text is overwritten by calculateDuration when calculateStatValue runs below.
        binding.textViewHabitDetailPlayerTime.text = TimeTools.getCountTimeByLong(defaultGoal)
        // The progress view works in percent, so its maximum is 100 rather than the goal in
        // milliseconds.
        binding.mprogressViewHabitDetailPlayer.setMaxValue(100)
        binding.textViewCountHabitDetailPlayer.text = TimeTools.getCountTimeByLong(maxProgress)
        calculateStatValue(0)
    }

    /**
     * mode is passed through to calculateDuration: 0 only refreshes the screen, and 1 also writes
     * the percentage into habitStatistics.
     */
    private fun calculateStatValue(mode : Int){
        if (habitStatistics.habithistoryvalues!!.isNotEmpty()){
            val values = habitStatistics.habithistoryvalues!!.split("$").sumOf { it.toInt() }
            defaultGoal = Utils.changeSecToMilliSecond(values)
        } else {
            defaultGoal = 0L
        }

        calculateDuration(mode)
    }

    private fun calculateDuration(mode : Int){
        // Goal reached or passed: nothing remains, the percentage is 100, and the countdown gets
        // length 0.
        if (defaultGoal >= maxProgress){
            remainTime = 0L
            valPercentage = (100 * maxProgress /maxProgress ).toInt()
            binding.textViewHabitDetailPlayerTime.text = TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture( 0L)
        } else{
            // Example: a goal of 600000 ms with 210000 ms recorded leaves 390000 ms and gives
            // 210000 * 100 / 600000 = 35 percent.
            remainTime = maxProgress - defaultGoal
            valPercentage = (defaultGoal * 100 /maxProgress ).toInt()
            binding.textViewHabitDetailPlayerTime.text = TimeTools.getCountTimeByLong(remainTime)
            mCountDown?.setMillisInFuture( remainTime)
        }
        binding.mprogressViewHabitDetailPlayer.setProgress(valPercentage)

        // Only insertStatistics passes mode 1, so the stored percent is refreshed only after the
        // record itself changed.
        if (mode == 1){
            insertPercentage()
        }

        Log.i("res","cal $defaultGoal $maxProgress $remainTime")
    }

    /**
     * Mode 0 removes the latest session (undo), and mode 1 appends a session of value seconds
     * stamped with the current time.
     */
    private fun insertStatistics(mode: Int,value: Int){
        when(mode){
            0 -> {
                // Example: values "120$60" become "120". Timestamps are cut at their own last "$",
                // so both lists keep the same length and order.
                if (habitStatistics.habithistoryvalues!!.contains("$")){
                    habitStatistics.habithistoryvalues = habitStatistics.habithistoryvalues!!.substring(0,habitStatistics.habithistoryvalues!!.lastIndexOf("$"))
                    habitStatistics.habithistorytimestamp = habitStatistics.habithistorytimestamp!!.substring(0,habitStatistics.habithistorytimestamp!!.lastIndexOf("$"))
                } else {
                    // A single entry is cleared from both lists. The percent written here is the
                    // one from before the undo and is replaced by insertPercentage when
                    // calculateStatValue(1) runs.
                    if (habitStatistics.habithistoryvalues!!.isNotEmpty()){
                        habitStatistics.habithistoryvalues = ""
                        habitStatistics.habithistorytimestamp = ""
                        habitStatistics.habitcompletionpercent = valPercentage.toLong()
                    }
                }
            }

            1 -> {
                // A zero-length session is not recorded, but the totals below are still
                // recomputed.
                if (value != 0){
                    if (habitStatistics.habithistoryvalues!!.isEmpty()){
                        habitStatistics.habithistoryvalues = value.toString()
                        habitStatistics.habithistorytimestamp = System.currentTimeMillis().toString()
                    } else{
                        // Example: values "120" plus a 60-second session become "120$60", with the
                        // new timestamp appended after "$" in the same way.
                        habitStatistics.habithistoryvalues = "${habitStatistics.habithistoryvalues}$${value}"
                        habitStatistics.habithistorytimestamp =  "${habitStatistics.habithistorytimestamp}$${System.currentTimeMillis()}"
                    }
                    // valPercentage still holds the value from before this append;
                    // calculateStatValue(1) below refreshes it and writes it again.
                    habitStatistics.habitcompletionpercent = valPercentage.toLong()
                }
            }
        }

        // Recomputes defaultGoal, remainTime, the countdown length and the percentage from the
        // edited record.
        calculateStatValue(1)
    }

    private fun insertPercentage(){
        habitStatistics.habitcompletionpercent = valPercentage.toLong()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Kept so a pause can work out how much of this session has run.
        milliS = millisUntilFinished
        binding.textViewHabitDetailPlayerTime.text = TimeTools.getCountTimeByLong(millisUntilFinished)
        // Integer division makes this true for any remaining value from 1000 to 1999 ms.
        if (millisUntilFinished / 1000 == 1L) {
            // last second: record the remaining time as done and stop playback
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The whole session length remainTime is recorded as one entry, which raises
                // defaultGoal by that amount and shortens the next countdown.
                insertStatistics(1,Utils.changeMillisToSeconds(remainTime ))
                stopPlaying()
                binding.textViewHabitDetailPlayerTime.text = TimeTools.getCountTimeByLong(0L)
                binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_play_arrow_50)
            }, 1000)

        }
        calculateTrackPercent(millisUntilFinished)

    }

    override fun onFinish() {
    }

    /**
     * Example: with maxProgress 600000 and 390000 ms left, l * 100 / maxProgress is 65, and the
     * bar shows 100 - 65 = 35.
     */
    private fun calculateTrackPercent(l: Long) {
        valPercentage = if (l>=maxProgress){
            ( maxProgress.toInt() * 100 / maxProgress.toInt())
        } else{
            ( l.toInt() * 100 / maxProgress.toInt())
        }
        // The value is inverted because l counts down, while the bar should fill as the session
        // runs.
        binding.mprogressViewHabitDetailPlayer.setProgress(100 - valPercentage)
    }

    /**
     * API 33 and later ask for READ_MEDIA_AUDIO, older levels for READ_EXTERNAL_STORAGE. If the
     * grant succeeds, the permission callback calls this again to open the picker.
     */
    private fun pickAudioFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(this, *storagePermission31)){
                resultStoragePermission.launch(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                // The first block styles the picker's titles and check icons; the second receives
                // the chosen tracks.
                MultiAudioPicker.showPicker(this@HabitDetailPlayerActivity, {
                    viewHolderTitleTextModifier.apply {
                        textColor = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.black)
                        textStyle = TitleTextModifier.TextStyle.BOLD
                        textPadding = 10
                    }
                    val tintColor = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    titleTextModifier.apply {
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textStyle = TitleTextModifier.TextStyle.ITALIC
                        textColor = Color.BLACK
                        marginBottom = 15
                        textPadding = 5
                        textSize = 16f
                        textString = "Pick multiple songs"
                    }
                    selectIconModifier.apply {
                        resID = R.drawable.ic_checked_default
                        tint = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    }
                    unSelectedIconModifier.apply {
                        resID = R.drawable.ic_unchecked_default
                        tint = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    }
                    indicatorsGravity = BaseMultiPickerModifier.Gravity.BOTTOM_RIGHT
                    loadingIndicatorTint = tintColor
                }, { list ->
                    if (list.isNotEmpty()) {
                        // A non-empty pick replaces the whole list and starts at its first track.
                        // The player is released so the next play loads the new track. The artist
                        // label keeps its old text when the new track has no artist.
                        audioPos = 0
                        audioList.clear()
                        list.forEach {
                            audioList.add(it)
                            Log.i("res","audio ${it.contentUri} ${it.displayName} ${it.artist}")
                        }
                        releasePlayer()
                        if (audioList.isEmpty()){
                            binding.textViewSongNameHabitDetailPlayer.setText(R.string.song_name)
                            binding.textViewArtistNameHabitDetailPlayer.setText(R.string.artist_name)
                        } else{
                            binding.textViewSongNameHabitDetailPlayer.text = audioList[audioPos].displayName
                            if (!audioList[audioPos].artist.isNullOrEmpty()){
                                binding.textViewArtistNameHabitDetailPlayer.text = audioList[audioPos].artist
                            }
                        }
                    }
                })
            }
        } else {
            if (!hasPermissions(this, *storagePermission)){
                resultStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                // Same picker setup and result handling as the branch above; only the permission
                // checked differs.
                MultiAudioPicker.showPicker(this@HabitDetailPlayerActivity, {
                    viewHolderTitleTextModifier.apply {
                        textColor = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.black)
                        textStyle = TitleTextModifier.TextStyle.BOLD
                        textPadding = 10
                    }
                    val tintColor = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    titleTextModifier.apply {
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        textStyle = TitleTextModifier.TextStyle.ITALIC
                        textColor = Color.BLACK
                        marginBottom = 15
                        textPadding = 5
                        textSize = 16f
                        textString = "Pick multiple songs"
                    }
                    selectIconModifier.apply {
                        resID = R.drawable.ic_checked_default
                        tint = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    }
                    unSelectedIconModifier.apply {
                        resID = R.drawable.ic_unchecked_default
                        tint = ContextCompat.getColor(this@HabitDetailPlayerActivity, R.color.color_primary)
                    }
                    indicatorsGravity = BaseMultiPickerModifier.Gravity.BOTTOM_RIGHT
                    loadingIndicatorTint = tintColor
                }, { list ->
                    if (list.isNotEmpty()) {
                        audioPos = 0
                        audioList.clear()
                        list.forEach {
                            audioList.add(it)
                            Log.i("res","audio ${it.contentUri} ${it.displayName} ${it.artist}")
                        }
                        releasePlayer()
                        if (audioList.isEmpty()){
                            binding.textViewSongNameHabitDetailPlayer.setText(R.string.song_name)
                            binding.textViewArtistNameHabitDetailPlayer.setText(R.string.artist_name)
                        } else{
                            binding.textViewSongNameHabitDetailPlayer.text = audioList[audioPos].displayName
                            if (!audioList[audioPos].artist.isNullOrEmpty()){
                                binding.textViewArtistNameHabitDetailPlayer.text = audioList[audioPos].artist
                            }
                        }
                    }
                })
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun musicPlay(){
        stopPlaying()
        if (mp != null){
            mp!!.start()
        } else {
            // MediaPlayer.create prepares the track from its content URI before returning.
            mp = MediaPlayer.create(this, audioList[audioPos].contentUri)
            mp!!.start()
            binding.textViewSongNameHabitDetailPlayer.text = audioList[audioPos].displayName
            if (!audioList[audioPos].artist.isNullOrEmpty()){
                binding.textViewArtistNameHabitDetailPlayer.text = audioList[audioPos].artist
            }
            // When a track ends, next moves on and keeps playing while isStart is true.
            mp!!.setOnCompletionListener {
                next()
            }
        }
    }

    private fun next(){
        if (audioList.isNotEmpty()){
            // Example: with 3 tracks at index 2, the index wraps to 0.
            if (audioPos != audioList.size - 1){
                audioPos++
            } else{
                audioPos = 0
            }

            // Releasing forces musicPlay to build a player for the new index instead of resuming
            // the old track.
            releasePlayer()
            if (isStart){
                musicPlay()
            } else{
                binding.textViewSongNameHabitDetailPlayer.text = audioList[audioPos].displayName
                if (!audioList[audioPos].artist.isNullOrEmpty()){
                    binding.textViewArtistNameHabitDetailPlayer.text = audioList[audioPos].artist
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun prev(){
        if (audioList.isNotEmpty()){
            // At index 0 the index stays put, but the player is still released, so the first track
            // restarts from its beginning.
            if (audioPos != 0){
                audioPos--
            }
            releasePlayer()
            if (isStart){
                musicPlay()
            } else{
                binding.textViewSongNameHabitDetailPlayer.text = audioList[audioPos].displayName
                if (!audioList[audioPos].artist.isNullOrEmpty()){
                    binding.textViewArtistNameHabitDetailPlayer.text = audioList[audioPos].artist
                }
            }
        }
    }
    /**
     * Pause rather than stop, so the position is kept for musicPlay to resume.
     */
    private fun stopPlaying() {
        if (mp != null) {
            mp!!.pause()
        }
    }

    /**
     * Stopping, releasing and clearing mp frees the native player and makes the next musicPlay
     * create a new one.
     */
    private fun releasePlayer(){
        if (mp != null){
            mp!!.stop()
            mp!!.release()
            mp  = null
        }
    }

    private fun updateData(){
        // The record is stored under HabitReminderList / user id / the habit's dbuniqueid /
        // habitstatics, keyed by the date string.
        val xRef = Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!).child(habitDetail.dbuniqueid).child("habitstatics")
        showProgressbar()
        // The key uses the same date format as habitstaticcreatedate, so each day has one record
        // that is overwritten on save.
        xRef.child(Utils.getCalenderDayToStringDate(date!!)).setValue(habitStatistics).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                hideProgressbar()
                Toast.makeText(this, "${habitDetail.habitname} goal added", Toast.LENGTH_SHORT).show()
                // Only after a successful write is the record copied into habitDetail and returned
                // to the caller through onBackPressed.
                updateStatisticsToHabitDetail()
                onBackPressed()
                Log.i("res","insert stat success")
            } else {
                hideProgressbar()
                showShortToast("${habitDetail.habitname} goal not saved")
                Log.i("res","insert stat failure")
            }
        }
    }
    /**
     * Copies the working record into habitDetail.habitstatics. An entry with the same date gets
     * its fields overwritten. Otherwise the habitStatistics object itself is appended, so that
     * list entry shares later edits to it until loadStatistics replaces habitStatistics.
     */
    fun updateStatisticsToHabitDetail(){
        val hab = habitDetail
        if (hab.habitstatics != null && hab.habitstatics!!.any { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }){
            val index = hab.habitstatics!!.first { it.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
            index.habithistoryvalues = habitStatistics.habithistoryvalues
            index.habitcompletionpercent = habitStatistics.habitcompletionpercent
            index.habithistorytimestamp = habitStatistics.habithistorytimestamp
        } else {
            if (hab.habitstatics == null){
                hab.habitstatics = ArrayList()
                hab.habitstatics!!.add(habitStatistics)
            } else {
                hab.habitstatics!!.add(habitStatistics)
            }
        }
    }

    private fun setListener() {
        val listener = this
        // Every control routes to onClick, which tells them apart by view id.
        binding.imageViewBackHabitDetailPlayer.setOnClickListener(listener)
        binding.imageViewUndoHabitDetailPlayer.setOnClickListener(listener)
        binding.imageViewMusicHabitDetailPlayer.setOnClickListener(listener)
        binding.imageViewOptionHabitDetailPlayer.setOnClickListener(listener)
        binding.imageViewPreviousHabitDetailPlay.setOnClickListener(listener)
        binding.imageViewNextHabitDetailPlay.setOnClickListener(listener)
        binding.imageViewPlayHabitDetailPlayer.setOnClickListener(listener)
        binding.buttonDoneHabitDetailPlayer.setOnClickListener(listener)
    }

    override fun onBackPressed() {
        // The habit goes back as JSON with RESULT_OK. Its statistics include this screen's
        // sessions only as far as updateStatisticsToHabitDetail has copied them.
        val intent = Intent()
        intent.putExtra("Habit Detail",Gson().toJson(habitDetail))
        setResult(Activity.RESULT_OK,intent)
        finish();
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageViewBackHabitDetailPlayer -> {
                onBackPressed()
            }
            R.id.imageViewOptionHabitDetailPlayer -> {
                // The sheet reports a choice code: 1 history, 2 add a count, 3 show the note, 4
                // edit the habit.
                val mBottomSheetHabitDetailOption = BottomSheetHabitDetailOption.getBottomSheetHabitDetailOption { res ->
                    when(res){
                        1 -> {
                            var mBottomSheetHabitHistory = BottomSheetHabitHistory.getBottomSheetHabitHistory(habitDetail) { edithabitdetail, isChanged ->
                                if (isChanged){
                                    // An edited habit from the history sheet replaces the current
                                    // one, and the day's record and the screen are rebuilt from
                                    // it.
                                    dataChange = true
                                    habitDetail = edithabitdetail
                                    mCountDown?.cancel()
                                    loadStatistics()
                                    initData()

                                }
                            }
                            mBottomSheetHabitHistory!!.show(supportFragmentManager, "BottomSheetHabitHistory")
                        }

                        2 -> {
                            // The sheet adds to the working record, and its result replaces it.
                            val mBottomSheetAddCount = BottomSheetAddCount.getBottomSheetAddCount(habitDetail,habitStatistics){ editHabitStatistics ->
                                habitStatistics = editHabitStatistics
                                mCountDown?.cancel()
                                // The edited record is copied into habitDetail at once, so a later
                                // back press returns it as well.
                                updateStatisticsToHabitDetail()
                                initData()
                                dataChange = true

                            }
                            mBottomSheetAddCount!!.show(supportFragmentManager, "BottomSheetAddCount")
                        }
                        3 -> {
                            // The note shown is the element at index 1 of remindertext.
                            val mBottomSheetShowNote = BottomSheetShowNote.getBottomSheetShowNote(habitDetail.remindertext!![1],habitDetail.habitname)
                            mBottomSheetShowNote!!.show(supportFragmentManager, "BottomSheetShowNote")
                        }
                        4 -> {
                            editHabitLauncher.launch(Intent(this,EditHabitActivity::class.java).apply { putExtra("Habit Detail",Gson().toJson(habitDetail)) })
                        }

                    }
                }
                mBottomSheetHabitDetailOption!!.show(supportFragmentManager,"BottomSheetHabitDetailOption")

            }
            R.id.imageViewUndoHabitDetailPlayer -> {
                // A running session is paused first without recording its elapsed part, then the
                // latest stored session is removed.
                if (isStart){
                    isStart = false
                    binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                    mCountDown?.pause()
                    stopPlaying()
                }
                insertStatistics(0,0)
            }
            R.id.imageViewMusicHabitDetailPlayer -> {
                // Playback and the countdown are paused before the picker opens.
                if (isStart){
                    isStart = false
                    binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                    mCountDown?.pause()
                    stopPlaying()
                }
                pickAudioFiles()
            }
            R.id.imageViewPreviousHabitDetailPlay -> {
                Utils.isInternetOn(this){
                    prev()
                }
            }
            R.id.imageViewNextHabitDetailPlay -> {
                Utils.isInternetOn(this){
                    next()
                }
            }
            R.id.imageViewPlayHabitDetailPlayer -> {

                // Starting needs time left and at least one track. Pausing records the elapsed
                // part of the session.
                if (remainTime != 0L && audioList.isNotEmpty()){
                    if (isStart){
                        isStart = false
                        binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_play_arrow_50)
                        mCountDown?.pause()
                        stopPlaying()
                        // Example: a session started with 390000 ms, and the last tick showed
                        // 330000 ms left, so 60000 ms are recorded. The recompute then sets the
                        // countdown to what remains.
                        insertStatistics(1,Utils.changeMillisToSeconds(remainTime - milliS))
                    } else{
                        binding.imageViewPlayHabitDetailPlayer.setImageResource(R.drawable.ic_baseline_pause_50)
                        isStart = true
                        // Music and countdown start together, so the session only counts while
                        // audio plays.
                        musicPlay()
                        mCountDown?.start()
                    }
                } else if(remainTime == 0L) {
                    if (CalendarDay.today() == date){
                        binding.root.showSnakbar(getString(R.string.your_goal_for_habit_is_achieved,getString(R.string.today),habitDetail.habitname))
                    } else{
                        binding.root.showSnakbar(getString(R.string.your_goal_for_habit_is_achieved,Utils.getCalenderDayToStringDate(date!!),habitDetail.habitname))
                    }
                } else if (audioList.isEmpty()){
                    // Time is left but no audio has been chosen yet.
                    binding.imageViewPlayHabitDetailPlayer.showSnakbar("Please select Music First")
                }
            }

            R.id.buttonDoneHabitDetailPlayer -> {
                // A running session is first paused through the play button, which records its
                // elapsed part.
                if (isStart && remainTime != 0L) onClick(binding.imageViewPlayHabitDetailPlayer)
                // Example: opened with 210000 ms recorded and a 60000 ms session added,
                // defaultGoal is 270000 ms, which differs from initialValue, so the record is
                // saved.
                if (dataChange || defaultGoal != initialValue){
                    if (Utils.isInternetAvailable(this)) {
                        updateData()
                    } else {
                        Utils.dialogNoInternet(this)
                    }
                } else{
                    // Nothing changed, so the screen closes without setting a result.
                    finish()
                }
            }
        }
    }
}
