package com.app.productive

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.activity.HabitSortActivity
import com.app.productive.activity.HomeActivity
import com.app.productive.activity.SetFrequencyActivity
import com.app.productive.activity.SignUpActivity
import com.app.productive.dialogfragment.BottomSheetMedicareAddMedicine
import com.app.productive.dialogfragment.BottomSheetMedicareAddMedicineName
import com.app.productive.dialogfragment.BottomSheetMedicareAddMedicineStrength
import com.app.productive.dialogfragment.BottomSheetMedicareMyMedicine
import com.app.productive.dialogfragment.BottomSheetSmartAlerts
import com.app.productive.dialogfragment.DialogSelectTime
import com.app.productive.fragment.MedicareFragment
import com.app.productive.fragment.SettingFragment
import com.app.productive.model.HabitInsert
import com.app.productive.model.MedicineInsert
import com.app.productive.model.TodoInsert
import com.app.productive.model.User
import com.app.productive.util.AppPreference
import com.app.productive.util.Constant
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.google.android.material.R as MR

/** Helpers shared by MedicareSettingsTest and AnalyticsTest. */
internal object Medset {
    /**
     * A getter, so each use fetches the current test's application instead of one kept from an
     * earlier test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Set by signIn, or directly by the guest test, and read by writeHabit and writeTodo to build
     * their paths; reading it before either has run throws.
     */
    lateinit var uid: String

