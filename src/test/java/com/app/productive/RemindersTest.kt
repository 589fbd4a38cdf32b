/*
 * Arms reminders through ReminderUtils on Robolectric's shadow AlarmManager, then plays out each
 * alarm's delivery by cancelling it and handing its saved intent straight to
 * ReminderAlarmReceiver. It then checks the posted notification and whether the alarm was armed
 * again. Each test starts from TestSupport.reset and a freshly signed-in account, whose uid keys
 * the database paths that the store helpers write, in seconds as the saving screens do.
 * TestSupport.settle follows every step that starts database reads or background work, so the
 * assertions see the receiver's finished result. Boot and connectivity broadcasts are covered
 * online, where alarms are rebuilt from the database, and offline, where a MyJobService job and
 * pending flags in preferences defer the rebuild.
 */
package com.app.productive

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.app.productive.activity.HomeActivity
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.model.MedicineInsert
import com.app.productive.model.Todo
import com.app.productive.model.TodoInsert
import com.app.productive.receiver.ReminderAlarmReceiver
import com.app.productive.util.AppPreference
import com.app.productive.util.MyJobService
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Reminder alarms as Android delivers them: ReminderUtils arms, the alarm fires into ReminderAlarmReceiver. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    /**
     * These are getters rather than stored values, so each use asks for the application again
     * instead of keeping one across tests.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(ctx.getSystemService(AlarmManager::class.java)!!)
    private val notifications get() = shadowOf(ctx.getSystemService(NotificationManager::class.java)!!).allNotifications
    /**
     * Looked up on each use because TestSupport.reset clears the held instance with
     * setAppPreference(null).
     */
    private val prefs get() = AppPreference.getInstance(ctx)!!
    private val reminders = ReminderUtils.remindUtils
    /**
     * Set in setUp from the signed-in account; every stored record goes under this uid.
     */
    private lateinit var uid: String

    /** Today's weekday digit (1 = Sunday) and a time of day two hours ahead. */
    private val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
    /**
     * Two hours ahead keeps the reminder time after now, so the first alarm for it should fall
     * within the coming day.
     */
    private val inTwoHours = System.currentTimeMillis() + 2 * 3600_000L

    @Before
    fun setUp() {
        // reset comes before signIn because it clears the accounts and the database that signIn
        // then writes to.
        TestSupport.reset()
        uid = TestSupport.signIn()
    }

    private fun action(suffix: String) = "com.cookie.productive.$suffix"
    /**
     * Sorted so that the comparisons against expected lists do not depend on the order in which
     * the app armed its alarms.
     */
    private fun actions() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action!! }.sorted()
    /**
     * single throws when no alarm, or more than one alarm, carries the action, so every lookup
     * also checks that exactly one is armed.
     */
    private fun alarm(suffix: String) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == action(suffix) }

    /**
     * Android drops a one-shot alarm when it fires and sends its PendingIntent's intent to the receiver.
     * The test's clock stays before the due time, so a re-armed alarm has the same due time.
     */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        // Cancel comes before delivery: an alarm that the receiver re-arms with an equal
        // PendingIntent would be removed again if the cancel came after.
        ctx.getSystemService(AlarmManager::class.java)!!.cancel(alarm.operation!!)
        ReminderAlarmReceiver().onReceive(ctx, shadowOf(alarm.operation).savedIntent)
        // The receiver's database reads and posted work finish here, before the test looks at
        // notifications or alarms.
        TestSupport.settle()
    }

    /**
     * A missing extra becomes the text "null" through Kotlin's nullable toString, so the equality
     * check fails instead of throwing.
     */
    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /** A habit as the saving screens hand it to ReminderUtils (times in ms). */
    private fun habit(id: String, name: String, pattern: String = "Daily", days: String = "1$2$3$4$5$6$7") = HabitInsert().apply {
        // In "1$2$3$4$5$6$7", a $ followed by a digit is not a Kotlin template, because a template
        // name cannot start with a digit; the string holds the weekday codes 1 to 7 joined by
        // literal dollar signs.
        dbuniqueid = id; habitname = name; repeatcat = pattern; numberofday = days
        // The two texts come back as "Time to move\nNote: Bring water", and the sound "2" matches
        // the channel suffix checked in habitReminderNotifiesAndArmsTheNextOne.
        habitsound = "2"; habiticon = "PH_dance.png"; remindertext = arrayListOf("Time to move", "Bring water")
        remindtime = inTwoHours; habitcreatedate = System.currentTimeMillis()
    }

    /** Stores the habit as the saving screens do (times in seconds). */
    private fun store(h: HabitInsert) {
        // The JSON round trip makes a separate copy, so dividing its times leaves the caller's
        // habit in milliseconds for later calls to ReminderUtils.
        val copy = Gson().fromJson(Gson().toJson(h), HabitInsert::class.java)
        // Integer division truncates: 1700000000123 ms is stored as 1700000000.
        copy.remindtime = h.remindtime!! / 1000; copy.habitcreatedate = h.habitcreatedate!! / 1000
        Firebase.database.getReference("HabitReminderList").child(uid).child(h.dbuniqueid).setValue(copy)
    }

    private fun todo(id: String, task: String) = TodoInsert().apply {
        // The display date is set to the creation timestamp.
        todoid = id; todotask = task; todotimestamp = System.currentTimeMillis(); tododisplaydate = todotimestamp
    }

    private fun store(t: TodoInsert) {
        val copy = Gson().fromJson(Gson().toJson(t), TodoInsert::class.java)
        // All four time fields are scaled; a notify or recurring time left at 0 stays 0.
        copy.todotimestamp /= 1000; copy.tododisplaydate /= 1000; copy.todonotifytime /= 1000; copy.todorecurringtime /= 1000
        Firebase.database.getReference("TodoList").child(uid).child(t.todoid).setValue(copy)
    }

    private fun network(on: Boolean) {
        val cm = shadowOf(ctx.getSystemService(ConnectivityManager::class.java)!!)
        // With a null active network the app sees no connection; otherwise a connected Wi-Fi
        // network is reported.
        cm.setActiveNetworkInfo(
            if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            else null
        )
    }

    @Test
    fun applicationCreatesTheNotificationChannelAtStart() {
        // Nothing in this test creates the channel, so a channel present here was made while the
        // application started.
        val channel = ctx.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel("com.cookie.productive.BackgroundNotifications0")
        assertNotNull(channel)
        assertNotNull(channel.sound)
    }

    @Test
    fun habitReminderNotifiesAndArmsTheNextOne() {
        val h = habit("H1", "Dance")
        reminders.setHabitReminder(ctx, h)
        val first = alarm("HABIT_REMINDER_ACTION_FIRED")
        assertTrue(first.triggerAtTime > System.currentTimeMillis())
        // The first habit alarm must fall later than now and within the next 24 hours.
        assertTrue(first.triggerAtTime <= System.currentTimeMillis() + 24 * 3600_000L)

        fire(first)

        val n = notifications.single()
        assertEquals("Dance", title(n))
        assertEquals("Time to move\nNote: Bring water", text(n))
        assertEquals("com.cookie.productive.BackgroundNotifications2", n.channelId)
        // The re-armed alarm keeps the same trigger time because the test clock has not reached
        // it.
        assertEquals(first.triggerAtTime, alarm("HABIT_REMINDER_ACTION_FIRED").triggerAtTime)

        // Editing re-arms the same alarm; deleting cancels it.
        reminders.setHabitReminder(ctx, h.apply { repeatcat = "Daily"; numberofday = "${today % 7 + 1}" })
        // Editing the habit to tomorrow's weekday only (today % 7 + 1) leaves exactly one alarm,
        // so the edit replaced the armed alarm instead of adding a second.
        assertEquals(1, alarms.scheduledAlarms.size)
        // HabitDetail is built through JSON from the HabitInsert, so the fields with matching
        // names, including the id, carry across.
        reminders.cancelHabitReminder(ctx, Gson().fromJson(Gson().toJson(h), HabitDetail::class.java))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun upcomingAlertFiresItsLeadTimeEarlier() {
        // Turns the upcoming alert on with a lead time of 10 minutes.
        prefs.writeInt("SharedPreference Habit Upcoming", 1)
        prefs.writeInt("SharedPreference Habit Upcoming Minute", 10)
        val h = habit("H2", "Yoga")
        reminders.setHabitReminder(ctx, h)
        reminders.setUpcomingHabitReminder(ctx, h)
        val upcoming = alarm("HABIT_UPCOMING_REMINDER_ACTION_FIRED")
        // For a reminder at 14:00, the upcoming alarm is due at 13:50.
        assertEquals(alarm("HABIT_REMINDER_ACTION_FIRED").triggerAtTime - 10 * 60_000L, upcoming.triggerAtTime)

        fire(upcoming)

        // The text shows the habit's own reminder time, not the earlier time at which the alert
        // fired.
        assertEquals("Upcoming Habit Smart Alert\nYour Yoga time is ${Utils.getTimeFromMillis(inTwoHours)}", text(notifications.single()))
        assertEquals(upcoming.triggerAtTime, alarm("HABIT_UPCOMING_REMINDER_ACTION_FIRED").triggerAtTime)
    }

    @Test
    fun dailySummaryListsTodaysHabits() {
        // Walk is set for today's weekday code only; Swim for tomorrow's, where today % 7 + 1
        // wraps Saturday (7) round to Sunday (1).
        store(habit("H3", "Walk", days = "$today"))
        store(habit("H4", "Swim", days = "${today % 7 + 1}"))
        // The writes must land before the summary is armed and later reads the day's habits.
        TestSupport.settle()
        prefs.writeInt("SharedPreference Habit Daily Summary", 1)
        reminders.setDailySummaryReminder(ctx)
        val summary = alarm("HABIT_SUMMARY_REMINDER_ACTION_FIRED")
        // The summary alarm is due at 08:00 local time.
        assertEquals(8, Calendar.getInstance().apply { timeInMillis = summary.triggerAtTime }[Calendar.HOUR_OF_DAY])

        fire(summary)

        val n = notifications.single()
        assertEquals("Daily summary", title(n))
        // Each habit name is followed by a newline, including the last one.
        assertEquals("Your today habits\nWalk\n", text(n))
        assertEquals(summary.triggerAtTime, alarm("HABIT_SUMMARY_REMINDER_ACTION_FIRED").triggerAtTime)
    }

    @Test
    fun todoAlarmNotifiesOnceAndClearsTodonotify() {
        val t = todo("T1", "Pay rent").apply { todonotify = true; todonotifytime = inTwoHours }
        store(t)
        reminders.setTodoNotify(ctx, t)
        val first = alarm("TODO_NOTIFY_ACTION_FIRED")
        assertEquals(inTwoHours, first.triggerAtTime)

        fire(first)

        assertEquals("It's time to complete your task\n Pay rent", text(notifications.single()))
        // A notify alarm is not re-armed after it fires.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        var notify: Any? = null
        // The value arrives in the get() listener, which runs only during the settle that follows.
        Firebase.database.getReference("TodoList/$uid/T1/todonotify").get().addOnSuccessListener { notify = it.value }
        TestSupport.settle()
        assertEquals(false, notify)
    }

    @Test
    fun recurringTodoNotifiesAndIsNotReArmedWhenOnce() {
        val onceDate = System.currentTimeMillis() + 3 * 24 * 3600_000L
        val t = todo("T2", "Water plants").apply {
            todorecurring = true; todorecurringpattern = "Remind Me Once"; todorecurringnumberofday = "$onceDate"; todorecurringtime = inTwoHours
        }
        reminders.setTodoReminder(ctx, t)
        val first = alarm("TODO_REMINDER_ACTION_FIRED")
        assertEquals(Utils.getCalenderDayFromMillis(onceDate), Utils.getCalenderDayFromMillis(first.triggerAtTime))

        fire(first)

        assertEquals("Todo", title(notifications.single()))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // Deleting a todo cancels its alarms.
        reminders.setTodoReminder(ctx, t.apply { todorecurringpattern = "Daily"; todorecurringnumberofday = "1$2$3$4$5$6$7" })
        reminders.cancelTodoAlarm(ctx, Gson().fromJson(Gson().toJson(t), Todo::class.java))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun medicineReminderReadsTheMedicineAndArmsTheNextDose() {
        val m = MedicineInsert().apply {
            medicineid = "M1"; medicinenumber = 1; medicinename = "Vitamin D"; medicinestrength = "10 mg"; medicinecount = "1"
            // This time stays in milliseconds and is written to the database as it is.
            medicinetime = inTwoHours
        }
        // The record is stored so that the receiver can read the medicine back when the alarm
        // fires; its name becomes the notification text.
        Firebase.database.getReference("MedicineList").child(uid).child("M1").setValue(m)
        reminders.setMedicineReminder(ctx, m)
        val first = alarm("MEDICINE_REMINDER_ACTION_FIRED")

        fire(first)

        val n = notifications.single()
        assertEquals("Medicare", title(n))
        assertEquals("Vitamin D", text(n))
        // The next dose is armed for the same time, because the clock is still before it.
        assertEquals(first.triggerAtTime, alarm("MEDICINE_REMINDER_ACTION_FIRED").triggerAtTime)
    }

    @Test
    fun bootWithNetworkReArmsFromTheDatabase() {
        store(habit("H5", "Read"))
        store(todo("T3", "Call mum").apply { todorecurring = true; todorecurringtime = inTwoHours })
        prefs.writeInt("SharedPreference Habit Daily Summary", 1)
        network(true)

        ReminderAlarmReceiver().onReceive(ctx, Intent(Intent.ACTION_BOOT_COMPLETED))
        TestSupport.settle()

        // Each expected alarm appears once, and no notify alarm is armed because neither stored
        // record asks for one.
        assertEquals(
            listOf(action("HABIT_REMINDER_ACTION_FIRED"), action("HABIT_SUMMARY_REMINDER_ACTION_FIRED"), action("TODO_REMINDER_ACTION_FIRED")),
            actions()
        )
    }

    @Test
    fun bootWithoutNetworkSchedulesTheJobThatReArms() {
        store(habit("H6", "Stretch"))
        store(todo("T4", "Stand-up").apply { todonotify = true; todonotifytime = inTwoHours })
        network(false)

        ReminderAlarmReceiver().onReceive(ctx, Intent(Intent.ACTION_BOOT_COMPLETED))
        TestSupport.settle()

        // Offline, the boot broadcast arms nothing.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        val job = ctx.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(MyJobService::class.java.name, job.service.className)
        // The default 0 means the check passes only when 1 was actually written.
        assertEquals(1, prefs.readInt("SharedPreference Habit Alarm Pending", 0))

        network(true)
        val service = Robolectric.buildService(MyJobService::class.java).create().get()
        // The service is created by Robolectric and its job started by hand with placeholder
        // parameters.
        service.onStartJob(jobParameters())
        TestSupport.settle()

        assertEquals(listOf(action("HABIT_REMINDER_ACTION_FIRED"), action("TODO_NOTIFY_ACTION_FIRED")), actions())
        // The default 1 means these checks pass only when 0 was actually written, not when the
        // keys are missing.
        assertEquals(0, prefs.readInt("SharedPreference Habit Alarm Pending", 1))
        assertEquals(0, prefs.readInt("SharedPreference Todo Alarm Pending", 1))
    }

    @Test
    fun connectivityChangeReArmsWhatIsPending() {
        store(habit("H7", "Run"))
        // Only the habit flag is set, so only habit alarms are expected back.
        prefs.writeInt("SharedPreference Habit Alarm Pending", 1)
        network(true)

        ReminderAlarmReceiver().onReceive(ctx, Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        TestSupport.settle()

        assertEquals(listOf(action("HABIT_REMINDER_ACTION_FIRED")), actions())
        assertEquals(0, prefs.readInt("SharedPreference Habit Alarm Pending", 1))
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.settle()
        // ShadowActivity records the last permission request, with its request code and requested
        // permissions.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // A denial is fed back with the same request code, which leads to the toast checked next.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestSupport.settle()
        assertEquals("Please provide Notification permission", ShadowToast.getTextOfLatestToast())
    }

    /** The system builds JobParameters; its constructor is hidden, so every argument gets its empty value. */
    private fun jobParameters(): JobParameters {
        // The constructor with the most parameters is chosen and opened to reflection.
        val c = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        c.isAccessible = true
        // Int, Boolean and Long parameters get 0, false and 0L, and every other parameter gets
        // null; a primitive of any other type would receive null, which newInstance rejects.
        val args = c.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
        return c.newInstance(*args.toTypedArray()) as JobParameters
    }
}
