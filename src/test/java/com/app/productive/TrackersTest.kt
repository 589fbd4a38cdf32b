/*
 * Robolectric tests that open each habit detail screen with the extras Home passes, drive its
 * buttons, timers and bottom sheets, and check the screen text, toasts, snackbar and the day
 * record stored under habitstatics/<today>. Trackers builds each case. online() gives the active
 * network Wi-Fi capabilities. habit() signs in and writes a HabitInsert to the database. intent()
 * reads that habit back through AppViewModel, so the extras hold what the view model yields.
 * open() starts the activity, and day() reads back the stored record. TestSupport.settle() follows
 * every step that posts work, before anything is read. Timers advance only through idle(), which
 * moves the main looper clock.
 */
package com.app.productive

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.app.productive.activity.HabitDetailChartActivity
import com.app.productive.activity.HabitDetailHydrateActivity
import com.app.productive.activity.HabitDetailPlayerActivity
import com.app.productive.activity.HabitDetailPulseTimerActivity
import com.app.productive.activity.HabitDetailRelaxActivity
import com.app.productive.activity.HabitDetailSessionTrackActivity
import com.app.productive.activity.HabitDetailiDigitActivity
import com.app.productive.databinding.BottomsheetHabitDetailOptionBinding
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsInsert
import com.app.productive.util.AppViewModel
import com.app.productive.util.Utils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The seven habit tracking screens, each opened as Home opens it for a habit of its kind. */
@RunWith(RobolectricTestRunner::class)
class TrackersTest {

    @Before
    fun setUp() {
        // Reset comes first so that state from an earlier test does not leak in. online() then
        // reports a Wi-Fi connection before any screen is started.
        TestSupport.reset()
        Trackers.online()
        Trackers.animatorScale(0f) // the pulse animation would otherwise move the clock along frame by frame
    }

    @After
    fun tearDown() = Trackers.animatorScale(1f)

