/*
 * Drives the habit detail screens through their bound views and reads back the stored day record
 * to check the logged values and the completion percent. setUp clears the shared state, goes
 * online and sets the animator scale to 0; tearDown sets the scale back to 1 so it does not carry
 * into other tests.
 */
package com.app.productive

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.productive.activity.HabitDetailChartActivity
import com.app.productive.activity.HabitDetailHydrateActivity
import com.app.productive.activity.HabitDetailRelaxActivity
import com.app.productive.activity.HabitDetailSessionTrackActivity
import com.app.productive.activity.HabitDetailiDigitActivity
import com.app.productive.dialogfragment.BottomSheetAddCount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the tracking screens rest on: timer arithmetic, percentages, time texts, entry checks. */
@RunWith(RobolectricTestRunner::class)
class TrackerRulesTest {

    @Before
    fun setUp() {
        TestSupport.reset()
        Trackers.online()
        Trackers.animatorScale(0f)
    }

    @After
    fun tearDown() = Trackers.animatorScale(1f)

    @Test
    fun pausedCountdownResumesFromTheTimeLeftAndLogsWholeElapsedSeconds() {
        // The goal is 2 minutes, that is 120 seconds.
        val habit = Trackers.habit("sessionTrack", "Focus", goal = "2", unit = "min")
        val screen = Trackers.open(HabitDetailSessionTrackActivity::class.java, habit)
        val b = screen.binding
        b.buttonStartHabitDetailSessionTrack.performClick()
        Trackers.idle(10.6)
        // 10.6 s have passed, but only the 10 whole seconds of the last tick are logged, so 110 s
        // (01:50) remain.
        b.buttonStartHabitDetailSessionTrack.performClick() // logged from the last tick: 10 s
        assertEquals("00:01:50", b.textViewHabitDetailSessionTrackTime.text.toString())
        Trackers.idle(30.0) // stopped: nothing counts
        assertEquals("00:01:50", b.textViewHabitDetailSessionTrackTime.text.toString())
        b.buttonStartHabitDetailSessionTrack.performClick()
        Trackers.idle(5.0)
        // Five more seconds after resuming leave 105 s, shown as 01:45.
        assertEquals("00:01:45", b.textViewHabitDetailSessionTrackTime.text.toString())
        b.buttonStartHabitDetailSessionTrack.performClick()
        b.buttonDoneHabitDetailSessionTrack.performClick()
        TestSupport.settle()

        val day = Trackers.day(habit)
        // Each session is logged separately, the entries joined by $.
        assertEquals("10$5", day.child("habithistoryvalues").value)
        // 15 s of 120 s is 12.5%, stored as 12.
        assertEquals(12L, day.child("habitcompletionpercent").value) // 15 of 120 s, rounded down
    }

    @Test
    fun percentageIsRoundedDownAndCappedAtHundred() {
        val habit = Trackers.habit("iDidit", "Stretch", goal = "3")
        val screen = Trackers.open(HabitDetailiDigitActivity::class.java, habit)
        val b = screen.binding
        b.imageViewPlusHabitDetailiDigit.performClick()
        // 1 of 3 is 33.3%, shown as 33%.
        assertEquals("33%", b.textViewHabitDetailiDigitPercentage.text.toString())
        repeat(3) { b.imageViewPlusHabitDetailiDigit.performClick() }
        // The count may pass the goal, giving 4/3, while the percent stops at 100.
        assertEquals("4/3", b.textViewCountHabitDetailIdigit.text.toString())
        assertEquals("100%", b.textViewHabitDetailiDigitPercentage.text.toString())
        b.buttoniDidItHabitDetailiDigit.performClick() // goal already met: adds nothing
        b.buttonDoneHabitDetailiDigit.performClick()
        TestSupport.settle()
        val day = Trackers.day(habit)
        // The four plus-clicks are stored as four entries of 1.
        assertEquals("1$1$1$1", day.child("habithistoryvalues").value)
        assertEquals(100L, day.child("habitcompletionpercent").value)

        val water = Trackers.habit("hydrate", "Water", goal = "7", unit = "glasses", todayValues = "2")
        val hydrate = Trackers.open(HabitDetailHydrateActivity::class.java, water)
        hydrate.binding.buttonHabitDetailHydrateOther.performClick()
        TestSupport.settle()
        Trackers.addAmount(hydrate.supportFragmentManager, "1")
        assertEquals("3/7", hydrate.binding.textViewCountHabitDetailHydrate.text.toString())
        // The 2 glasses already logged plus 1 make 3 of 7, which is 42.86%, stored as 42.
        assertEquals(42L, Trackers.day(water).child("habitcompletionpercent").value)
    }

    @Test
    fun timesAreShownAsHoursMinutesSecondsBeyondOneDay() {
        val habit = Trackers.habit("relax", "Retreat", goal = "1500", unit = "min", todayValues = "3723")
        val screen = Trackers.open(HabitDetailRelaxActivity::class.java, habit)
        // A goal of 1500 min is shown as 25:00:00; the hours do not wrap at 24.
        assertEquals("25:00:00", screen.binding.textViewCountHabitDetailRelax.text.toString())
        // 90000 s minus the logged 3723 s leaves 86277 s, shown as 23:57:57.
        assertEquals("23:57:57", screen.binding.textViewHabitDetailRelaxTime.text.toString())
        // 3723 of 90000 s is 4.1%, so the progress is 4.
        assertEquals(4, screen.binding.mprogressViewHabitDetailRelax.progress)
    }

    @Test
    fun enteredValuesAndTheConnectionAreChecked() {
        val habit = Trackers.habit("chart", "Reading", goal = "10", unit = "pages")
        val chart = Trackers.open(HabitDetailChartActivity::class.java, habit)
        chart.binding.editTextHabitDetatailChartEnterValue.setText("0")
        chart.binding.buttonSaveHabitDetailChart.performClick()
        // A value of 0 is turned away with a snackbar and nothing is saved.
        assertEquals("Value must be at least 1", Trackers.snackbar(chart.window.decorView))
        Trackers.option(chart, chart.binding.imageViewOptionHabitDetailRelax) { it.buttonAddHabitOption }
        val sheet = chart.supportFragmentManager.findFragmentByTag("BottomSheetAddCount") as BottomSheetAddCount
        sheet.binding.buttonAddCount.performClick()
        // An empty amount in the bottom sheet is turned away too, and the day record stays absent.
        assertEquals("Enter a value", Trackers.snackbar(sheet.dialog!!.window!!.decorView))
        assertFalse(Trackers.day(habit).exists())

        val cm = Trackers.app.getSystemService(ConnectivityManager::class.java)!!
        // The current network is kept so that it can be restored after the offline check.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        chart.binding.editTextHabitDetatailChartEnterValue.setText("4")
        chart.binding.buttonSaveHabitDetailChart.performClick()
        TestSupport.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("No internet connection", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Offline, the save shows the dialog, writes nothing and leaves the screen open.
        assertFalse(Trackers.day(habit).exists())
        assertFalse(chart.isFinishing)

        shadowOf(cm).setActiveNetworkInfo(network)
        Trackers.online()
        chart.binding.editTextHabitDetatailChartEnterValue.setText("")
        chart.binding.buttonSaveHabitDetailChart.performClick() // an empty value leaves without writing
        assertTrue(chart.isFinishing)
        // An empty value closes the screen without writing any history.
        assertNull(Trackers.day(habit).child("habithistoryvalues").value)
    }
}
