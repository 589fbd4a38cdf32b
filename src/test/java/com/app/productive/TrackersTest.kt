package com.app.productive

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.productive.activity.HabitDetailiDigitActivity
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsInsert
import com.app.productive.util.AppViewModel
import com.app.productive.util.Utils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The seven habit tracking screens (J21–J27), each opened as Home opens it for a habit of its kind. */
@RunWith(RobolectricTestRunner::class)
class TrackersTest {

    @Before
    fun setUp() {
        TestSupport.reset()
        Trackers.online()
    }

    @Test
    fun countScreenPlusMinusAndIDidItFillTheGoal() {
        val habit = Trackers.habit("iDidit", "Push ups", goal = "5")
        val screen = Trackers.open(HabitDetailiDigitActivity::class.java, habit)
        val b = screen.binding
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
        assertEquals("1$4", day.child("habithistoryvalues").value)
        assertEquals(2, day.child("habithistorytimestamp").value.toString().split("$").size)
        assertEquals(100L, day.child("habitcompletionpercent").value)
    }
}

/** Helpers for the tracker tests: a connected network, a habit written as the create screen writes one, the screen Home opens. */
object Trackers {
    val app get() = RuntimeEnvironment.getApplication()
    val today: String get() = Utils.getCalenderDayToStringDate(CalendarDay.today())

    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A signed-in user's habit at HabitReminderList/<uid>/<id> (HabitInsert shape), optionally with today's record. */
    fun habit(screen: String, name: String, goal: String, unit: String = "times", todayValues: String? = null): String {
        val uid = TestSupport.signIn()
        val insert = HabitInsert().apply {
            dbuniqueid = "H-$screen"; habitid = "7"; habitname = name; habitcategory = "Health"; habitcategoryid = "1"
            habitgoalunit = unit; habitviewscreenid = screen; habitgoalvalue = goal
            remindertext = arrayListOf("Time for $name", "a note"); habiticon = "ic_all_habits"; habitcolor = "#4CAF50"
            habitsound = "0"; repeatcat = "Daily"; numberofday = "127"; remindtimeindex = "0"; remindtime = 1700000000L
            reminderindentifier = ""; habitOrderId = 1
        }
        val ref = Firebase.database.getReference("HabitReminderList/$uid/${insert.dbuniqueid}")
        ref.setValue(insert)
        if (todayValues != null) ref.child("habitstatics/$today").setValue(HabitStatisticsInsert().apply {
            habithistoryvalues = todayValues
            habithistorytimestamp = todayValues.split("$").joinToString("$") { "1700000000000" }
        })
        TestSupport.settle()
        return "HabitReminderList/$uid/${insert.dbuniqueid}"
    }

    /** Starts the screen with the extras HomeFragment.openHabitDetail passes: today and the habit as the view model reads it. */
    fun <T : Activity> open(cls: Class<T>, habitPath: String): T {
        val model = AppViewModel(app)
        model.getHabitReminderList()
        TestSupport.settle()
        val detail = model.habitReminderListData.value!!.first { habitPath.endsWith(it.dbuniqueid) }
        val intent = Intent(app, cls).putExtra("Day", Gson().toJson(CalendarDay.today()))
            .putExtra("Habit Detail", Gson().toJson(detail))
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        TestSupport.settle()
        return activity
    }

    /** Today's record of the habit as stored. */
    fun day(habitPath: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        Firebase.database.getReference("$habitPath/habitstatics/$today").get().addOnSuccessListener { snapshot = it }
        TestSupport.settle()
        return snapshot!!
    }

    fun idle(seconds: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
    }

    /** The text of the snackbar shown in the activity, if any. */
    fun snackbar(activity: Activity): String? {
        TestSupport.settle()
        fun find(v: View): String? {
            if (v.id == com.google.android.material.R.id.snackbar_text) return (v as TextView).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }
}