    @Test
    fun countScreenPlusMinusAndIDidItFillTheGoal() {
        // Goal 5. Plus, plus, minus leaves 1, which is 1/5, or 20%. I Did It then fills the
        // remaining 4. The two steps are stored as separate entries "1$4", each with its own
        // timestamp, and completion is 100.
        val habit = Trackers.habit("iDidit", "Push ups", goal = "5")
        val screen = Trackers.open(HabitDetailiDigitActivity::class.java, habit)
        val b = screen.binding
        // The "Day" extra is CalendarDay.today(), so the date label reads "Today" rather than a
        // date.
        assertEquals("Today", b.textViewDateHabitDetailiDigit.text.toString())
        b.imageViewPlusHabitDetailiDigit.performClick()
        b.imageViewPlusHabitDetailiDigit.performClick()
        b.imageViewMinusHabitDetailiDigit.performClick()
        assertEquals("1/5", b.textViewCountHabitDetailIdigit.text.toString())
        assertEquals("20%", b.textViewHabitDetailiDigitPercentage.text.toString())
        b.buttoniDidItHabitDetailiDigit.performClick()
        assertEquals("5/5", b.textViewCountHabitDetailIdigit.text.toString())
        b.buttonDoneHabitDetailiDigit.performClick()
        TestSupport.settle()

        assertEquals("Push ups goal added", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val day = Trackers.day(habit)
        // Stored history values are the day's entries joined by "$", in the order they were added.
        assertEquals("1$4", day.child("habithistoryvalues").value)
        assertEquals(2, day.child("habithistorytimestamp").value.toString().split("$").size)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }

    @Test
    fun chartScreenSavesTheEnteredValueIntoTodaysRecord() {
        // todayValues "2" gives an existing record, which the screen reads as already completed.
        val habit = Trackers.habit("chart", "Reading", goal = "10", unit = "pages", todayValues = "2")
        val screen = Trackers.open(HabitDetailChartActivity::class.java, habit)
        val b = screen.binding
        assertEquals("Completed : 2", b.textViewHabitDetailChartCompleted.text.toString())
        // The entered 7.5 is stored as 7, so the record becomes "2$7". Then 9 of 10 gives 90%.
        b.editTextHabitDetatailChartEnterValue.setText("7.5")
        b.buttonSaveHabitDetailChart.performClick()
        TestSupport.settle()

        assertEquals("Reading goal added", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val day = Trackers.day(habit)
        assertEquals("2$7", day.child("habithistoryvalues").value)
        assertEquals(90L, day.child("habitcompletionpercent").value)
    }

    @Test
    fun hydrateScreenQuickAmountsOtherAmountAndUndo() {
        // Goal 30. Taps of 5 and 10, then Other 8, total 23/30. The Other entry saves all three
        // amounts at once as "5$10$8".
        val habit = Trackers.habit("hydrate", "Water", goal = "30", unit = "glasses")
        val screen = Trackers.open(HabitDetailHydrateActivity::class.java, habit)
        val b = screen.binding
        b.buttonHabitDetailHydrateFive.performClick()
        b.buttonHabitDetailHydrateTen.performClick()
        b.buttonHabitDetailHydrateOther.performClick()   // the other amount adds to the taps not yet saved
        TestSupport.settle()
        Trackers.addAmount(screen.supportFragmentManager, "8")
        assertEquals("5$10$8", Trackers.day(habit).child("habithistoryvalues").value)
        assertEquals("23/30", b.textViewCountHabitDetailHydrate.text.toString())

        // A further 15 takes the count to 38/30. The percentage stops at 100% rather than showing
        // 126%.
        b.buttonHabitDetailHydrateFifteen.performClick()
        assertEquals("38/30", b.textViewCountHabitDetailHydrate.text.toString())
        assertEquals("100%", b.textViewHabitDetailHydratePercentage.text.toString())
        // Undo removes the unsaved 15. That leaves 23/30, which is 76.67% and is shown, then
        // stored, as 76.
        b.imageViewUndoHabitDetailHydrate.performClick()
        assertEquals("76%", b.textViewHabitDetailHydratePercentage.text.toString())
        b.buttonDoneHabitDetailHydrate.performClick()
        TestSupport.settle()

        assertEquals("Water goal added", ShadowToast.getTextOfLatestToast())
        val day = Trackers.day(habit)
        assertEquals("5$10$8", day.child("habithistoryvalues").value)
        assertEquals(76L, day.child("habitcompletionpercent").value)
    }

    /** After a rotation the add-amount sheet that the system recreates closes, without a crash. */
    @Test
    fun addAmountSheetRecreatedByTheSystemCloses() {
        // The controller is built here instead of through open(), because recreate() needs it to
        // rotate the activity while the add-amount sheet is showing.
        val controller = Robolectric.buildActivity(HabitDetailHydrateActivity::class.java,
            Trackers.intent(HabitDetailHydrateActivity::class.java, Trackers.habit("hydrate", "Water", goal = "30"))).setup()
        TestSupport.settle()
        controller.get().binding.buttonHabitDetailHydrateOther.performClick()
        TestSupport.settle()
        controller.recreate()
        TestSupport.settle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("BottomSheetAddCount"))
    }

    @Test
    fun playerScreenPicksTracksPlaysAndPausesAgainstTheGoalTime() {
        // Goal 1 min, so the countdown starts at 00:01:00. Each play run is stored as its own
        // entry in seconds.
        val habit = Trackers.habit("player", "Guitar", goal = "1", unit = "min")
        val song = Trackers.audioFile("Morning.mp3")
        val players = ArrayList<MediaPlayer>()
        // The listener records every MediaPlayer the screen creates. players.single() later
        // asserts that exactly one was created for the whole session.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val screen = Trackers.open(HabitDetailPlayerActivity::class.java, habit)
        val b = screen.binding
        assertEquals("00:01:00", b.textViewHabitDetailPlayerTime.text.toString())
        b.imageViewMusicHabitDetailPlayer.performClick()
        // The permission result is sent to the screen by hand, after the grant is recorded on the
        // application shadow, as the system would after the user allows it.
        val ask = shadowOf(screen).lastRequestedPermission // the user allows access to audio
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), ask.requestedPermissions.toList())
        shadowOf(Trackers.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The picker lists the rows AudioStore returns, so item 0 is "Morning.mp3".
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(picker).clickOnItem(0)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.settle()
        assertEquals("Morning.mp3", b.textViewSongNameHabitDetailPlayer.text.toString())

        b.imageViewPlayHabitDetailPlayer.performClick()
        assertTrue(players.single().isPlaying)
        // The player's data source must equal the one audioFile registered, which shows the picked
        // MediaStore row is the one played.
        assertEquals(song, shadowOf(players.single()).dataSource)
        // Playing for 20 s leaves 40 s, shown as 00:00:40 after the pause.
        Trackers.idle(20.0)
        b.imageViewPlayHabitDetailPlayer.performClick()
        assertFalse(players.single().isPlaying)
        assertEquals("00:00:40", b.textViewHabitDetailPlayerTime.text.toString())
        b.imageViewPlayHabitDetailPlayer.performClick()
        // 41 s is one more than the 40 s left, so the countdown certainly reaches 00:00:00.
        Trackers.idle(41.0)
        assertEquals("00:00:00", b.textViewHabitDetailPlayerTime.text.toString())
        // Tapping play once the goal time is used up shows the achieved snackbar instead of
        // playing.
        b.imageViewPlayHabitDetailPlayer.performClick()
        assertEquals("Today: your goal for Guitar is achieved!", Trackers.snackbar(screen.window.decorView))
        b.buttonDoneHabitDetailPlayer.performClick()
        TestSupport.settle()

        val day = Trackers.day(habit)
        // The two runs, 20 s and 40 s, make 60 s, the full 1-min goal.
        assertEquals("20$40", day.child("habithistoryvalues").value)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }

    @Test
    fun sessionTrackScreenStartStopUndoAndFinish() {
        // Goal 1 min. While running, the start button reads "Stop". After 15 s it shows 00:00:45.
        val habit = Trackers.habit("sessionTrack", "Focus", goal = "1", unit = "min")
        val screen = Trackers.open(HabitDetailSessionTrackActivity::class.java, habit)
        val b = screen.binding
        b.buttonStartHabitDetailSessionTrack.performClick()
        assertEquals("Stop", b.buttonStartHabitDetailSessionTrack.text.toString())
        Trackers.idle(15.0)
        b.buttonStartHabitDetailSessionTrack.performClick()
        assertEquals("00:00:45", b.textViewHabitDetailSessionTrackTime.text.toString())
        // Undo drops the 15 s run, so the time returns to 00:01:00 and the run is not stored.
        b.imageViewUndoHabitDetailSessionTrack.performClick()
        assertEquals("00:01:00", b.textViewHabitDetailSessionTrackTime.text.toString())
        b.buttonStartHabitDetailSessionTrack.performClick()
        // After the full 60 s the session stops by itself and the button reads "Start" again. Only
        // one entry, "60", is stored.
        Trackers.idle(61.0)
        assertEquals("Start", b.buttonStartHabitDetailSessionTrack.text.toString())
        b.buttonStartHabitDetailSessionTrack.performClick()
        assertEquals("Today: your goal for Focus is achieved!", Trackers.snackbar(screen.window.decorView))
        b.buttonDoneHabitDetailSessionTrack.performClick()
        TestSupport.settle()

        assertEquals("Focus goal added", ShadowToast.getTextOfLatestToast())
        val day = Trackers.day(habit)
        assertEquals("60", day.child("habithistoryvalues").value)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }

    @Test
    fun pulseTimerScreenAddAmountThenTimedRuns() {
        // Goal 2 min. The pulse image is hidden while the timer is idle and shown only while it
        // runs.
        val habit = Trackers.habit("pulseTimer", "Breathing", goal = "2", unit = "min")
        val screen = Trackers.open(HabitDetailPulseTimerActivity::class.java, habit)
        val b = screen.binding
        assertEquals(View.INVISIBLE, b.imageViewHabitDetailPulseTimer.visibility)
        Trackers.option(screen, b.imageViewOptionHabitDetailPulseTimer) { it.buttonAddHabitOption }
        // An added amount of 1 is stored as 60 seconds and leaves 00:01:00 of the 2 min.
        Trackers.addAmount(screen.supportFragmentManager, "1")
        assertEquals("60", Trackers.day(habit).child("habithistoryvalues").value)
        assertEquals("00:01:00", b.textViewHabitDetailPulseTimerTime.text.toString())

        b.buttonStartHabitDetailPulseTimer.performClick()
        Trackers.idle(20.0)
        assertEquals(View.VISIBLE, b.imageViewHabitDetailPulseTimer.visibility)
        b.buttonStartHabitDetailPulseTimer.performClick()
        assertEquals(View.INVISIBLE, b.imageViewHabitDetailPulseTimer.visibility)
        assertEquals("00:00:40", b.textViewHabitDetailPulseTimerTime.text.toString())
        b.buttonStartHabitDetailPulseTimer.performClick()
        // 41 s covers the remaining 40 s, so the timed runs 20 and 40 plus the added 60 make 120
        // s. The next tap then reports the goal achieved.
        Trackers.idle(41.0)
        b.buttonStartHabitDetailPulseTimer.performClick()
        assertEquals("Today: your goal for Breathing is achieved!", Trackers.snackbar(screen.window.decorView))
        b.buttonDoneHabitDetailPulseTimer.performClick()
        TestSupport.settle()

        val day = Trackers.day(habit)
        assertEquals("60$20$40", day.child("habithistoryvalues").value)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }

    @Test
    fun pulseTimerDoneWhileRunningRecordsTheRun() {
        // Pressing Done while the timer runs still stores the 20 s elapsed so far as an entry.
        val habit = Trackers.habit("pulseTimer", "Breathing", goal = "2", unit = "min")
        val screen = Trackers.open(HabitDetailPulseTimerActivity::class.java, habit)
        screen.binding.buttonStartHabitDetailPulseTimer.performClick()
        Trackers.idle(20.0)
        screen.binding.buttonDoneHabitDetailPulseTimer.performClick()
        TestSupport.settle()
        assertEquals("20", Trackers.day(habit).child("habithistoryvalues").value)
    }

    @Test
    fun relaxScreenPlaysASoundThenHistorySheetAddsTheRest() {
        // Goal 2 min, which is 120 s. A sound must be selected before play.
        val habit = Trackers.habit("relax", "Calm", goal = "2", unit = "min")
        // Whatever data source the screen sets for its sound resolves to 60 000 ms media info, so
        // the shadow player can prepare and play it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val screen = Trackers.open(HabitDetailRelaxActivity::class.java, habit)
        val b = screen.binding
        b.imageViewFireHabitDetailRelax.performClick()
        b.imageViewPlayHabitDetailRelax.performClick()
        assertTrue(players.single().isPlaying)
        Trackers.idle(25.0)
        b.imageViewPlayHabitDetailRelax.performClick()
        // 25 s of play leaves 95 s, shown as 00:01:35. Undo then discards that run.
        assertEquals("00:01:35", b.textViewHabitDetailRelaxTime.text.toString())
        b.imageViewUndoHabitDetailRelax.performClick()
        assertEquals("00:02:00", b.textViewHabitDetailRelaxTime.text.toString())

        Trackers.option(screen, b.imageViewOptionHabitDetailRelax) { it.buttonHistoryHabitOption }
        val history = screen.supportFragmentManager.findFragmentByTag("BottomSheetHabitHistory") as BottomSheetHabitHistory
        history.binding.imageViewAddHabitHistory.performClick()
        TestSupport.settle()
        // The add-amount sheet is opened from the history sheet, so it lives in that sheet's child
        // fragment manager, not the activity's.
        Trackers.addAmount(history.childFragmentManager, "2")
        history.binding.imageViewBackHabitHistory.performClick()
        TestSupport.settle()
        // Adding 2 min from history uses up the whole goal. The stored record holds only "120",
        // because the undone 25 s was never kept.
        assertEquals("00:00:00", b.textViewHabitDetailRelaxTime.text.toString())
        b.imageViewPlayHabitDetailRelax.performClick()
        assertEquals("Today: your goal for Calm is achieved!", Trackers.snackbar(screen.window.decorView))
        b.buttonDoneHabitDetailRelax.performClick()
        TestSupport.settle()

        val day = Trackers.day(habit)
        assertEquals("120", day.child("habithistoryvalues").value)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }

    /** A control whose word is drawn over it takes the tap on the word, as a finger gives it. */
    @Test
    fun quickAmountAndSoundAreTappedByTheirWords() {
        // The touch is sent to the window root at the centre of the first shown TextView whose
        // text matches exactly. Hit-testing then decides which view takes it, whether that is the
        // TextView or a control lying under it.
        fun tapText(window: View, text: String) {
            fun find(v: View): View? {
                if (v is TextView && v.isShown && v.text.toString() == text) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            // The !! fails the test if no shown view carries the text.
            val target = find(window)!!
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val (x, y) = at[0] + target.width / 2f to at[1] + target.height / 2f
            val t = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            // The up event comes 50 ms after the down event at the same point, so it counts as a
            // tap, not a long press.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            TestSupport.settle()
        }
        val hydrate = Trackers.open(HabitDetailHydrateActivity::class.java, Trackers.habit("hydrate", "Water", goal = "30"))
        tapText(hydrate.window.decorView, "Other")
        assertTrue(hydrate.supportFragmentManager.findFragmentByTag("BottomSheetAddCount") is BottomSheetAddCount)

        // Reset runs between the two screens, so the relax screen starts from the same state as a
        // new test.
        TestSupport.reset()
        val relax = Trackers.open(HabitDetailRelaxActivity::class.java, Trackers.habit("relax", "Calm", goal = "2"))
        tapText(relax.window.decorView, "Fire")
        // Tapping the word must select Fire and leave the other sound, Sparrow, unselected.
        assertTrue(relax.binding.imageViewFireHabitDetailRelax.isSelected)
        assertFalse(relax.binding.imageViewSparrowHabitDetailRelax.isSelected)
    }
}

/** Helpers for the tracker tests: a connected network, a habit written as the create screen writes one, the screen Home opens. */
object Trackers {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the child key under habitstatics for today's record, built by the same Utils
     * formatter applied to CalendarDay.today().
     */
    val today: String get() = Utils.getCalenderDayToStringDate(CalendarDay.today())

    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A signed-in user's habit at HabitReminderList/<uid>/<id> (HabitInsert shape), optionally with today's record. */
    fun habit(screen: String, name: String, goal: String, unit: String = "times", todayValues: String? = null): String {
        // signIn returns the uid that forms the habit's path.
        val uid = TestSupport.signIn()
        val insert = HabitInsert().apply {
            // dbuniqueid is "H-" plus the screen kind, so each kind of habit has its own path
            // under the user.
            dbuniqueid = "H-$screen"; habitid = "7"; habitname = name; habitcategory = "Health"; habitcategoryid = "1"
            habitgoalunit = unit; habitviewscreenid = screen; habitgoalvalue = goal
            remindertext = arrayListOf("Time for $name", "a note"); habiticon = "ic_all_habits"; habitcolor = "#4CAF50"
            habitsound = "0"; repeatcat = "Daily"; numberofday = "127"; remindtimeindex = "0"; remindtime = 1700000000L
            reminderindentifier = ""; habitOrderId = 1
        }
        val ref = Firebase.database.getReference("HabitReminderList/$uid/${insert.dbuniqueid}")
        ref.setValue(insert)
        // One fixed timestamp is written per "$"-separated value. For example, "2" gives
        // "1700000000000", and "2$7" would give two of them joined by "$".
        if (todayValues != null) ref.child("habitstatics/$today").setValue(HabitStatisticsInsert().apply {
            habithistoryvalues = todayValues
            habithistorytimestamp = todayValues.split("$").joinToString("$") { "1700000000000" }
        })
        TestSupport.settle()
        // intent() and day() both find the habit by this path.
        return "HabitReminderList/$uid/${insert.dbuniqueid}"
    }

    /** Starts the screen with the extras HomeFragment.openHabitDetail passes. */
    fun <T : Activity> open(cls: Class<T>, habitPath: String): T {
        // setup() takes the activity through create, start and resume before the screen is
        // returned.
        val activity = Robolectric.buildActivity(cls, intent(cls, habitPath)).setup().get()
        TestSupport.settle()
        return activity
    }

