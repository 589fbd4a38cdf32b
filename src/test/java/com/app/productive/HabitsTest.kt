/*
 * Robolectric tests that drive the habit screens from the home list through creating, marking,
 * editing, sorting and deleting, checking results in the Firebase Realtime Database and the
 * emulated AlarmManager. Each test seeds habits under HabitReminderList/uid/dbuniqueid, starts an
 * activity, clicks views and reads the stored nodes back. An activity that the code under test
 * launches is taken from the caller's shadow with nextStartedActivity and built by hand with that
 * intent. Its result goes back through receiveResult, because separately built activities are not
 * linked. setUp must run first: it supplies the network state and the signed-in uid that every
 * path uses.
 */
package com.app.productive

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.activity.ChooseHabitActivity
import com.app.productive.activity.CreateCustomHabitActivity
import com.app.productive.activity.CreateHabitActivity
import com.app.productive.activity.EditCustomHabitActivity
import com.app.productive.activity.EditHabitActivity
import com.app.productive.activity.HabitDetailActivity
import com.app.productive.activity.HabitDetailiDigitActivity
import com.app.productive.activity.HabitSortActivity
import com.app.productive.activity.HomeActivity
import com.app.productive.activity.SetFrequencyActivity
import com.app.productive.dialogfragment.BottomSheetAddCount
import com.app.productive.dialogfragment.BottomSheetHabitDetailOption
import com.app.productive.dialogfragment.BottomSheetHabitHistory
import com.app.productive.dialogfragment.BottomSheetSelectIcon
import com.app.productive.dialogfragment.BottomSheetSelectSound
import com.app.productive.dialogfragment.BottomSheetShowNote
import com.app.productive.dialogfragment.DialogSelectTime
import com.app.productive.fragment.ChooseHabitFragment
import com.app.productive.fragment.HabitActivityTypeFragment
import com.app.productive.fragment.HomeFragment
import com.app.productive.fragment.SettingFragment
import com.app.productive.model.HabitActivityType
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.AppPreference
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Habits: home list, marking, creating, the overview, the option sheets, editing, deleting, sorting. */
@RunWith(RobolectricTestRunner::class)
class HabitsTest {

    /**
     * The Robolectric application, used for system services (ConnectivityManager, AlarmManager)
     * and for AppPreference.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp from the sign-in; it is the second path segment of every node a test seeds or
     * reads.
     */
    private lateinit var uid: String

    /**
     * Runs before each test. The order matters: reset first, then the network and sign-in, then
     * the preferences that depend on nothing else.
     */
    @Before
    fun setUp() {
        TestSupport.reset()
        // Gives the active network Wi-Fi transport, so code that checks connectivity through
        // ConnectivityManager sees the device as online and goes ahead with its database writes.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The returned uid feeds the seed and read paths; a test that ran with a different uid
        // would read empty nodes.
        uid = TestSupport.signIn()
        // A returning user: the walkthrough hints were seen before.
        val prefs = AppPreference.getInstance(context)!!
        // Only these two hint keys are set here; the sort screen's hint key is set only in the
        // sorting test, just before the sort screen is opened.
        prefs.writeInt("SharedPreference Habit SpotView Pending", 1)
        prefs.writeInt("SharedPreference Habit First SpotView Pending", 1)
    }

    // ---- helpers ----

    private fun View.tap(id: Int) {
        // The !! fails with a NullPointerException when the id is not inside this view, so a wrong
        // row or id shows up at once. settle follows so that assertions run after the click's
        // effects.
        findViewById<View>(id)!!.performClick()
        TestSupport.settle()
    }