    /**
     * Reminder kinds are told apart by the suffix of the pending intent's action. An alarm whose
     * saved intent has no action makes the !! throw.
     */
    fun alarms(kind: String): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.action!!.endsWith(kind) }

    /** A fresh state with a Wi-Fi network, as Utils.isInternetAvailable checks it. */
    fun reset() {
        TestSupport.reset()
        // Replaces the user held in Constant with an empty one, so a profile set in an earlier
        // test does not carry over.
        Constant.user = User()
        // Robolectric's connectivity manager reports capabilities per network; attaching the Wi-Fi
        // transport to the active network lets flows that need the internet go ahead.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun signIn(name: String = "Maria"): String {
        // Besides returning the uid, this keeps it in the shared field and writes a profile under
        // UserList, so screens that show the user's name find one.
        uid = TestSupport.signIn()
        Firebase.database.getReference("UserList/$uid")
            .setValue(mapOf("userId" to uid, "userName" to name, "userEmail" to "user@example.com"))
        return uid
    }

    /** Starts HomeActivity as the app does after sign-in and taps a tab of its bottom bar. */
    fun home(tab: Int): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.settle()
        // Home asks for the notification permission first
        while (shadowOf(home).nextStartedActivity != null) Unit
        // The tab id must name a view in HomeActivity's layout; a null lookup fails at the !!.
        home.findViewById<View>(tab)!!.performClick()
        TestSupport.settle()
        return home
    }

    /** Settles until the app's background work has produced what [done] checks (it fetches on IO threads). */
    fun settleUntil(done: () -> Boolean) {
        // Gives up silently after 100 rounds, leaving the caller's own assertion to report the
        // failure.
        repeat(100) { if (done()) return; TestSupport.settle() }
    }

    fun read(path: String): DataSnapshot {
        var snap: DataSnapshot? = null
        // The listener only stores the snapshot, and settling afterwards is what lets it run. If
        // the read has not succeeded by then, snap stays null and the !! throws.
        Firebase.database.getReference(path).get().addOnSuccessListener { snap = it }
        TestSupport.settle()
        return snap!!
    }

    fun rows(list: RecyclerView): List<View> {
        // A detached RecyclerView has no size and creates no rows. Measuring it 1080 wide exactly
        // and at most 6000 high, then laying it out, creates only the rows that fit, and only
        // those are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Throws when the row has no view with that id.
     */
    fun View.textOf(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /**
     * daysAgo counts backward, so day(-1, 10) is tomorrow at 10:00. Seconds and milliseconds are
     * zeroed so the seconds stored by the write helpers lose nothing when divided by 1000.
     */
    fun day(daysAgo: Int, hour: Int = 9, minute: Int = 0): Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * Formats a day with Utils.getCalenderDateToStringDate, for use as a key in the stats or
     * complete maps.
     */
    fun key(cal: Calendar): String = Utils.getCalenderDateToStringDate(cal)

    /** A habit as the create screens store it: times in seconds, statistics keyed by day. */
    fun writeHabit(id: String, name: String, created: Calendar, stats: Map<String, Long> = emptyMap(),
                   remind: Calendar = day(0, 20), repeat: String = "Daily", days: String = "1$2$3$4$5$6$7") {
        // All times are stored in seconds. The defaults give a daily habit on all seven weekdays,
        // reminding today at 20:00. In these literals a $ before a digit is not a template, so the
        // days string holds literal $ separators.
        Firebase.database.getReference("HabitReminderList/$uid/$id").setValue(mapOf(
            "dbuniqueid" to id, "habitid" to "h1", "habitOrderId" to 1L, "habitname" to name,
            "habitcategory" to "Health", "habitcategoryid" to "c1", "habitgoalunit" to "count",
            "habitviewscreenid" to "iDidit", "remindertext" to listOf("Time for $name", "Go"),
            "habitgoalvalue" to "1", "habiticon" to "ic_all_habits.png", "habitcolor" to "#4DC2D0",
            "habitsound" to "0", "repeatcat" to repeat, "numberofday" to days, "remindtimeindex" to "0",
            "alarmon" to true, "remindtime" to remind.timeInMillis / 1000, "reminderindentifier" to id,
            "habitcreatedate" to created.timeInMillis / 1000,
            "habitstatics" to stats.mapValues {
                // Each map value becomes that day's completion percent, with empty history fields.
                mapOf("habitcompletionpercent" to it.value, "habithistorytimestamp" to "", "habithistoryvalues" to "")
            }))
        TestSupport.settle()
    }

    /** A todo as the todo screens store it: times in seconds, completion keyed by day. */
    fun writeTodo(id: String, shown: Calendar, complete: Map<String, Boolean> = emptyMap(),
                  recurring: Boolean = false, days: String = "1$2$3$4$5$6$7", notifyAt: Calendar = shown) {
        // notifyAt defaults to the display time; the display time, recurring time and timestamp
        // share one seconds value.
        Firebase.database.getReference("TodoList/$uid/$id").setValue(mapOf(
            "todoid" to id, "todogroupid" to "g1", "todonumber" to 1L, "todoorderid" to 1L, "todotask" to "Task $id",
            "tododisplaydate" to shown.timeInMillis / 1000, "todocolor" to "#FFFFFF",
            "todoCompleteData" to complete.mapValues { mapOf("todoComplete" to it.value) },
            "todopin" to false, "todorecurring" to recurring, "todorecurringpattern" to "Daily",
            "todorecurringnumberofday" to days, "todorecurringtime" to shown.timeInMillis / 1000,
            "todonotify" to true, "todonotifytime" to notifyAt.timeInMillis / 1000,
            "todotimestamp" to shown.timeInMillis / 1000))
        // Settled so the record is in place before the screen that reads it is opened.
        TestSupport.settle()
    }
}

/**
 * Each test starts from Medset.reset and then signs in on its own, because the write helpers build
 * their database paths from the uid.
 */
@RunWith(RobolectricTestRunner::class)
class MedicareSettingsTest {
    /**
     * Routes to Medset's extension so rows here can call textOf without a with block.
     */
    private fun View.textOf(id: Int) = with(Medset) { textOf(id) }

    private val context get() = Medset.context
    /**
     * Separate from Medset.uid, but signIn returns the same value so the two match. The guest test
     * sets only Medset.uid and never reads this one.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        Medset.reset()
    }

    /**
     * Settles first so a sheet shown by the preceding click is attached before it is looked up by
     * tag. A missing tag gives null, which fails at the cast.
     */
    private inline fun <reified T : Fragment> Fragment.child(tag: String): T {
        TestSupport.settle()
        return childFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * Looks through the window's views for Material's snackbar text view; null when no snackbar is
     * showing.
     */
    private fun snackbar(root: View): String? =
        root.rootView.findViewById<TextView>(MR.id.snackbar_text)?.text?.toString()

    /**
     * Parses only hour and minute, so the result is that time on the epoch day in the default time
     * zone, not today. The assertions expect medicinetime in this form.
     */
    private fun timeOfDay(hour: Int, minute: Int) = SimpleDateFormat("HH:mm", Locale.ENGLISH).parse("$hour:$minute")!!.time

    private fun writeMedicine(id: String, name: String, number: Long, pattern: String, days: String) {
        // Written straight to the database with no alarm, so any medicine alarm found later was
        // set by the flow under test.
        Firebase.database.getReference("MedicineList/$uid/$id").setValue(mapOf(
            "medicineid" to id, "medicinenumber" to number, "medicinename" to name, "medicinestrength" to "500 mg",
            "medicinetime" to timeOfDay(8, 0), "medicineschedulepattern" to pattern,
            "medicineschedulenumberofday" to days, "medicinecount" to "1"))
        TestSupport.settle()
    }

    private fun settings(): SettingFragment {
        val home = Medset.home(R.id.imageViewHomeSetting)
        // The tab replaces the fragment in frameLayoutHome, so the cast fails if another tab is
        // showing.
        return home.supportFragmentManager.findFragmentById(R.id.frameLayoutHome) as SettingFragment
    }

    private fun clickSetting(settings: SettingFragment, label: String): Intent? {
        // Only laid-out rows are searched, so a label below the measured height would not be found
        // and first() would throw.
        val row = Medset.rows(settings.binding.recyclerViewSetting)
            .first { it.textOf(R.id.textViewItemSetting) == label }
        row.performClick()
        TestSupport.settle()
        // May be null when the row starts nothing straight away; callers treat the result as
        // optional for Smart alerts and Logout.
        return shadowOf(settings.requireActivity()).nextStartedActivity
    }

    @Test
    fun addMedicineWritesRecordAndSetsReminder() {
        uid = Medset.signIn()
        writeMedicine("M1", "Calcium", 1, "Daily", "1$2$3$4$5$6$7")
        val home = Medset.home(R.id.imageViewHomeMedicare)
        val medicare = home.supportFragmentManager.findFragmentById(R.id.frameLayoutHome) as MedicareFragment
        medicare.binding.textViewMedicareHomeAddMedicine.performClick()
        val sheet = medicare.child<BottomSheetMedicareAddMedicine>("BottomSheetMedicareAddMedicine")
        val b = sheet.binding

        // Nothing entered: the name is asked for first.
        b.buttonAddMedicineAddReminder.performClick()
        TestSupport.settle()
        // The button checks fields in order and reports only the first one missing, starting with
        // the name.
        assertEquals(context.getString(R.string.enter_medicine_name), snackbar(b.root))

        // Name: a preset from the list.
        b.editTextAddMedicineSetName.performClick()
        val nameSheet = sheet.child<BottomSheetMedicareAddMedicineName>("BottomSheetMedicareAddMedicineName")
        // Row 1 is the second preset and is expected to read Paracetamol. The field is checked
        // only after the sheet is closed.
        Medset.rows(nameSheet.binding.recyclerViewAddMedicineName)[1].performClick()
        nameSheet.binding.imageViewAddMedicineNameClose.performClick()
        TestSupport.settle()
        assertEquals("Paracetamol", b.editTextAddMedicineSetName.text.toString())

        b.buttonAddMedicineAddReminder.performClick()
        TestSupport.settle()
        // With a name set, the next check is the strength.
        assertEquals(context.getString(R.string.enter_medicine_strength), snackbar(b.root))

        // Strength: typed.
        b.editTextAddMedicineSetStrength.performClick()
        val strengthSheet = sheet.child<BottomSheetMedicareAddMedicineStrength>("BottomSheetMedicareAddMedicineStrength")
        strengthSheet.binding.editTextAddMedicineSetStrength.setText("250 mg")
        strengthSheet.binding.imageViewAddMedicineStrengthClose.performClick()
        TestSupport.settle()
        assertEquals("250 mg", b.editTextAddMedicineSetStrength.text.toString())

        // Dose time 21:30.
        b.editTextAddMedicineSetDoseTime.performClick()
        val time = sheet.child<DialogSelectTime>("BottomSheetSelectTime")
        // 21:30 set on the 24-hour picker shows in the field as 09:30 PM.
        time.binding.timePickerSelectTime.hour = 21
        time.binding.timePickerSelectTime.minute = 30
        time.binding.textViewSelectTimeDone.performClick()
        TestSupport.settle()
        assertEquals("09:30 PM", b.editTextAddMedicineSetDoseTime.text.toString())

        // Schedule: every day, chosen on the frequency screen.
        b.editTextAddMedicineSetDoseSchedule.performClick()
        // The schedule field starts SetFrequencyActivity for a result. The test builds that
        // activity from the same intent, presses Done with nothing changed, and hands its result
        // back to home, which passes it on to the sheet.
        val started = shadowOf(home).nextStartedActivityForResult
        val frequency = Robolectric.buildActivity(SetFrequencyActivity::class.java, started.intent).setup().get()
        frequency.binding.buttonDoneSetFrequency.performClick()
        shadowOf(home).receiveResult(started.intent, shadowOf(frequency).resultCode, shadowOf(frequency).resultIntent)
        TestSupport.settle()
        assertEquals(context.getString(R.string.everyday), b.editTextAddMedicineSetDoseSchedule.text.toString())

        // Count: "2" from the list.
        b.editTextAddMedicineSetCount.performClick()
        TestSupport.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        TestSupport.settle()

        b.buttonAddMedicineAddReminder.performClick()
        TestSupport.settle()

        // The new record is any child other than the seeded M1, and its generated key must also
        // equal its medicineid field. The seeded M1 has number 1, and the new record is expected
        // to get 2.
        val m = Medset.read("MedicineList/$uid").children.first { it.key != "M1" }
        assertEquals(m.key, m.child("medicineid").value)
        assertEquals("Paracetamol", m.child("medicinename").value)
        assertEquals("250 mg", m.child("medicinestrength").value)
        assertEquals(2L, m.child("medicinenumber").value)
        assertEquals(timeOfDay(21, 30), m.child("medicinetime").value)
        assertEquals("Daily", m.child("medicineschedulepattern").value)
        assertEquals("1$2$3$4$5$6$7", m.child("medicineschedulenumberofday").value)
        assertEquals("2", m.child("medicinecount").value)
        // Exactly one medicine alarm may exist, and its intent must carry the new record's key.
        val alarm = Medset.alarms(Constant.MEDICINE_REMINDER_ACTION_FIRED).single()
        assertEquals(m.key, shadowOf(alarm.operation).savedIntent.getStringExtra(Constant.MEDICINE_ID))
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(listOf(21, 30), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        // Either state counts, since the sheet may still be mid-removal after settling.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun myMedicinesShowNextReminderAndEditUpdatesRecord() {
        uid = Medset.signIn()
        // Calendar.set leaves seconds and milliseconds at their current values. For Remind Me
        // Once, the day field holds this date's milliseconds as a string.
        val once = Calendar.getInstance().apply { set(2030, Calendar.JUNE, 15, 12, 0) }
        writeMedicine("M1", "Dolo", 1, "Remind Me Once", once.timeInMillis.toString())
        writeMedicine("M2", "Calcium", 2, "Daily", "1$2$3$4$5$6$7")
        val home = Medset.home(R.id.imageViewHomeMedicare)
        val medicare = home.supportFragmentManager.findFragmentById(R.id.frameLayoutHome) as MedicareFragment
        medicare.binding.textViewMedicareHomeMyMedicine.performClick()
        val sheet = medicare.child<BottomSheetMedicareMyMedicine>("BottomSheetMedicareMyMedicine")

        val rows = Medset.rows(sheet.binding.recyclerViewMyMedicine)
        val shown = rows.associate {
            it.textOf(R.id.textViewMyMedicineName) to
                    it.textOf(R.id.textViewMyMedicineDate)
        }
        assertEquals(setOf("Dolo", "Calcium"), shown.keys)
        // The date 15 June 2030 is kept, but the time 08:00 comes from medicinetime, in d-M-yyyy
        // hh:mm a form with no zero padding on day or month.
        assertEquals("15-6-2030 08:00 AM", shown["Dolo"])

        rows.first { it.textOf(R.id.textViewMyMedicineName) == "Dolo" }
            .findViewById<View>(R.id.imageViewMyMedicineEdit)!!.performClick()
        val edit = sheet.child<BottomSheetMedicareAddMedicine>("BottomSheetMedicareAddMedicine")
        assertEquals(context.getString(R.string.update_reminder), edit.binding.buttonAddMedicineAddReminder.text.toString())
        assertEquals("Dolo", edit.binding.editTextAddMedicineSetName.text.toString())
        // For a once-only schedule, the edit sheet shows the stored date as yyyy-MM-dd.
        assertEquals("2030-06-15", edit.binding.editTextAddMedicineSetDoseSchedule.text.toString())
        edit.binding.editTextAddMedicineSetStrength.performClick()
        val strengthSheet = edit.child<BottomSheetMedicareAddMedicineStrength>("BottomSheetMedicareAddMedicineStrength")
        // Row 2 of the strength presets is expected to be 30 mg. The sheet is dismissed rather
        // than closed by its button.
        Medset.rows(strengthSheet.binding.recyclerViewAddMedicineStrength)[2].performClick()
        strengthSheet.dismiss()
        TestSupport.settle()
        edit.binding.buttonAddMedicineAddReminder.performClick()
        TestSupport.settle()

        val m = Medset.read("MedicineList/$uid/M1")
        assertEquals("30 mg", m.child("medicinestrength").value)
        assertEquals("Dolo", m.child("medicinename").value)
        // Editing keeps the number and the once-only pattern; only the strength changes.
        assertEquals(1L, m.child("medicinenumber").value)
        assertEquals("Remind Me Once", m.child("medicineschedulepattern").value)
        val alarm = Medset.alarms(Constant.MEDICINE_REMINDER_ACTION_FIRED).single()
        assertEquals("M1", shadowOf(alarm.operation).savedIntent.getStringExtra(Constant.MEDICINE_ID))
        // Formatting the alarm's trigger time the same way as the list shows that it fires at the
        // date and time displayed.
        assertEquals("15-6-2030 08:00 AM",
            Utils.getMedicineNextReminderDateFromCal(Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }))
    }

    @Test
    fun profileShowsNameAndInitial() {
        uid = Medset.signIn("maria")
        val settings = settings()
        // The name is filled in by background fetches, so the test polls until it shows before
        // asserting.
        Medset.settleUntil { settings.binding.textViewSettingUserName.text.toString() == "maria" }
        assertEquals("maria", settings.binding.textViewSettingUserName.text.toString())
        // The initial keeps the case of the stored name.
        assertEquals("m", settings.binding.textViewSettingUserNameFirst.text.toString())
        val labels = Medset.rows(settings.binding.recyclerViewSetting)
            .map { it.textOf(R.id.textViewItemSetting) }
        // The order is checked as a whole list. A guest's list has a Sign Up row, as the guest
        // test shows.
        assertEquals(listOf("Edit Habits", "Smart alerts", "Rate app", "Share app", "Terms & Conditions",
            "Privacy Policy", "Logout"), labels)
    }

    @Test
    fun guestSeesGuestProfileAndSignUpEntry() {
        // The anonymous user has no profile until the record below is written.
        Firebase.auth.signInAnonymously()
        TestSupport.settle()
        Medset.uid = Firebase.auth.currentUser!!.uid
        // What SignUpActivity.insertUser stores for a guest.
        Firebase.database.getReference("UserList/${Medset.uid}")
            .setValue(mapOf("userId" to Medset.uid, "userName" to "Guest User", "userEmail" to "null"))
        val settings = settings()
        Medset.settleUntil { settings.binding.textViewSettingUserName.text.toString() == "Guest User" }
        assertEquals("Guest User", settings.binding.textViewSettingUserName.text.toString())
        assertEquals("G", settings.binding.textViewSettingUserNameFirst.text.toString())
        val next = clickSetting(settings, "Sign Up")!!
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun editHabitsOpensSortScreen() {
        uid = Medset.signIn()
        val next = clickSetting(settings(), "Edit Habits")!!
        assertEquals(HabitSortActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun smartAlertsSetDailySummaryAndUpcomingLeadTime() {
        uid = Medset.signIn()
        // The habit reminds today at 20:00, which the upcoming-alert times below are counted back
        // from.
        Medset.writeHabit("H1", "Walk", Medset.day(3), remind = Medset.day(0, 20, 0))
        val settings = settings()
        clickSetting(settings, "Smart alerts")
        val sheet = settings.child<BottomSheetSmartAlerts>("BottomSheetSmartAlerts")
        val prefs = AppPreference.getInstance(context)!!

        sheet.binding.switchDailySummary.performClick()
        TestSupport.settle()
        // Switching on stores 1 and schedules one summary alarm; switching off removes it.
        assertEquals(1, prefs.readInt(Constant.SHAREDPREFERENCE_HABIT_DAILY_SUMMARY, 0))
        assertEquals(1, Medset.alarms(Constant.HABIT_SUMMARY_REMINDER_ACTION_FIRED).size)
        sheet.binding.switchDailySummary.performClick()
        TestSupport.settle()
        assertEquals(0, Medset.alarms(Constant.HABIT_SUMMARY_REMINDER_ACTION_FIRED).size)

        fun upcomingAt(): List<Int> {
            val alarm = Medset.alarms(Constant.HABIT_UPCOMING_REMINDER_ACTION_FIRED).single()
            // The trigger must lie in the future.
            assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
            return listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
        }
        sheet.binding.switchUpcomingHabit.performClick()
        Medset.settleUntil { Medset.alarms(Constant.HABIT_UPCOMING_REMINDER_ACTION_FIRED).isNotEmpty() }
        assertTrue(sheet.binding.textViewBefore5Min.isSelected)
        // The default lead time is 5 minutes, so the 20:00 reminder gives 19:55.
        assertEquals(listOf(19, 55), upcomingAt())
        sheet.binding.textViewBefore15Min.performClick()
        // upcomingAt insists on exactly one alarm at each poll, so the old alarm must be replaced
        // rather than joined by a second. A 15-minute lead gives 19:45, and 15 is stored.
        Medset.settleUntil { upcomingAt() == listOf(19, 45) }
        assertEquals(15, prefs.readInt(Constant.SHAREDPREFERENCE_HABIT_UPCOMING_MINUTE, 5))
        assertEquals(listOf(19, 45), upcomingAt())
        sheet.binding.switchUpcomingHabit.performClick()
        // Switching the upcoming alert off removes its alarm.
        Medset.settleUntil { Medset.alarms(Constant.HABIT_UPCOMING_REMINDER_ACTION_FIRED).isEmpty() }
        assertEquals(0, Medset.alarms(Constant.HABIT_UPCOMING_REMINDER_ACTION_FIRED).size)
    }

    @Test
    fun rateAndShareBuildStoreIntents() {
        uid = Medset.signIn()
        val settings = settings()
        val rate = clickSetting(settings, "Rate app")!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.example.productive", rate.dataString)
        val share = clickSetting(settings, "Share app")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps an ACTION_SEND in a chooser. The inner intent is read with the typed
        // getParcelableExtra, which is available from API 33.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.productive",
            send.getStringExtra(Intent.EXTRA_TEXT)!!.trim())
    }

    @Test
    fun termsAndPrivacyOpenInBrowser() {
        uid = Medset.signIn()
        val settings = settings()
        val terms = clickSetting(settings, "Terms & Conditions")!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://productive-app.example/terms-of-use/", terms.dataString)
        // The privacy row opens its page the same way as the terms row.
        assertEquals("https://productive-app.example", clickSetting(settings, "Privacy Policy")!!.dataString)
    }

    @Test
    fun logoutCancelsAlarmsSignsOutAndReturnsToSignUp() {
        uid = Medset.signIn()
        Medset.writeHabit("H1", "Walk", Medset.day(3))
        Medset.writeTodo("T1", Medset.day(0), notifyAt = Medset.day(-1, 10))
        ReminderUtils.remindUtils.setHabitReminder(context, HabitInsert().apply {
            dbuniqueid = "H1"; repeatcat = "Daily"; numberofday = "1$2$3$4$5$6$7"; remindtime = Medset.day(0, 20).timeInMillis
        })
        ReminderUtils.remindUtils.setTodoNotify(context, TodoInsert().apply {
            todoid = "T1"; todonotify = true; todonotifytime = Medset.day(-1, 10).timeInMillis
        })
        assertEquals(2, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)

        val settings = settings()
        val activity = settings.requireActivity()
        val started = clickSetting(settings, "Logout")
        Medset.settleUntil { Firebase.auth.currentUser == null }
        // The SignUp intent may start only once sign-out completes, so if the click returned none
        // it is read from the activity again.
        val next = started ?: shadowOf(activity).nextStartedActivity
        assertEquals(0, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        assertNull(Firebase.auth.currentUser)
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun medicineScheduleRules() {
        // The frequency screen's weekday mask (Sunday = 1 .. Saturday = 64) and the stored digits.
        assertEquals("$2$6", DaysOfWeek(34).numerOfDay())
        assertEquals(34, DaysOfWeek(0).numerOfDay("2$6"))
        assertEquals("Mon, Fri", DaysOfWeek(34).toString(context))
        assertEquals("Saturday", DaysOfWeek(64).toString(context))
        assertEquals(context.getString(R.string.everyday), DaysOfWeek(127).toString(context))

        // The next dose: monthly on the day of month of each stored date, once only while ahead.
        val utils = ReminderUtils.getRemindUtils()
        val now = Calendar.getInstance()
        // Monthly takes the day of month from the stored date and the clock time from
        // medicinetime; both give the first of next month at 08:00, so the formatted next reminder
        // equals next.
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }
        val monthly = MedicineInsert().apply {
            medicinetime = timeOfDay(8, 0); medicineschedulepattern = "Monthly"
            medicineschedulenumberofday = "${next.timeInMillis}"
        }
        assertEquals(Utils.getMedicineNextReminderDateFromCal(next), utils.getMedicineNextReminder(monthly))
        val past = MedicineInsert().apply {
            medicinetime = timeOfDay(8, 0); medicineschedulepattern = "Remind Me Once"
            // Two days ago: a once-only dose already past yields an empty string.
            medicineschedulenumberofday = "${now.timeInMillis - 2 * 86_400_000L}"
        }
        assertEquals("", utils.getMedicineNextReminder(past))
    }
}