    /** Those extras: today and the habit as the view model reads it. */
    fun intent(cls: Class<out Activity>, habitPath: String): Intent {
        val model = AppViewModel(app)
        // The call waits for the view model's load job, then settles, so habitReminderListData is
        // filled before it is read.
        runBlocking { model.getHabitReminderList().join() }
        TestSupport.settle()
        // The habit is found as the entry whose dbuniqueid ends the path. first throws if the load
        // did not return it.
        val detail = model.habitReminderListData.value!!.first { habitPath.endsWith(it.dbuniqueid) }
        // Both extras are Gson JSON strings, under the keys "Day" and "Habit Detail".
        return Intent(app, cls).putExtra("Day", Gson().toJson(CalendarDay.today()))
            .putExtra("Habit Detail", Gson().toJson(detail))
    }

    /** Today's record of the habit as stored. */
    fun day(habitPath: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        // get() delivers its result through the listener, so the snapshot is set only once settle
        // has run the callback. The !! fails if it never arrived.
        Firebase.database.getReference("$habitPath/habitstatics/$today").get().addOnSuccessListener { snapshot = it }
        TestSupport.settle()
        return snapshot!!
    }

    fun animatorScale(scale: Float) {
        // setDurationScale is reached by reflection and called with a null receiver because it is
        // a static method. A scale of 0 makes animators end at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, scale)
    }

    fun idle(seconds: Double) {
        // Seconds are turned into milliseconds and any fraction of a millisecond is dropped, so
        // 20.0 becomes 20 000 ms. The main looper runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
    }

    /** The text of the snackbar shown in a window, if any. */
    fun snackbar(window: View): String? {
        TestSupport.settle()
        fun find(v: View): String? {
            // The search matches the Material snackbar text id and returns the first match in
            // depth-first order, or null when no snackbar is shown.
            if (v.id == com.google.android.material.R.id.snackbar_text) return (v as TextView).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(window)
    }

    /** Opens the screen's option sheet and taps one of its buttons. */
    fun option(screen: AppCompatActivity, icon: View, button: (BottomsheetHabitDetailOptionBinding) -> View) {
        icon.performClick()
        TestSupport.settle()
        // The cast throws if the icon tap did not show the option sheet under this tag.
        val sheet = screen.supportFragmentManager.findFragmentByTag("BottomSheetHabitDetailOption") as BottomSheetHabitDetailOption
        button(sheet.binding).performClick()
        TestSupport.settle()
    }

    /** Enters an amount in the add-amount sheet shown in the given fragment manager. */
    fun addAmount(fragments: FragmentManager, value: String) {
        // The cast throws if no add-amount sheet is showing in this manager.
        val sheet = fragments.findFragmentByTag("BottomSheetAddCount") as BottomSheetAddCount
        sheet.binding.editTextEnterValueAddCount.setText(value)
        sheet.binding.buttonAddCount.performClick()
        TestSupport.settle()
    }

    /** An audio file in MediaStore that MediaPlayer can play; returns its data source. */
    fun audioFile(name: String): DataSource {
        // The provider is registered under the MediaStore authority, so the picker's queries reach
        // AudioStore.
        Robolectric.setupContentProvider(AudioStore::class.java, MediaStore.AUTHORITY)
        AudioStore.names = listOf(name)
        // Id 1 matches the first row's _id, which is its index plus one.
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        val source = DataSource.toDataSource(app, uri)
        // The shadow player gets 180 000 ms of media info for this exact source, so it can prepare
        // and play the picked track.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(180000, 0))
        return source
    }

    /** MediaStore's audio table as the picker queries it: _id, display name, artist. */
    class AudioStore : ContentProvider() {
        /**
         * The names are kept in the companion, so the instance Robolectric creates sees a list set
         * after registration.
         */
        companion object { var names = listOf<String>() }
        override fun onCreate() = true
        /**
         * Each row is filled by position, so the projection must list the id, display name and
         * artist columns in that order. Every row's artist is "Artist".
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { names.forEachIndexed { i, n -> addRow(arrayOf<Any?>(i + 1L, n, "Artist")) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