    /**
     * Uses the real current time, so the dates seeded and asserted always follow the day the tests
     * run; a negative n moves into the past.
     */
    private fun daysFromToday(n: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, n) }
    /**
     * Calendar months start at 0 and CalendarDay months at 1, hence the +1: a Calendar in March
     * (MONTH 2) becomes CalendarDay month 3.
     */
    private fun day(cal: Calendar) = CalendarDay.from(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DAY_OF_MONTH])
    /**
     * Produces the key of a day's statistics node, e.g. "05-Dec-2021"; Locale.ENGLISH keeps month
     * abbreviations independent of the machine's locale.
     */
    private fun key(cal: Calendar) = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(cal.time)

    /** Writes a habit the way CreateHabitActivity stores it (times in seconds). */
    private fun seed(
        name: String, repeat: String = "Daily", days: String = "1$2$3$4$5$6$7", goal: String = "8",
        screen: String = "iDidit", order: Long = 0, createdDaysAgo: Int = 10, note: String = "",
        stats: Map<String, HabitStatisticsDetail> = emptyMap(), categoryId: String = "1", habitId: String = name
    ): String {
        // The HabitInsert is filled field by field and stored whole with setValue, so any field
        // not set here keeps the model's default.
        val h = HabitInsert()
        // The dbuniqueid comes from the name, so two seeds with the same name in one test write
        // the same node and the second replaces the first.
        h.dbuniqueid = "ID-$name"
        // The default id is the name; the catalogue test passes "3" so that its seeded Push-ups
        // counts as an existing habit of that catalogue entry.
        h.habitid = habitId
        h.habitname = name
        h.habitcategory = "Health & Fitness"
        // Custom-habit tests pass "-1"; with it the settings button of the count screen opens
        // EditCustomHabitActivity.
        h.habitcategoryid = categoryId
        h.habitgoalunit = "count"
        // A value of "player", "sessionTrack", "pulseTimer" or "relax" makes
        // BottomSheetAddCount.isTimerHabit true, so entries count as seconds against a goal in
        // minutes.
        h.habitviewscreenid = screen
        // The first element is the reminder text; the second is the note that the overview and the
        // note sheet display.
        h.remindertext = arrayListOf("It's time", note)
        h.habitgoalvalue = goal
        h.habiticon = "PH_walk.png"
        h.habitcolor = "#F4845F"
        h.habitsound = "0"
        // The days string depends on the repeat: day-of-week numbers joined by "$" for Daily, a
        // timestamp in seconds for Monthly and for Remind Me Once.
        h.repeatcat = repeat
        h.numberofday = days
        h.remindtimeindex = "0"
        // Reminder at 08:00 today, stored in seconds; the overview formats it as "08:00 AM".
        h.remindtime = daysFromToday(0).apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }.timeInMillis / 1000
        // A negative createdDaysAgo puts the creation date in the future, which keeps the habit
        // off today's home list.
        h.habitcreatedate = daysFromToday(-createdDaysAgo).timeInMillis / 1000
        h.habitOrderId = order
        // The habit is written first and its days after: setValue replaces the whole subtree, so
        // in the reverse order the habit's write would remove the statistics.
        val ref = Firebase.database.getReference("HabitReminderList/$uid/${h.dbuniqueid}")
        ref.setValue(h)
        for ((day, s) in stats) ref.child("habitstatics/$day").setValue(s)
        return h.dbuniqueid
    }

    /**
     * Builds a day record whose percent is given by the caller instead of computed: stat("3", 37)
     * matches what addEntry gives for 3 of a goal of 8, since 300 / 8 = 37 in integer division.
     */
    private fun stat(values: String, percent: Long) = HabitStatisticsDetail().apply {
        habithistoryvalues = values
        // One timestamp per value, all the same, so the values and timestamps lists stay the same
        // length when addEntry appends to both.
        habithistorytimestamp = values.split("$").joinToString("$") { "1700000000000" }
        habitcompletionpercent = percent
    }

    /**
     * Turns the asynchronous get into a direct return. The listener only fills value once settle
     * has run; a missing node also gives null, which the deletion checks rely on.
     */
    private fun read(path: String): Any? {
        var value: Any? = null
        // Values arrive as the database returns them: nodes as maps, arrays as lists, whole
        // numbers as Long, hence assertions against 100L rather than 100.
        Firebase.database.getReference(path).get().addOnSuccessListener { value = it.value }
        TestSupport.settle()
        return value
    }

    private fun startHome(): Pair<HomeActivity, HomeFragment> {
        // setup() takes the activity through create, start and resume. Below, every started intent
        // queued by then, the permission request first, is popped, so later nextStartedActivity
        // calls see only what the test triggers.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.settle()
        // Home asks for the notification permission first
        while (shadowOf(home).nextStartedActivity != null) Unit
        // The home list lives in the HomeFragment that the activity adds; fragment throws if none
        // is attached yet.
        return home to fragment<HomeFragment>(home)
    }

    private fun layOut(recycler: RecyclerView) {
        // The list has no child views until measured and laid out. A 1080 px width and up to 20000
        // px of height let every row of these small lists attach, so childCount covers them all.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
    }

    /** The rows' texts: "name percent". */
    private fun rows(recycler: RecyclerView): List<String> {
        layOut(recycler)
        // Reads only attached children, in screen order, so the list reflects the adapter's
        // sorting as the user would see it.
        return (0 until recycler.childCount).map { i ->
            val row = recycler.getChildAt(i)
            "${row.findViewById<TextView>(R.id.textViewItemHomeHabits)!!.text} ${row.findViewById<TextView>(R.id.textViewPercentageHomeHabits)!!.text}"
        }
    }

    private fun row(recycler: RecyclerView, name: String): View {
        // Called for its layout side effect; first throws NoSuchElementException if no row carries
        // that exact name.
        rows(recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textViewItemHomeHabits)!!.text == name }
    }

    private fun clickDay(root: View, day: CalendarDay) {
        fun find(v: View): CheckedTextView? = when {
            // Matches only the day-of-month text and ignores month and year, so the wanted date
            // must be the first such number in the view tree. This is why the future-day check
            // swipes to the next week before clicking.
            v is CheckedTextView && v.text == day.day.toString() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The !! makes a missing day fail the test instead of clicking nothing.
        find(root)!!.performClick()
        TestSupport.settle()
    }

    /** The text of the snackbar on screen (the last one shown), after letting a former one leave. */
    private fun snackbar(activity: Activity): String? {
        // Snackbars are found by searching the whole decor view after the looper has advanced, not
        // through a reference to the snackbar itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        fun find(v: View): List<TextView> = when {
            // Any view with Material's snackbar_text id counts, whatever its parent.
            v.id == com.google.android.material.R.id.snackbar_text -> listOf(v as TextView)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // In depth-first order the newest snackbar comes last; null when none is on screen.
        return find(activity.window.decorView).lastOrNull()?.text?.toString()
    }

    /** The view of a list's item, after laying the list out. */
    private fun item(recycler: RecyclerView, position: Int): View {
        layOut(recycler)
        // A position outside the laid-out range has no view holder, so the list scrolls there and
        // is laid out again before looking.
        recycler.scrollToPosition(position)
        layOut(recycler)
        // The !! fails when the adapter has no item at that position.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(view: View) {
        view.performClick()
        TestSupport.settle()
    }

    /**
     * reified makes the `is T` check possible at run time; the first fragment of that type wins,
     * and first throws if there is none.
     */
    private inline fun <reified T> fragment(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.first { it is T } as T

    /** Another day of the week strip shown today (earlier if there is one). */
    private fun otherDayOfWeek(): Calendar {
        val today = Calendar.getInstance()
        // A day in the same week strip as today: yesterday unless today opens the week, then
        // tomorrow. With Sunday as the first day, a Sunday gives Monday and a Wednesday gives
        // Tuesday.
        return if (today[Calendar.DAY_OF_WEEK] != today.firstDayOfWeek) daysFromToday(-1) else daysFromToday(1)
    }

    @Test
    fun homeListsTheDaysHabitsSortedWithProgressAndEmptyState() {
        val (home, fragment) = startHome()
        // With nothing seeded, the first-habit prompt is visible and the header reads the today
        // string.
        assertEquals(View.VISIBLE, fragment.binding.imageViewCreateFirstHabit.visibility)
        assertEquals(context.getString(R.string.today), fragment.binding.textViewHomeDate.text.toString())

        val today = Calendar.getInstance()
        val other = otherDayOfWeek()
        // walk is Daily on all seven days and has a record for today only, so today shows 50 % and
        // any other day 0 %.
        seed("walk", stats = mapOf(key(today) to stat("4", 50)))
        // Yoga repeats only on today's weekday number, so it leaves the list when another day is
        // chosen.
        seed("Yoga", days = "${today[Calendar.DAY_OF_WEEK]}")
        // Monthly date 40 days back with today's day of month, so it matches today by day number
        // while lying in an earlier month.
        seed("Budget", repeat = "Monthly", days = "${daysFromToday(-40).apply { set(Calendar.DAY_OF_MONTH, today[Calendar.DAY_OF_MONTH]) }.timeInMillis / 1000}")
        // Remind Me Once on the other day only; it appears after that day is clicked and not
        // today.
        seed("Dentist", repeat = "Remind Me Once", days = "${other.timeInMillis / 1000}")
        // Created three days ahead, so no day shown here lists it.
        seed("Later", createdDaysAgo = -3)
        TestSupport.settle()

        val recycler = fragment.binding.recyclerViewHomeHabits
        assertEquals(View.GONE, fragment.binding.imageViewCreateFirstHabit.visibility)
        // The order only holds if the sort ignores case: by code point "Yoga" ('Y' is 89) would
        // come before "walk" ('w' is 119).
        assertEquals(listOf("Budget 0 %", "walk 50 %", "Yoga 0 %"), rows(recycler))

        clickDay(fragment.binding.homeCalender, day(other))
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(other.time), fragment.binding.textViewHomeDate.text.toString())
        // On the other day only Dentist and the every-day walk remain, and walk has no record
        // there.
        assertEquals(listOf("Dentist 0 %", "walk 0 %"), rows(recycler))
    }

    @Test
    fun markDoneThenUndoAndFutureDayRefused() {
        val today = key(Calendar.getInstance())
        // Record 3 of goal 8, percent 37 from 300 / 8.
        val id = seed("Water", goal = "8", stats = mapOf(today to stat("3", 37)))
        // Timer habit with 120 + 60 = 180 seconds of a 10-minute goal, i.e. 180 * 100 / 600 = 30
        // %.
        val run = seed("Run", goal = "10", screen = "sessionTrack", stats = mapOf(today to stat("120$60", 30)))
        val (home, fragment) = startHome()
        val recycler = fragment.binding.recyclerViewHomeHabits
        val statPath = "HabitReminderList/$uid/$id/habitstatics/$today"

        // A timer habit's goal is in minutes and its entries in seconds: 10 min less 180 s leaves 420 s.
        row(recycler, "Run").tap(R.id.imageViewDoneHomeHabit)
        assertEquals("120$60$420", read("HabitReminderList/$uid/$run/habitstatics/$today/habithistoryvalues"))

        // Done on Water adds what is left to the goal, 8 - 3 = 5, which brings the day to 100.
        row(recycler, "Water").tap(R.id.imageViewDoneHomeHabit)
        assertEquals(mapOf("habithistoryvalues" to "3$5", "habitcompletionpercent" to 100L),
            (read(statPath) as Map<*, *>).filterKeys { it == "habithistoryvalues" || it == "habitcompletionpercent" })
        // Both rows now show 100 %; the order is still by name.
        assertEquals(listOf("Run 100 %", "Water 100 %"), rows(recycler))

        // Undo first asks for confirmation; the positive button is what removes the last entry.
        row(recycler, "Water").tap(R.id.imageViewUndoHomeHabit)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.settle()
        // After undo only the first entry is left and the percent is back at 300 / 8 = 37.
        assertEquals("3", read("$statPath/habithistoryvalues"))
        assertEquals(37L, read("$statPath/habitcompletionpercent"))
        assertEquals(listOf("Run 100 %", "Water 37 %"), rows(recycler))

        // The day seven ahead is on the next page of the week strip, so the strip is swiped before
        // the day is clicked.
        nextWeek(fragment.binding.homeCalender)
        clickDay(fragment.binding.homeCalender, day(daysFromToday(7)))
        row(recycler, "Water").tap(R.id.imageViewDoneHomeHabit)
        // Done on a future day only shows the snackbar.
        assertEquals(home.getString(R.string.Future_date_can_not_edit), snackbar(home))
        // Nothing is written for that day: the node is still missing.
        assertEquals(null, read("HabitReminderList/$uid/$id/habitstatics/${key(daysFromToday(7))}"))
    }

    private fun nextWeek(calendar: View) {
        val t = SystemClock.uptimeMillis()
        // One gesture with a shared downTime: down at x 600, then a move and an up at x 50, a 550
        // px right-to-left swipe near the top edge.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600f, 5f, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50f, 5f, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50f, 5f, 0))
        TestSupport.settle()
    }

    @Test
    fun tapHabitOpensOverviewWithGoalScheduleChartAndRate() {
        val yesterday = key(daysFromToday(-1))
        // Created three days ago, so the four days from creation to today count toward the rate;
        // only two of them have records.
        seed("Read", goal = "20", note = "Before bed", createdDaysAgo = 3,
            stats = mapOf(yesterday to stat("20", 100), key(daysFromToday(-2)) to stat("10", 50)))
        val (home, fragment) = startHome()
        row(fragment.binding.recyclerViewHomeHabits, "Read").tap(R.id.constraintLayoutHomeHabits)
        // The intent that home started is used as is, so the overview gets whatever extras home
        // put into it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HabitDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, intent).setup().get()
        TestSupport.settle()
        val b = detail.binding
        assertEquals("Read", b.textViewHabitNameHabitDetail.text.toString())
        assertEquals("20 count per day", b.textViewGoalHabitDetail.text.toString())
        assertEquals("08:00 AM", b.textViewTimeHabitDetail.text.toString())
        assertEquals("\"Before bed\"", b.textViewNoteHabitDetail.text.toString())
        assertEquals(detail.getString(R.string.everyday), b.textViewFrequencyHabitDetail.text.toString())
        val model = b.chartViewHabitDetail.chartModel
        // The chart always covers seven days, ending with today.
        assertEquals(7, model.categories.size)
        // Series 1 holds the daily completion percents: two days ago 50, yesterday 100, today 0,
        // earlier days 0.
        val completed = (model.series[1] as AASeriesElement).data.toList()
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 50.0, 100.0, 0.0), completed)
        // Four scheduled days (created 3 days ago up to today): (0 + 50 + 100 + 0) / 4.
        assertEquals(" 37% Current Completion Rate", b.textViewCompleteRateHabitDetail.text.toString())
    }

    @Test
    fun chooseCatalogueHabitSetItUpAndSave() {
        // habitId "3" is the id that the catalogue's Push-ups entry is expected to carry, so
        // choosing it counts as a duplicate.
        seed("Push-ups", habitId = "3")
        val (home, homeFragment) = startHome()
        click(homeFragment.binding.buttonHomeAdd)
        val choose = Robolectric.buildActivity(ChooseHabitActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestSupport.settle()
        val categories = fragment<ChooseHabitFragment>(choose).binding.recyclerViewChooseHabits
        // Position 0 of the category list is the create-your-own row; catalogue categories start
        // at position 1.
        assertEquals("Create Your Own Habit", item(categories, 0).findViewById<TextView>(R.id.textViewTitleItemChooseHabit)!!.text)
        click(item(categories, 1))
        val types = fragment<HabitActivityTypeFragment>(choose)
        assertEquals("Health & Fitness", types.binding.textViewActivityTypeTitle.text.toString())
        click(item(types.binding.recyclerViewActivityType, 2))   // Push-ups, already had
        // Choosing a catalogue habit the user already has shows a snackbar.
        assertEquals(choose.getString(R.string.habit_already_exists), snackbar(choose))
        // No create screen is started for the duplicate.
        assertEquals(null, shadowOf(choose).nextStartedActivity)
        click(item(types.binding.recyclerViewActivityType, 0))   // Walk

        val create = Robolectric.buildActivity(CreateHabitActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        TestSupport.settle()
        val b = create.binding
        assertEquals("Walk", b.textViewCreateHabitTitle.text.toString())
        // The catalogue habit comes with its own default goal before the user edits it.
        assertEquals("5000", b.editTextHabitGoalCreateHabit.text.toString())
        b.editTextHabitGoalCreateHabit.setText("0")
        click(b.buttonSaveCreateHabit)
        assertEquals(create.getString(R.string.goal_value_should_be_minimum_1), snackbar(create))
        // 0 is refused with one message and 25000 with another, so the accepted goal lies from 1
        // up to the limit stated in the message.
        b.editTextHabitGoalCreateHabit.setText("25000")
        click(b.buttonSaveCreateHabit)
        assertEquals("Goal value below 20000", snackbar(create))
        b.editTextHabitGoalCreateHabit.setText("6000")

        click(b.textViewHabitRemindTimeCreateHabit)
        val time = fragment<DialogSelectTime>(create)
        // The picker is set directly; only Done copies the time into the form, as "06:30 PM".
        time.binding.timePickerSelectTime.hour = 18
        time.binding.timePickerSelectTime.minute = 30
        click(time.binding.textViewSelectTimeDone)
        assertEquals("06:30 PM", b.textViewHabitRemindTimeCreateHabit.text.toString())

        click(b.imageViewHabitIconCreateHabit)
        val icons = fragment<BottomSheetSelectIcon>(create)
        click(item(icons.binding.recyclerViewSelectIcon, 0).findViewById(R.id.imageViewItemIcon)!!)
        click(icons.binding.imageViewBackSelectIcon)
        click(b.textViewHabitSoundCreateHabit)
        val sounds = fragment<BottomSheetSelectSound>(create)
        // Sound at position 2 is shown by name and stored by its position, "2".
        click(item(sounds.binding.recyclerViewSelectSound, 2).findViewById(R.id.textViewItemSound)!!)
        click(sounds.binding.imageViewSelectSoundDone)
        assertEquals("Schooldays", b.textViewHabitSoundCreateHabit.text.toString())
        // Colour position 1 is stored as "#8080FF".
        click(item(b.recyclerViewSelectColorCreateHabit, 1))
        b.editTextNoteCreateHabit.setText("Around the park")
        click(b.buttonSaveCreateHabit)

        assertTrue(create.isFinishing)
        val saved = (read("HabitReminderList/$uid") as Map<*, *>).values.map { it as Map<*, *> }.first { it["habitname"] == "Walk" }
        // The new habit's habitOrderId is one more than the stored highest: 0 gives 1 here, and 4
        // gives 5 in the custom habit test.
        assertEquals(listOf("1", "6000", "steps", "chart", "PH_burncalories.png", "#8080FF", "2", "Daily", "1$2$3$4$5$6$7", 1L),
            listOf("habitid", "habitgoalvalue", "habitgoalunit", "habitviewscreenid", "habiticon", "habitcolor", "habitsound", "repeatcat", "numberofday", "habitOrderId").map { saved[it] })
        // The catalogue's reminder text comes first and the user's note second, the same layout
        // seed uses.
        assertEquals(listOf("Time for a walk", "Around the park"), saved["remindertext"])
        // Saving schedules exactly one alarm, at the chosen 18:30.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val fires = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(18, 30), listOf(fires[Calendar.HOUR_OF_DAY], fires[Calendar.MINUTE]))
        // The alarm's PendingIntent carries the habit's dbuniqueid, which lets deletion find and
        // cancel it.
        assertEquals(saved["dbuniqueid"], shadowOf(alarm.operation).savedIntent.getStringExtra("Db Unique Id"))
    }

    /** Declining the review prompt still opens the custom habit screen. */
    @Test
    fun customHabitOpensAfterTheReviewIsDeclined() {
        val (home, homeFragment) = startHome()
        click(homeFragment.binding.buttonHomeAdd)
        val choose = Robolectric.buildActivity(ChooseHabitActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestSupport.settle()
        click(item(fragment<ChooseHabitFragment>(choose).binding.recyclerViewChooseHabits, 0))
        // The review prompt's negative button.
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        // The safe call returns null when nothing was started, so the assertion fails on a
        // mismatch instead of throwing.
        assertEquals(CreateCustomHabitActivity::class.java.name, shadowOf(choose).nextStartedActivity?.component?.className)
    }

    @Test
    fun createCustomHabitWithNameAndUnit() {
        // An existing habit with order 4, so the new one gets 5.
        seed("Walk", order = 4)
        val (home, homeFragment) = startHome()
        click(homeFragment.binding.buttonHomeAdd)
        val choose = Robolectric.buildActivity(ChooseHabitActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestSupport.settle()
        val categories = fragment<ChooseHabitFragment>(choose).binding.recyclerViewChooseHabits
        click(item(categories, 0))
        // Before the first custom habit the app also asks for a review; the user agrees.
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        val create = Robolectric.buildActivity(CreateCustomHabitActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        TestSupport.settle()
        // A GuideView covers the form on this screen; clicking it removes it before the form is
        // used.
        dismissGuide(create)
        val b = create.binding
        click(b.buttonSaveCreateCustomHabit)
        // Saving with no name only shows the snackbar.
        assertEquals(create.getString(R.string.enter_habit_name), snackbar(create))
        b.edittextCreateCustomHabitName.setText("Practice piano")
        // The unit is picked from a list dialog; item 1 is "min".
        click(b.texViewHabitGoalTypeCreateCustomHabit)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        TestSupport.settle()
        // The chosen unit is shown on the form before saving.
        assertEquals("min", b.texViewHabitGoalTypeCreateCustomHabit.text.toString())
        b.editTextHabitGoalCreateCustomHabit.setText("45")
        click(b.buttonSaveCreateCustomHabit)

        assertTrue(create.isFinishing)
        val saved = (read("HabitReminderList/$uid") as Map<*, *>).values.map { it as Map<*, *> }.first { it["habitname"] == "Practice piano" }
        // Custom habits take id "205", category "Custom" and category id "-1". The "min" unit
        // gives screen "sessionTrack", which makes the habit a timer habit.
        assertEquals(listOf("205", 5L, "Custom", "-1", "45", "min", "sessionTrack"),
            listOf("habitid", "habitOrderId", "habitcategory", "habitcategoryid", "habitgoalvalue", "habitgoalunit", "habitviewscreenid").map { saved[it] })
        // One alarm for the one new habit; the seeded Walk never had one.
        assertEquals(1, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    private fun dismissGuide(activity: Activity) {
        // Depth-first search for the first GuideView under the decor view.
        fun find(v: View): GuideView? = when {
            v is GuideView -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The !! fails the test if no guide is shown.
        click(find(activity.window.decorView)!!)
    }

    /** Taps a frequency chip, lets the user pick on SetFrequencyActivity, taps Done and hands the result back. */
    private fun chooseFrequency(caller: Activity, chip: View, pick: (SetFrequencyActivity) -> Unit) {
        click(chip)
        // The chip only starts SetFrequencyActivity; popping its intent here also empties the
        // queue for later checks.
        val started = shadowOf(caller).nextStartedActivity
        val frequency = Robolectric.buildActivity(SetFrequencyActivity::class.java, started).setup().get()
        pick(frequency)
        click(frequency.binding.buttonDoneSetFrequency)
        assertTrue(frequency.isFinishing)
        // The finished screen's result code and data are handed to the caller's result handling,
        // which updates the frequency on the form.
        shadowOf(caller).receiveResult(started, shadowOf(frequency).resultCode, shadowOf(frequency).resultIntent)
        TestSupport.settle()
    }

    @Test
    fun chooseMonthlyOnceAndDailySchedules() {
        // The catalogue entry is serialized with Gson and passed as the "Habit Activity Type"
        // extra, so the create screen opens without going through the choosing screens.
        val type = Gson().toJson(HabitActivityType("F79D65", 20, "count", "PH_pushups.png", "3", "Push-ups", "single", "iDidit",
            listOf("Time for push-ups"), listOf(25200L), 3, true, false).apply { hCategory = "Health & Fitness"; hId = "1" })
        val create = Robolectric.buildActivity(CreateHabitActivity::class.java,
            Intent(context, CreateHabitActivity::class.java).putExtra("Habit Activity Type", type)).setup().get()
        TestSupport.settle()
        val b = create.binding

        chooseFrequency(create, b.textViewMonthlyCreateHabit) { f ->
            assertEquals(View.VISIBLE, f.binding.calenderViewMonthly.visibility)
            // Only the day numbers 5 and 20 matter, because clickDay ignores the month and year of
            // these CalendarDay values.
            clickDay(f.binding.calenderViewMonthly, CalendarDay.from(2021, 12, 5))
            clickDay(f.binding.calenderViewMonthly, CalendarDay.from(2021, 12, 20))
        }
        assertTrue(b.textViewMonthlyCreateHabit.isSelected)
        // Monthly days are listed by day of month, comma-separated.
        assertEquals("5, 20", b.textViewSelectedHabitFrequencyCreateHabit.text.toString())

        val today = Calendar.getInstance()
        // Remind Once takes a single date, here today.
        chooseFrequency(create, b.textViewRemindOnceCreateHabit) { f -> clickDay(f.binding.calenderViewRemindOnce, day(today)) }
        // The once-date is shown in dd-MM-yyyy, unlike the dd-MMM-yyyy keys of the statistics.
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(today.time), b.textViewSelectedHabitFrequencyCreateHabit.text.toString())

        chooseFrequency(create, b.textViewDailyCreateHabit) { f ->
            assertEquals(listOf(true, true), listOf(f.binding.buttonSunday.isSelected, f.binding.buttonSatuday.isSelected))
            click(f.binding.buttonSunday)
            click(f.binding.buttonSatuday)
        }
        // With the weekend cleared the summary lists the working days by short name.
        assertEquals("Mon, Tue, Wed, Thu, Fri", b.textViewSelectedHabitFrequencyCreateHabit.text.toString())
        click(b.buttonSaveCreateHabit)
        val saved = (read("HabitReminderList/$uid") as Map<*, *>).values.single() as Map<*, *>
        assertEquals("Daily", saved["repeatcat"])
        assertEquals(0b0111110, DaysOfWeek(0).numerOfDay(saved["numberofday"] as String))   // Monday to Friday
    }

    @Test
    fun frequencyTypeIsSwitchedOnItsOwnScreen() {
        // Starts on Daily with day value 2, an empty list of monthly dates and today as the once
        // date.
        val f = Robolectric.buildActivity(SetFrequencyActivity::class.java, Intent(context, SetFrequencyActivity::class.java)
            .putExtra("Frequency Type", "Daily").putExtra("Frequency Daily DOW", 2)
            .putExtra("Frequency Monthly Dates", ArrayList<CalendarDay>()).putExtra("Frequency Remind Once Date", CalendarDay.today())).setup().get()
        assertTrue(f.binding.buttonMonday.isShown)
        click(f.binding.textViewMonthlyFrequency.parent as View)   // the row the word "Monthly" stands in
        assertFalse(f.binding.buttonMonday.isShown)   // the day toggles belong to Daily only
        // Once on Monthly, its calendar takes the day clicks.
        clickDay(f.binding.calenderViewMonthly, CalendarDay.from(2021, 12, 5))
        click(f.binding.buttonDoneSetFrequency)
        // The result carries the type switched to on this screen, not the one it was started with.
        assertEquals("Monthly", shadowOf(f).resultIntent.getStringExtra("Frequency Type"))
    }

    // ---- the options sheet of a habit's own screen ----

    /** Home -> swipe a row -> its add button opens the habit's own screen, whose options sheet is opened. */
    private fun openOptions(name: String): Pair<HabitDetailiDigitActivity, BottomSheetHabitDetailOption> {
        val (home, fragment) = startHome()
        // The add button of a home row opens the habit's count screen, HabitDetailiDigitActivity.
        row(fragment.binding.recyclerViewHomeHabits, name).tap(R.id.imageViewAddHomeHabit)
        // Built from the intent home started, so it shows the row's habit.
        val screen = Robolectric.buildActivity(HabitDetailiDigitActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestSupport.settle()
        // The options sheet is the screen's first fragment of its type; openOptions returns it
        // with the screen.
        click(screen.binding.imageViewOptionHabitDetailiDigit)
        return screen to fragment<BottomSheetHabitDetailOption>(screen)
    }

    @Test
    fun optionsSheetOffersFourChoicesAndShowsTheNote() {
        seed("Stretch", note = "Hold each for 30 s")
        val (screen, options) = openOptions("Stretch")
        val o = options.binding
        // All four options are visible for a non-custom habit with a note.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(o.buttonHistoryHabitOption, o.buttonAddHabitOption, o.buttonNoteHabitOption, o.buttonSettingHabitOption).map { it.visibility })
        click(o.buttonNoteHabitOption)
        // Either state passes, since the sheet may be removing itself or already gone when the
        // note opens.
        assertTrue(options.isRemoving || !options.isAdded)
        val note = fragment<BottomSheetShowNote>(screen)
        assertEquals("Stretch", note.binding.textViewShowNoteTitle.text.toString())
        assertEquals("Hold each for 30 s", note.binding.textViewHabitSelectedNoteShowNote.text.toString())
    }

    @Test
    fun historyListsTheDayAndDeletingAnEntryRecomputesThePercent() {
        val today = key(Calendar.getInstance())
        // Record 3$2, i.e. 5 of 8, 500 / 8 = 62 %.
        val id = seed("Water", goal = "8", stats = mapOf(today to stat("3$2", 62)))
        val (screen, options) = openOptions("Water")
        click(options.binding.buttonHistoryHabitOption)
        val history = fragment<BottomSheetHabitHistory>(screen)
        val day = item(history.binding.recyclerViewHabitHistory, 0)
        assertEquals(today, day.findViewById<TextView>(R.id.textViewDateItemHistory)!!.text.toString())
        val entries = day.findViewById<RecyclerView>(R.id.recyclerViewHabitHistoryChild)!!
        assertEquals("3", item(entries, 0).findViewById<TextView>(R.id.textViewCountItemHistoryChild)!!.text.toString())
        // Deleting the first entry of the day removes the 3.
        click(item(entries, 0).findViewById(R.id.buttonDeleteItemHistoryChild)!!)

        // Only the 2 is left.
        assertEquals("2", read("HabitReminderList/$uid/$id/habitstatics/$today/habithistoryvalues"))
        // The percent is recomputed: 2 * 100 / 8 = 25.
        assertEquals(25L, read("HabitReminderList/$uid/$id/habitstatics/$today/habitcompletionpercent"))
        click(history.binding.imageViewBackHabitHistory)
        // After the history sheet closes, the count screen shows the new total.
        assertEquals("2/8", screen.binding.textViewCountHabitDetailIdigit.text.toString())
    }

    @Test
    fun addAnAmountByHand() {
        val today = key(Calendar.getInstance())
        // Stored day before the screen opens: 3 of 8.
        val id = seed("Water", goal = "8", stats = mapOf(today to stat("3", 37)))
        val (screen, options) = openOptions("Water")
        // The plus tap brings the screen's day to 3 + 1 = 4 without writing it.
        click(screen.binding.imageViewPlusHabitDetailiDigit)   // not saved yet: the sheet adds to it
        click(options.binding.buttonAddHabitOption)
        val add = fragment<BottomSheetAddCount>(screen)
        // Unit "count" and a non-timer screen, so the prompt uses the habit's own unit.
        assertEquals("Enter count", add.binding.textViewEnterValueAddCount.text.toString())
        add.binding.editTextEnterValueAddCount.setText("4")
        click(add.binding.buttonAddCount)

        // The sheet appends to the screen's current record, which already holds the unsaved 1, so
        // all three entries are stored together.
        assertEquals("3$1$4", read("HabitReminderList/$uid/$id/habitstatics/$today/habithistoryvalues"))
        // 3 + 1 + 4 = 8 of 8, so the sheet stores 100.
        assertEquals(100L, read("HabitReminderList/$uid/$id/habitstatics/$today/habitcompletionpercent"))
        // The screen follows the record the sheet updated.
        assertEquals("8/8", screen.binding.textViewCountHabitDetailIdigit.text.toString())
    }

    /** Home -> tap the row -> the overview -> its edit button. */
    private fun openEditFromOverview(name: String): Pair<HabitDetailActivity, EditHabitActivity> {
        val (home, fragment) = startHome()
        // Tapping the row body opens the overview HabitDetailActivity, not the count screen.
        row(fragment.binding.recyclerViewHomeHabits, name).tap(R.id.constraintLayoutHomeHabits)
        val overview = Robolectric.buildActivity(HabitDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The overview's edit button starts EditHabitActivity with the habit.
        click(overview.binding.imageViewEditHabitDetail)
        val edit = Robolectric.buildActivity(EditHabitActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        TestSupport.settle()
        return overview to edit
    }

    @Test
    fun editCatalogueHabitRecomputesEveryDayAndResetsItsAlarm() {
        val yesterday = key(daysFromToday(-1))
        val today = key(Calendar.getInstance())
        // Yesterday 4 of 8 and today 8 of 8, so 50 and 100 before the edit.
        val id = seed("Walk", goal = "8", stats = mapOf(yesterday to stat("4", 50), today to stat("8", 100)))
        val (overview, edit) = openEditFromOverview("Walk")
        val b = edit.binding
        assertEquals(View.VISIBLE, b.imageViewDeleteCreateHabit.visibility)
        assertEquals("8", b.editTextHabitGoalCreateHabit.text.toString())
        b.editTextHabitGoalCreateHabit.setText("16")
        b.editTextNoteCreateHabit.setText("Slow pace")
        chooseFrequency(edit, b.textViewDailyCreateHabit) { f ->
            click(f.binding.buttonSunday)
            click(f.binding.buttonSatuday)
        }
        click(b.buttonSaveCreateHabit)

        assertTrue(edit.isFinishing)
        assertEquals(listOf("16", listOf("It's time", "Slow pace")), listOf("habitgoalvalue", "remindertext").map { read("HabitReminderList/$uid/$id/$it") })
        // Every stored day is recomputed against the new goal 16: 4 * 100 / 16 = 25 and 8 * 100 /
        // 16 = 50.
        assertEquals(listOf(25L, 50L), listOf(yesterday, today).map { read("HabitReminderList/$uid/$id/habitstatics/$it/habitcompletionpercent") })
        // single fails if the old alarm were kept alongside the new one.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val model = Gson().fromJson(shadowOf(alarm.operation).savedIntent.getStringExtra("Habit Insert Model"), HabitInsert::class.java)
        assertEquals(0b0111110, DaysOfWeek(0).numerOfDay(model.numberofday!!))
        // The next reminder falls on a weekday now that the weekend is cleared.
        val remindDay = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }[Calendar.DAY_OF_WEEK]
        assertTrue(remindDay in Calendar.MONDAY..Calendar.FRIDAY)

        // The edit's result goes back to the overview, which reloads the habit.
        shadowOf(overview).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        TestSupport.settle()
        // The overview shows the new goal after the result.
        assertEquals("16 count per day", overview.binding.textViewGoalHabitDetail.text.toString())
    }

    @Test
    fun editGoalFromTheCountScreenThenDoneStoresTheNewPercent() {
        val today = key(Calendar.getInstance())
        // 3 of 5 stored as 60 %.
        val id = seed("Eat fruit", goal = "5", stats = mapOf(today to stat("3", 60)))
        val (screen, options) = openOptions("Eat fruit")
        click(options.binding.buttonAddHabitOption)
        val add = fragment<BottomSheetAddCount>(screen)
        add.binding.editTextEnterValueAddCount.setText("1")
        // Through the sheet the day becomes "3$1", 4 of 5, written with 80 %.
        click(add.binding.buttonAddCount)
        click(screen.binding.imageViewOptionHabitDetailiDigit)
        click(fragment<BottomSheetHabitDetailOption>(screen).binding.buttonSettingHabitOption)
        val edit = Robolectric.buildActivity(EditHabitActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        TestSupport.settle()
        // The goal rises from 5 to 8 while the day's record stays at 4.
        edit.binding.editTextHabitGoalCreateHabit.setText("8")
        click(edit.binding.buttonSaveCreateHabit)
        shadowOf(screen).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        TestSupport.settle()
        // The count screen shows the same total over the new goal.
        assertEquals("4/8", screen.binding.textViewCountHabitDetailIdigit.text.toString())
        click(screen.binding.buttonDoneHabitDetailiDigit)

        assertEquals("3$1", read("HabitReminderList/$uid/$id/habitstatics/$today/habithistoryvalues"))
        // Done writes the day again with 4 * 100 / 8 = 50.
        assertEquals(50L, read("HabitReminderList/$uid/$id/habitstatics/$today/habitcompletionpercent"))
    }

    @Test
    fun editCustomHabitNameGoalAndUnit() {
        val today = key(Calendar.getInstance())
        // Custom habit, goal 6 in count, one entry of 120 already at 100 %.
        val id = seed("Guitar", goal = "6", categoryId = "-1", stats = mapOf(today to stat("120", 100)))
        val (screen, options) = openOptions("Guitar")
        click(options.binding.buttonSettingHabitOption)
        val edit = Robolectric.buildActivity(EditCustomHabitActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        TestSupport.settle()
        val b = edit.binding
        assertEquals("Guitar", b.edittextCreateCustomHabitName.text.toString())
        b.edittextCreateCustomHabitName.setText("Guitar practice")
        b.editTextHabitGoalCreateCustomHabit.setText("4")
        // List item 1 sets the unit to "min", turning the habit into a timer habit.
        click(b.texViewHabitGoalTypeCreateCustomHabit)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        TestSupport.settle()
        click(b.buttonSaveCreateCustomHabit)

        assertTrue(edit.isFinishing)
        // Name, goal and unit change in place under the same dbuniqueid; the screen id follows the
        // unit.
        assertEquals(listOf("Guitar practice", "4", "min", "sessionTrack"),
            listOf("habitname", "habitgoalvalue", "habitgoalunit", "habitviewscreenid").map { read("HabitReminderList/$uid/$id/$it") })
        // in minutes the day's 120 is read as seconds: 2 of 4 minutes
        assertEquals(50L, read("HabitReminderList/$uid/$id/habitstatics/$today/habitcompletionpercent"))
    }

    @Test
    fun deleteHabitCancelsItsAlarmsAndLeavesHome() {
        val id = seed("Walk")
        val custom = seed("Cold shower", categoryId = "-1")
        // Alarms for both habits are set directly through ReminderUtils, so deletion can be
        // checked for each.
        for (each in listOf(id, custom)) {   // as saving each habit did
            ReminderUtils.remindUtils.setHabitReminder(context, HabitInsert().apply { dbuniqueid = each; repeatcat = "Daily"; remindtime = System.currentTimeMillis() })
        }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Two alarms before any deletion.
        assertEquals(2, alarms.scheduledAlarms.size)

        val (overview, edit) = openEditFromOverview("Walk")
        // Delete asks first; the positive button performs it.
        click(edit.binding.imageViewDeleteCreateHabit)
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        assertTrue(edit.isFinishing)
        // The habit's whole node is removed, statistics included.
        assertEquals(null, read("HabitReminderList/$uid/$id"))
        // Only the other habit's alarm is left, identified by its "Db Unique Id" extra.
        assertEquals(custom, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getStringExtra("Db Unique Id"))
        shadowOf(overview).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        TestSupport.settle()
        // On the delete result the overview closes too, since its habit is gone.
        assertTrue(overview.isFinishing)

        // a custom habit is deleted from its own edit screen, reached from its count screen
        val (screen, options) = openOptions("Cold shower")
        click(options.binding.buttonSettingHabitOption)
        val editCustom = Robolectric.buildActivity(EditCustomHabitActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        TestSupport.settle()
        // The custom habit's delete button on its own edit screen.
        click(editCustom.binding.imageViewDeleteCreateCustomHabit)
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(null, read("HabitReminderList/$uid/$custom"))
        // Both habits' alarms are now cancelled.
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun sortHabitsByDraggingThenHomeFollowsTheStoredOrder() {
        // Stored order 0, 1, 2 matches alphabetical order, so the name sort and manual sort start
        // out the same.
        val a = seed("Apple", order = 0)
        val b = seed("Banana", order = 1)
        seed("Cherry", order = 2)
        // Marks the sort screen's hint as seen so its overlay does not take the touches.
        AppPreference.getInstance(context)!!.writeInt("SharedPreference Habit Sort SpotView Pending", 1)
        val (home, homeFragment) = startHome()
        click(home.binding.imageViewHomeSetting)
        val settings = fragment<SettingFragment>(home)
        // Position 0 of the settings list opens the sort screen.
        click(item(settings.binding.recyclerViewSetting, 0))   // Edit Habits
        val sort = Robolectric.buildActivity(HabitSortActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestSupport.settle()
        val list = sort.binding.recyclerViewHabitSort
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewItemSortHabits)!!.text.toString() }
        // Sorting by name is the checked mode when the screen opens.
        assertTrue(sort.binding.buttonHabitSortByName.isChecked)
        assertEquals(listOf("Apple", "Banana", "Cherry"), names())

        // Dragging takes effect only in manual mode.
        click(sort.binding.buttonHabitSortManual)
        drag(list, from = 0, to = 1)
        assertEquals(listOf("Banana", "Apple", "Cherry"), names())
        // The drag writes the new order to each moved habit: Apple 1, Banana 0.
        assertEquals(listOf(1L, 0L), listOf(a, b).map { read("HabitReminderList/$uid/$it/habitOrderId") })
        // Manual mode is also kept in preferences, which home reads for its order.
        assertEquals("SharedPreference Habit Manual Sort",
            AppPreference.getInstance(context)!!.readString("SharedPreference Habit Sort Type", ""))

        // The sort screen is finished by hand and the home tab reopened, so home lists the habits
        // again.
        sort.finish()
        click(home.binding.imageViewHomeHabit)
        // Home follows the stored manual order, no longer the names.
        assertEquals(listOf("Banana 0 %", "Apple 0 %", "Cherry 0 %"), rows(homeFragment.binding.recyclerViewHomeHabits))
    }

    /** A long press on one row, then a move down onto another and a release, as a finger does. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Horizontal centre of the list; every event of the drag uses this x.
        val x = list.width / 2f
        // A row's vertical centre, from its current layout position.
        fun centre(i: Int) = list.getChildAt(i).let { (it.top + it.bottom) / 2f }
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, centre(from), 0))
        // Holding past the long-press timeout with 200 ms to spare starts the drag before any
        // movement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        // 5 px below the target's centre, so the dragged row passes that centre and the rows swap.
        val y = centre(to) + 5
        // Three moves sharing the down time: halfway, then the target point twice, each followed
        // by 50 ms of idle looper time.
        for (step in listOf((centre(from) + y) / 2, y, y)) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, step, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Releasing at the target point ends the drag; the list stores the new order after the
        // drop.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // 300 ms of idle time after the release before the rows and the stored order are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        TestSupport.settle()
    }
}
