package com.app.productive

import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.WindowManagerGlobal
import android.widget.ListView
import com.app.productive.dialogfragment.BottomSheetAddTodoGroup
import com.app.productive.dialogfragment.BottomSheetTodoGroup
import com.app.productive.dialogfragment.BottomSheetTodoGroupMGT
import com.app.productive.dialogfragment.BottomSheetTodoSort
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Paint
import android.view.MotionEvent
import android.widget.CheckedTextView
import com.app.productive.activity.SetFrequencyActivity
import com.app.productive.dialogfragment.BottomSheetTodoRecurringTask
import com.app.productive.dialogfragment.BottomSheetTodoRecurringTaskList
import com.app.productive.dialogfragment.DialogDateSelect
import com.app.productive.dialogfragment.DialogSelectTime
import com.app.productive.util.ReminderUtils
import org.junit.Assert.assertNull
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.app.productive.dialogfragment.BottomSheetAddTodo
import com.app.productive.dialogfragment.DialogTodoColor
import com.app.productive.dialogfragment.DialogTodoNotificationSetting
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.activity.HomeActivity
import com.app.productive.fragment.HomeFragment
import com.app.productive.fragment.TodoFragment
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoGroupInsert
import com.app.productive.model.TodoInsert
import com.app.productive.util.Utils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Todo jobs, driven from HomeActivity's todo tab. */
@RunWith(RobolectricTestRunner::class)
class TodosTest {
    /**
     * Filled in setUp from signIn; every database path built below is keyed by it, so no helper
     * may run before setUp.
     */
    private lateinit var uid: String
    /**
     * Seconds in a day, matching now; multiply by 1000 before mixing with millisecond values, e.g.
     * now + day is the same clock time tomorrow in seconds.
     */
    private val day = 86_400L
    /**
     * A getter, so each read takes a fresh clock value; integer division drops the milliseconds,
     * e.g. 1_700_000_000_999 ms gives 1_700_000_000.
     */
    private val now get() = System.currentTimeMillis() / 1000

    /**
     * Order matters: reset comes before signIn, and the group write needs the uid that signIn
     * returns, so every test starts with group G1 at order 1 as the default.
     */
    @Before
    fun setUp() {
        TestSupport.reset()
        uid = TestSupport.signIn()
        // The default group as SignUpActivity.insertTodoDefaultGroup writes it after login.
        putGroup("G1", "Default", 1, default = true)
    }

    /**
     * Path is relative to the root of the default database instance.
     */
    private fun ref(path: String) = Firebase.database.getReference(path)

    private fun putGroup(id: String, name: String, order: Long, default: Boolean = false, color: String = "#00000000") =
        ref("TodoGroupList/$uid/$id").setValue(TodoGroupInsert().apply {
            groupid = id; groupname = name; grouporderid = order; defaultgroup = default; groupcolor = color
        })

    /** A todo in the shape BottomSheetAddTodo writes (times in seconds). */
    private fun putTodo(id: String, task: String, group: String = "G1", date: Long = now, pin: Boolean = false,
                        stamp: Long = now, color: String = "#00000000", doneOn: Long? = null, apply: TodoInsert.() -> Unit = {}) {
        ref("TodoList/$uid/$id").setValue(TodoInsert().apply {
            todoid = id; todotask = task; todogroupid = group; tododisplaydate = date; todopin = pin
            todotimestamp = stamp; todocolor = color
            // Inside this apply block the call resolves to the caller's lambda parameter, not the
            // library apply, and runs last so it can override any field set just above.
            apply()
        })
        if (doneOn != null) {   // as TodoFragment.updateTodoCompleteData writes it
            val key = Utils.getCalenderDayToStringDate(Utils.getCalenderDayFromMillis(doneOn * 1000))
            ref("TodoList/$uid/$id/todoCompleteData/$key")
                .setValue(TodoCompleteData().apply { todoCompleteDate = key; todoComplete = true })
        }
    }

    /**
     * The read is asynchronous; out stays null unless the success listener has run by the time
     * settle returns, and a missing path also gives null because the snapshot value is null there.
     */
    private fun value(path: String): Any? {
        var out: Any? = null
        ref(path).get().addOnSuccessListener { out = it.value }
        TestSupport.settle()
        return out
    }

    private fun openTodoTab(): Pair<HomeActivity, TodoFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.settle()
        // Home asks for the notification permission first
        while (shadowOf(home).nextStartedActivity != null) Unit
        home.binding.imageViewHomeTodo.performClick()
        TestSupport.settle()
        return home to home.todoFragment
    }

    private fun click(v: View) { v.performClick(); TestSupport.settle() }

    /**
     * The reified cast fails with an exception when no fragment has that tag, so a test stops at
     * the first missing sheet instead of carrying a null.
     */
    private inline fun <reified T> TodoFragment.sheet(tag: String): T = childFragmentManager.findFragmentByTag(tag) as T
    /**
     * Same lookup for any Fragment's child manager, used when one sheet opens another.
     */
    private inline fun <reified T> Fragment.sheet(tag: String): T = childFragmentManager.findFragmentByTag(tag) as T

    /**
     * Null when no Material snackbar text view is under root.
     */
    private fun snackbar(root: View): String? =
        root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The cast throws if the most recent dialog is not an androidx AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Suppress("UNCHECKED_CAST")
    private fun todos() = (value("TodoList/$uid") as Map<String, Map<String, Any?>>?).orEmpty()

    /**
     * Robolectric's record of alarms set through AlarmManager, each with its trigger time in
     * milliseconds.
     */
    private fun alarms() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** Tomorrow at 09:30, as picked in DialogTodoNotificationSetting. */
    private fun tomorrowAt930(): Long = Calendar.getInstance().apply {
        // Local time; add rolls over month and year, so on the 31st of a month it gives the 1st of
        // the next at 09:30:00.000.
        add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Finds the row whose first visible text is text and clicks its child with that id; the !!
     * fails when the row has no such child.
     */
    private fun action(list: RecyclerView, text: String, id: Int) = click(row(list, text).findViewById<View>(id)!!)

    /**
     * Depth-first list of v and all descendants, hidden ones included, unlike texts below.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps a day of the week strip, swiping to the next week when the day is not on this one. */
    private fun pickDay(calendar: View, day: CalendarDay) {
        // Matches only the day-of-month number on any CheckedTextView, so it finds whichever cell
        // with that number is currently laid out.
        fun find() = views(calendar).firstOrNull { it is CheckedTextView && it.text == day.day.toString() }
        if (find() == null) {
            // Both times are zero and y is fixed at 10; x falls from 300 to 10, a leftward swipe
            // that moves the strip on by one page.
            fun touch(action: Int, x: Float) = calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
            touch(MotionEvent.ACTION_DOWN, 300f); touch(MotionEvent.ACTION_MOVE, 10f); touch(MotionEvent.ACTION_UP, 10f)
        }
        // Only one swipe is tried; if the day is still not found the !! fails.
        click(find()!!)
    }

    /** Each control is drawn with a size inside its dialog's window, so a user can see and tap it. */
    private fun assertOnScreen(dialog: DialogFragment, vararg controls: View) {
        val window = dialog.dialog!!.window!!.decorView
        for (v in controls) {
            // Coordinates are relative to the window, which is what the bounds check compares
            // against.
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // Example: a 100x40 control at (20, 500) in a 400x520 window fails because 500 + 40
            // exceeds 520; the message prints those numbers.
            assertTrue("${v.javaClass.simpleName} ${v.width}x${v.height} at ${at.toList()} in ${window.width}x${window.height}",
                v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                    at[0] + v.width <= window.width && at[1] + v.height <= window.height)
        }
    }

    /**
     * Now plus 86,400,000 ms, as a CalendarDay for use with pickDay and date keys.
     */
    private fun tomorrow() = Utils.getCalenderDayFromMillis(System.currentTimeMillis() + day * 1000)

    /** Schedules a todo's alarm the way BottomSheetAddTodo does, for a todo stored with putTodo. */
    private fun armAlarm(id: String) = ReminderUtils.getRemindUtils().setTodoNotify(RuntimeEnvironment.getApplication(),
        TodoInsert().apply { todoid = id; todonotify = true; todonotifytime = tomorrowAt930() })

    /**
     * Matches a row holding text as any one of its visible texts, exact equality, not a substring;
     * row below checks only the first text.
     */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /**
     * The !! throws when the id is absent from the fragment's view.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

    /**
     * One boolean per view in argument order; INVISIBLE and GONE both count as false.
     */
    private fun visible(vararg v: View) = v.map { it.visibility == View.VISIBLE }

    /**
     * Group id to its field map; empty when the node is absent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun groups() = (value("TodoGroupList/$uid") as Map<String, Map<String, Any?>>?).orEmpty()

    /** A long press on row [from], then a drag onto row [to], as ItemTouchHelper reads it. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val a = list.getChildAt(from)
        val b = list.getChildAt(to)
        // All events share this down time so the list reads them as a single gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, a.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, a.top + a.height / 2f)
        // One second is longer than Android's default long-press timeout, so the held press
        // becomes a drag before the moves arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Total travel is the gap between the rows plus 10 px in its direction, split into four
        // moves; e.g. a.top 0 and b.top 100 give (100 + 10) / 4 = 27.5 px per step.
        val step = (b.top - a.top + Math.signum((b.top - a.top).toFloat()) * 10) / 4f   // just past b's edge
        for (i in 1..4) touch(MotionEvent.ACTION_MOVE, a.top + a.height / 2f + i * step)
        // Releasing at b's centre ends the drag; the idle and settle that follow let the drop and
        // any database writes finish.
        touch(MotionEvent.ACTION_UP, b.top + b.height / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSupport.settle()
    }

    /** The rows of the shown popup menu (androidx PopupMenu draws a list in a window of its own). */
    private fun popupList(): ListView = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        .flatMap { views(it) }.filterIsInstance<ListView>().last()

    /**
     * Titles of the popup items in adapter order, read from the MenuItem behind each entry.
     */
    private fun popupTitles() = popupList().let { l -> (0 until l.adapter.count).map { (l.adapter.getItem(it) as MenuItem).title.toString() } }

    /**
     * Collects non-blank TextView texts depth-first; a view that is not VISIBLE stops the walk for
     * its whole subtree.
     */
    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * Only rows currently attached to the RecyclerView are read, and first throws if a row shows
     * no text.
     */
    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    /**
     * Exact match on the row's first visible text; first throws when no row matches.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first() == text }

    @Test
    fun todosOfTheDayByGroupPinnedFirstWithCounts() {
        putGroup("G2", "Work", 2)
        putTodo("T1", "later", stamp = now - 10)
        putTodo("T2", "earlier", stamp = now - 20)
        putTodo("T3", "pinned", pin = true)
        putTodo("T4", "done work", group = "G2", doneOn = now)
        putTodo("T5", "tomorrow", date = now + day)
        putTodo("T6", "weekly", group = "G2", date = now - 3 * day) { todorecurring = true }
        val (_, todo) = openTodoTab()
        val b = todo.binding

        // Counts follow the group ids: Default holds T1, T2 and T3, Work holds T4 and T6, All is
        // their sum 5, Done counts T4 only.
        assertEquals(listOf("All (5)", "Default (3)", "Work (2)", "Done (1)"),
            texts(b.recyclerViewTodoHomeGroupName))
        assertEquals(listOf("pinned", "earlier", "later", "done work", "weekly"), rows(b.recyclerViewTodoListHome))

        row(b.recyclerViewTodoHomeGroupName, "Work (2)").performClick()
        TestSupport.settle()
        assertEquals(listOf("done work", "weekly"), rows(b.recyclerViewTodoListHome))
        row(b.recyclerViewTodoHomeGroupName, "Done (1)").performClick()
        TestSupport.settle()
        assertEquals(listOf("done work"), rows(b.recyclerViewTodoListHome))
    }
    @Test
    fun addTodoWithDatePinAlarmColourAndGroup() {
        putGroup("G2", "Work", 2)
        val (_, todo) = openTodoTab()
        click(todo.binding.buttonTodoAdd)
        val sheet = todo.sheet<BottomSheetAddTodo>("BottomSheetAddTodo")
        val s = sheet.binding
        // With no text the save is refused by snackbar and nothing is written.
        click(s.buttonAddTaskAddTodo)
        assertEquals(sheet.getString(R.string.enter_new_task), snackbar(sheet.dialog!!.window!!.decorView))
        assertTrue(todos().isEmpty())

        s.editTextAddTodo.setText("Buy milk")
        click(s.textViewTomorrowAddTodo)
        click(s.imageViewPinAddTodo)
        // Tapping pin first shows an explanation dialog, which must be dismissed before
        // continuing.
        assertEquals(sheet.getString(R.string.if_you_set_a_pin_task_will_be_fixed),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        latestDialog().dismiss()
        click(s.imageViewAlarmAddTodo)
        val alarm = sheet.sheet<DialogTodoNotificationSetting>("DialogTodoNotificationSetting")
        alarm.binding.apply {
            // Checks that the pickers and the on/off buttons are laid out inside the dialog window
            // before their values are set.
            assertOnScreen(alarm, datePickerTodoNotificationSetting, hourPickerTodoNotificationSetting,
                minutePickerTodoNotificationSetting, amPmPickerTodoNotificationSetting,
                textViewOffTodoNotificationSetting, textViewOnTodoNotificationSetting)
            // Date index 1, hour 9, minute 30 and am/pm index 0; the assertions below expect these
            // to give tomorrow at 09:30.
            datePickerTodoNotificationSetting.value = 1
            hourPickerTodoNotificationSetting.value = 9
            minutePickerTodoNotificationSetting.value = 30
            amPmPickerTodoNotificationSetting.value = 0
            click(textViewOnTodoNotificationSetting)
        }
        click(s.imageViewColorAddTodo)
        val colours = sheet.sheet<DialogTodoColor>("DialogTodoColor")
        assertOnScreen(colours, colours.binding.recyclerViewTodoColor.getChildAt(1))
        // The test expects colour tile index 1 to be saved as #F9869B.
        click(colours.binding.recyclerViewTodoColor.getChildAt(1))
        click(s.buttonSelectGroupAddTodo)
        latestDialog().listView.performItemClick(null, 1, 0)   // "+Add a new Group", "Work"
        TestSupport.settle()
        assertEquals("Work", s.buttonSelectGroupAddTodo.text.toString())
        click(s.buttonAddTaskAddTodo)

        val saved = todos().values.single()
        assertEquals("Buy milk", saved["todotask"])
        assertEquals("G2", saved["todogroupid"])
        assertEquals(true, saved["todopin"])
        assertEquals("#F9869B", saved["todocolor"])
        assertEquals(true, saved["todonotify"])
        // The reminder time is stored in seconds, while the alarm below is compared in
        // milliseconds.
        assertEquals(tomorrowAt930() / 1000, saved["todonotifytime"])
        assertEquals(Utils.getCalenderDayFromMillis(tomorrowAt930()),
            Utils.getCalenderDayFromMillis((saved["tododisplaydate"] as Long) * 1000))
        assertEquals(listOf(tomorrowAt930()), alarms().map { it.triggerAtTime })
        // A successful save dismisses the sheet and the review message dialog appears.
        assertFalse(sheet.isAdded)
        assertEquals(todo.getString(R.string.review_message),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun editTodo() {
        putTodo("T1", "Old text", pin = true)
        val (_, todo) = openTodoTab()
        click(row(todo.binding.recyclerViewTodoListHome, "Old text").findViewById<View>(R.id.imageViewEditItemTodoHabit)!!)
        val sheet = todo.sheet<BottomSheetAddTodo>("BottomSheetAddTodo")
        assertEquals("Old text", sheet.binding.editTextAddTodo.text.toString())
        sheet.binding.editTextAddTodo.setText("New text")
        click(sheet.binding.imageViewPinAddTodo)   // unpin
        click(sheet.binding.imageViewCalenderAddTodo)
        val inTwoDays = Utils.getCalenderDayFromMillis(System.currentTimeMillis() + 2 * day * 1000)
        val dates = sheet.sheet<DialogDateSelect>("DialogDateSelect")
        assertOnScreen(dates, dates.binding.calendarViewCalendarAnalytics)
        // Picks a day two days ahead, so pickDay may need to swipe the strip to the next week.
        pickDay(dates.binding.calendarViewCalendarAnalytics, inTwoDays)
        click(sheet.binding.imageViewAlarmAddTodo)
        sheet.sheet<DialogTodoNotificationSetting>("DialogTodoNotificationSetting").binding.apply {
            datePickerTodoNotificationSetting.value = 1
            hourPickerTodoNotificationSetting.value = 9
            minutePickerTodoNotificationSetting.value = 30
            amPmPickerTodoNotificationSetting.value = 0
            click(textViewOnTodoNotificationSetting)
        }
        click(sheet.binding.buttonAddTaskAddTodo)

        val saved = todos().getValue("T1")
        assertEquals("New text", saved["todotask"])
        assertEquals(false, saved["todopin"])
        assertEquals(tomorrowAt930() / 1000, saved["todonotifytime"])
        assertEquals(inTwoDays, Utils.getCalenderDayFromMillis((saved["tododisplaydate"] as Long) * 1000))
        assertEquals(listOf(tomorrowAt930()), alarms().map { it.triggerAtTime })
        assertEquals(0, todo.binding.recyclerViewTodoListHome.childCount)   // moved off today
    }
    @Test
    fun markCompleteAndNotCompleteFutureDayRefused() {
        putTodo("T1", "Today task")
        putTodo("T2", "Tomorrow task", date = now + day)
        val (home, todo) = openTodoTab()
        val list = todo.binding.recyclerViewTodoListHome
        val key = Utils.getCalenderDayToStringDate(CalendarDay.today())
        action(list, "Today task", R.id.imageViewTodoComplete)
        assertEquals(true, value("TodoList/$uid/T1/todoCompleteData/$key/todoComplete"))
        val text = row(list, "Today task").findViewById<TextView>(R.id.textViewTaskItemTodoHome)!!
        assertTrue(text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(listOf("All (1)", "Default (1)", "Done (1)"), texts(todo.binding.recyclerViewTodoHomeGroupName))
        action(list, "Today task", R.id.imageViewTodoComplete)
        assertEquals(false, value("TodoList/$uid/T1/todoCompleteData/$key/todoComplete"))

        assertEquals(home.getString(R.string.today), todo.binding.textViewTodoSelectedDate.text.toString())
        pickDay(todo.binding.todoCalender, tomorrow())
        assertEquals(SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(Date(System.currentTimeMillis() + day * 1000)),
            todo.binding.textViewTodoSelectedDate.text.toString())
        assertEquals(listOf("Tomorrow task"), rows(list))
        action(list, "Tomorrow task", R.id.imageViewTodoComplete)
        assertEquals(home.getString(R.string.Future_task_can_not_complete), snackbar(home.window.decorView))
        // The refused tap writes no completion data at all.
        assertNull(value("TodoList/$uid/T2/todoCompleteData"))
    }

    @Test
    fun deleteTodoCancelsItsAlarm() {
        putTodo("T1", "Remove me") { todonotify = true; todonotifytime = tomorrowAt930() / 1000 }
        // putTodo only writes data, so the alarm is scheduled separately to give the delete
        // something to cancel.
        armAlarm("T1")
        val (_, todo) = openTodoTab()
        // Confirms the single alarm exists before the delete.
        assertEquals(1, alarms().size)
        action(todo.binding.recyclerViewTodoListHome, "Remove me", R.id.imageViewDeleteItemTodoHabit)
        assertTrue(todos().isEmpty())
        assertTrue(alarms().isEmpty())
        assertEquals(0, todo.binding.recyclerViewTodoListHome.childCount)
        assertEquals(View.VISIBLE, todo.binding.imageViewCreateFirstTodo.visibility)
    }

    @Test
    fun copyTodoText() {
        putTodo("T1", "Call the plumber")
        val (home, todo) = openTodoTab()
        action(todo.binding.recyclerViewTodoListHome, "Call the plumber", R.id.imageViewCopyItemTodoHome)
        val clipboard = home.getSystemService(ClipboardManager::class.java)
        assertEquals("Call the plumber", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(home.getString(R.string.copied), snackbar(home.window.decorView))
    }

    @Test
    fun makeTodoRecurringWithPatternAndTime() {
        putTodo("T1", "Water plants")
        val (home, todo) = openTodoTab()
        action(todo.binding.recyclerViewTodoListHome, "Water plants", R.id.imageViewRecurringItemTodoHome)
        val sheet = todo.sheet<BottomSheetTodoRecurringTask>("BottomSheetTodoRecurringTask")
        click(sheet.binding.textViewRecurringPatternSelectTodoRecurringTask)
        // The sheet starts SetFrequencyActivity for a result; Robolectric does not run it, so the
        // test builds it from the same intent.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val frequency = Robolectric.buildActivity(SetFrequencyActivity::class.java, request).setup().get()
        frequency.binding.apply {
            // The six day buttons clicked leave out Monday; the test then expects the stored day
            // list "$2" and an alarm on the next Monday.
            listOf(buttonSunday, buttonTuesday, buttonWednesday, buttonThursday, buttonFriday, buttonSatuday).forEach { click(it) }
            click(buttonDoneSetFrequency)
        }
        // Hands the frequency activity's result intent back to HomeActivity as a successful result
        // for the original request.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(frequency).resultIntent)
        TestSupport.settle()
        click(sheet.binding.textViewRecurringTaskTime)
        // This dialog is looked up by the tag BottomSheetSelectTime, not by its class name.
        val time = sheet.sheet<DialogSelectTime>("BottomSheetSelectTime")
        time.binding.apply {
            assertOnScreen(time, timePickerSelectTime, textViewSelectTimeCancel, textViewSelectTimeDone)
            timePickerSelectTime.hour = 7; timePickerSelectTime.minute = 45
            click(textViewSelectTimeDone)
        }
        assertEquals("07:45 AM", sheet.binding.textViewRecurringTaskTime.text.toString())
        click(sheet.binding.buttonSaveRecurringTask)

        val saved = todos().getValue("T1")
        assertEquals(true, saved["todorecurring"])
        assertEquals("Daily", saved["todorecurringpattern"])
        assertEquals("$2", saved["todorecurringnumberofday"])
        // Starts today at 07:45 and adds days until the time is in the future and on a Monday;
        // e.g. on a Monday at 08:00 the loop moves seven days ahead, on a Monday at 07:00 it stays
        // on today.
        val nextMonday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 45); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            while (timeInMillis <= System.currentTimeMillis() || get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DAY_OF_MONTH, 1)
        }
        assertEquals(listOf(nextMonday.timeInMillis), alarms().map { it.triggerAtTime })
        // The row shows its recurring marker once the save completes.
        assertEquals(View.VISIBLE, row(todo.binding.recyclerViewTodoListHome, "Water plants")
            .findViewById<View>(R.id.imageViewRecurredItemTodoHome)!!.visibility)
    }

    @Test
    fun listRecurringTasksAndEditOne() {
        putTodo("T1", "Plain")
        putTodo("T2", "Gym") { todorecurring = true; todorecurringnumberofday = "$2$4"; todorecurringtime = now }
        val (_, todo) = openTodoTab()
        click(todo.binding.imageViewTodoCalendar)
        val list = todo.sheet<BottomSheetTodoRecurringTaskList>("BottomSheetTodoRecurringTaskList")
        val rv = list.binding.recyclerViewTodoRecurringTaskList
        // The test expects the stored days "$2$4" to be listed as "Mon, Wed"; T1 is not recurring
        // and is absent.
        assertEquals(setOf("Gym", "Mon, Wed"), texts(rv).toSet())
        click(rv.getChildAt(0))
        val edit = list.sheet<BottomSheetTodoRecurringTask>("BottomSheetTodoRecurringTask")
        assertEquals("Gym", edit.binding.editTextNameTodoRecurringTask.text.toString())
        assertEquals(edit.getString(R.string.save), edit.binding.buttonSaveRecurringTask.text.toString())
        edit.binding.editTextNameTodoRecurringTask.setText("Gym class")
        click(edit.binding.buttonSaveRecurringTask)
        assertEquals("Gym class", todos().getValue("T2")["todotask"])
        // Only the name changed, so the stored day list is kept as it was.
        assertEquals("$2$4", todos().getValue("T2")["todorecurringnumberofday"])
        // The list refreshes in place to show the new name.
        assertEquals(setOf("Gym class", "Mon, Wed"), texts(rv).toSet())
    }
    @Test
    fun searchByTextAndColourHidingCompleted() {
        putGroup("G2", "Work", 2)
        putTodo("T1", "Buy milk", color = "#F9869B")
        putTodo("T2", "Buy bread", group = "G2", date = now - day, doneOn = now - day)
        putTodo("T3", "Call mom", date = now + day)
        val (_, todo) = openTodoTab()
        val b = todo.binding
        val search = b.recyclerViewTodoListSearch
        click(b.imageViewTodoSearch)
        // Search shows the search box, its list, the colour tags and the all-colours icon, and
        // hides the day strip, day list, date label and group chips.
        assertEquals(listOf(true, true, true, true, false, false, false, false), visible(b.editTextTodoSearch, search,
            b.recyclerViewColorTodoSearch, b.imageViewAllOfColorTagSelect, b.todoCalender, b.recyclerViewTodoListHome,
            b.textViewTodoSelectedDate, b.recyclerViewTodoHomeGroupName))
        assertEquals(3, search.childCount)

        // The lowercase query still matches "Buy", so the test expects a case-insensitive match.
        b.editTextTodoSearch.setText("buy")
        TestSupport.settle()
        assertEquals(setOf("Buy milk", "Buy bread"), rows(search).toSet())
        // A search row also shows its group's name.
        assertTrue(texts(row(search, "Buy bread")).contains("Work"))
        click(b.recyclerViewColorTodoSearch.getChildAt(1))   // the tag #F9869B
        assertEquals(listOf("Buy milk"), rows(search))
        click(b.imageViewAllOfColorTagSelect)                // every colour again
        assertEquals(2, search.childCount)
        click(b.imageViewTodoGroup)
        // In search mode the group icon opens a popup with one item.
        assertEquals(listOf("Hide completed tasks"), popupTitles())
        popupList().let { it.performItemClick(it.getChildAt(0), 0, 0) }
        TestSupport.settle()
        // Buy bread was completed on its own day, so hiding completed tasks drops it.
        assertEquals(listOf("Buy milk"), rows(search))
        action(search, "Buy milk", R.id.imageViewTodoComplete)   // completed on its own day, so now hidden
        val key = Utils.getCalenderDayToStringDate(CalendarDay.today())
        assertEquals(true, value("TodoList/$uid/T1/todoCompleteData/$key/todoComplete"))
        // Completing Buy milk while completed tasks are hidden removes it from the list.
        assertEquals(0, search.childCount)
        click(b.imageViewTodoGroup)
        // After hiding, the popup item flips to the show label.
        assertEquals(listOf("Show completed tasks"), popupTitles())

        click(b.imageViewTodoSearch)                         // back to the day's list
        assertEquals(listOf(false, false, true, true, true), visible(b.editTextTodoSearch, search, b.todoCalender,
            b.recyclerViewTodoListHome, b.recyclerViewTodoHomeGroupName))
    }

    @Test
    fun chooseSorting() {
        putTodo("T1", "banana", stamp = now - 30) { todoorderid = 3 }
        putTodo("T2", "Apple", stamp = now - 20) { todoorderid = 1 }
        putTodo("T3", "cherry", stamp = now - 10) { todoorderid = 2 }
        val (_, todo) = openTodoTab()
        val list = todo.binding.recyclerViewTodoListHome
        assertEquals(listOf("banana", "Apple", "cherry"), rows(list))
        click(todo.binding.imageViewTodoSort)
        todo.sheet<BottomSheetTodoSort>("BottomSheetTodoSort").binding.apply {
            click(radioButtonByAlphabeticalOrderTodoSortBy)
            click(radioButtonSortOrderDescending)
            click(imageViewBackTodoSort)
        }
        assertEquals(listOf("cherry", "banana", "Apple"), rows(list))
        click(todo.binding.imageViewTodoSort)
        todo.sheet<BottomSheetTodoSort>("BottomSheetTodoSort").binding.apply {
            // Reopening the sheet shows the previous choices still checked.
            assertTrue(radioButtonByAlphabeticalOrderTodoSortBy.isChecked && radioButtonSortOrderDescending.isChecked)
            click(radioButtonManualSorting)
            // Manual sorting disables the other sort-by and direction choices.
            assertFalse(radioButtonByModifiedTodoSortBy.isEnabled || radioButtonSortOrderAscending.isEnabled)
            click(imageViewBackTodoSort)
        }
        assertEquals(listOf("Apple", "cherry", "banana"), rows(list))   // by todoorderid
    }

    /** Sorting after a rotation: the sort sheet that the system recreates goes with its tab, without a crash. */
    @Test
    fun sortSheetRecreatedByTheSystemCloses() {
        // Uses the controller directly so the activity can be recreated mid-test.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        TestSupport.settle()
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        click(controller.get().binding.imageViewHomeTodo)
        click(controller.get().todoFragment.binding.imageViewTodoSort)
        // Recreates while the sort sheet is shown; the assertion only expects the home tab's
        // fragment in the frame afterwards.
        controller.recreate()
        TestSupport.settle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.frameLayoutHome) is HomeFragment)
    }

    /** After a rotation the recurring-task sheet, the add-todo sheet and its colour dialog that the system recreates close, without a crash. */
    @Test
    fun todoSheetsRecreatedByTheSystemClose() {
        putTodo("T1", "Water plants")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        TestSupport.settle()
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        click(controller.get().binding.imageViewHomeTodo)
        action(controller.get().todoFragment.binding.recyclerViewTodoListHome, "Water plants", R.id.imageViewRecurringItemTodoHome)
        controller.recreate()
        TestSupport.settle()
        click(controller.get().binding.imageViewHomeTodo)
        click(controller.get().todoFragment.binding.buttonTodoAdd)
        click(controller.get().todoFragment.sheet<BottomSheetAddTodo>("BottomSheetAddTodo").binding.imageViewColorAddTodo)
        controller.recreate()
        TestSupport.settle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.frameLayoutHome) is HomeFragment)
    }

    @Test
    fun createGroup() {
        val (_, todo) = openTodoTab()
        val chips = todo.binding.recyclerViewTodoHomeGroupName
        click(chips.getChildAt(chips.childCount - 1))        // the "Plus" tile
        val sheet = todo.sheet<BottomSheetAddTodoGroup>("BottomSheetAddTodoGroup")
        click(sheet.view(R.id.buttonAddTodoGroup))
        assertEquals(sheet.getString(R.string.enter_a_group_name), snackbar(sheet.dialog!!.window!!.decorView))
        (sheet.view(R.id.editTextGroupNameAddTodoGroup) as TextView).text = "Home"
        // The test expects colour tile index 2 to be saved as #4DC2D0.
        click((sheet.view(R.id.recyclerViewColorTodoGroup) as RecyclerView).getChildAt(2))
        click(sheet.view(R.id.buttonAddTodoGroup))

        val home = groups().values.single { it["groupname"] == "Home" }
        // Order 2 follows the default group's order 1, and a new group is never default.
        assertEquals(listOf(2L, "#4DC2D0", false), listOf(home["grouporderid"], home["groupcolor"], home["defaultgroup"]))
        assertEquals(listOf("All (0)", "Default (0)", "Home (0)", "Done (0)"), texts(chips))
    }

    @Test
    fun jumpToGroup() {
        putGroup("G2", "Work", 2)
        putTodo("T1", "Report", group = "G2")
        putTodo("T2", "Laundry")
        val (_, todo) = openTodoTab()
        click(todo.binding.imageViewTodoGroup)
        val sheet = todo.sheet<BottomSheetTodoGroup>("BottomSheetTodoGroup")
        val list = sheet.binding.recyclerViewTodoGroupList
        // The group sheet lists names without counts, with All and Done around the stored groups.
        assertEquals(listOf("All", "Default", "Work", "Done"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewNameTodoGroupList)!!.text.toString() })
        click(rowWith(list, "Work"))
        assertFalse(sheet.isAdded)
        assertTrue(rowWith(todo.binding.recyclerViewTodoHomeGroupName, "Work (1)")
            .findViewById<View>(R.id.textViewTodoGroupHome)!!.isSelected)
        assertEquals(listOf("Report"), rows(todo.binding.recyclerViewTodoListHome))
    }

    @Test
    fun manageGroups() {
        putGroup("G2", "Work", 2)
        putGroup("G3", "Home", 3)
        putTodo("T1", "Report", group = "G2")
        // T2 gets a reminder and a scheduled alarm so the later group delete can be checked to
        // cancel it.
        putTodo("T2", "Dishes", group = "G3") { todonotify = true; todonotifytime = tomorrowAt930() / 1000 }
        armAlarm("T2")
        val (_, todo) = openTodoTab()
        fun openManager(): BottomSheetTodoGroupMGT {
            click(todo.binding.imageViewTodoGroup)
            click(todo.sheet<BottomSheetTodoGroup>("BottomSheetTodoGroup").binding.constraintLayoutGroupMGTTodoGroup)
            return todo.sheet("BottomSheetTodoGroupMGT")
        }
        val mgt = openManager()
        val rv = mgt.binding.recyclerViewTodoGroupMGT
        // The default group offers no delete icon.
        assertEquals(View.GONE, rowWith(rv, "Default").findViewById<View>(R.id.imageViewDeleteTodoGroupMGT)!!.visibility)

        click(rowWith(rv, "Work"))                           // rename and recolour
        var edit = mgt.sheet<BottomSheetAddTodoGroup>("BottomSheetAddTodoGroup")
        (edit.view(R.id.editTextGroupNameAddTodoGroup) as TextView).text = "Office"
        click((edit.view(R.id.recyclerViewColorTodoGroup) as RecyclerView).getChildAt(1))
        click(edit.view(R.id.buttonAddTodoGroup))
        assertEquals(listOf("Office", "#F9869B"), groups().getValue("G2").let { listOf(it["groupname"], it["groupcolor"]) })

        click(rowWith(rv, "Office"))                         // move all its tasks to Home
        edit = mgt.sheet("BottomSheetAddTodoGroup")
        click(edit.view(R.id.textViewMoveAllTaskAddTodoGroup))
        // Index 2 picks Home, so T1 moves from G2 to G3.
        latestDialog().listView.performItemClick(null, 2, 0) // "New Group", "Default", "Home"
        TestSupport.settle()
        assertEquals("G3", todos().getValue("T1")["todogroupid"])
        click(edit.view(R.id.imageViewBackAddTodoGroup))

        click(rowWith(rv, "Home").findViewById<View>(R.id.imageViewDeleteTodoGroupMGT)!!)   // delete with its tasks
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.settle()
        assertTrue(todos().isEmpty())
        assertTrue(alarms().isEmpty())
        assertEquals(setOf("G1", "G2"), groups().keys)

        // Dragging row 1 onto row 0 swaps the stored order ids of G2 and G1.
        drag(rv, 1, 0)                                        // Office above Default
        assertEquals(listOf(1L, 2L), listOf(groups().getValue("G2")["grouporderid"], groups().getValue("G1")["grouporderid"]))

        // Turning off the All chip and the counts leaves chips with bare names and no All entry.
        click(mgt.binding.switchAllTodoGroupMGT)
        click(mgt.binding.switchShowTaskCountTodoGroupMGT)
        click(mgt.binding.imageViewBackTodoGroupMGT)
        assertEquals(listOf("Office", "Default", "Done"), texts(todo.binding.recyclerViewTodoHomeGroupName))
        // The show-groups switch hides the whole chip row once the manager closes.
        click(openManager().binding.switchShowGroupsTodoGroupMGT)
        click(todo.sheet<BottomSheetTodoGroupMGT>("BottomSheetTodoGroupMGT").binding.imageViewBackTodoGroupMGT)
        assertEquals(View.GONE, todo.binding.recyclerViewTodoHomeGroupName.visibility)
    }

    /** The day's todos, with one whose times are stored as seconds with a short fraction, read back as a Double. */
    @Test
    fun todoWithFractionalSecondsIsListed() {
        putTodo("T1", "synced")
        // Replaces the long with a Double value, which the list must still accept.
        ref("TodoList/$uid/T1/tododisplaydate").setValue(now + 0.5)
        ref("TodoList/$uid/T1/todotimestamp").setValue(now + 0.25)
        val (_, todo) = openTodoTab()
        assertEquals(listOf("synced"), rows(todo.binding.recyclerViewTodoListHome))
    }

    /** Rule of the day's todos: a recurring todo shows on the days its pattern names, from its display date on. */
    @Test
    fun rule_recurringTodosShowOnTheirDaysOnly() {
        val t = now + day
        val weekday = Calendar.getInstance().apply { timeInMillis = t * 1000 }.get(Calendar.DAY_OF_WEEK)
        val past = now - 10 * day
        putTodo("T1", "weekday", date = past) { todorecurring = true; todorecurringnumberofday = "$weekday" }
        putTodo("T2", "monthly", date = past) {
            // Two timestamps joined by a dollar sign: four days ago and tomorrow, so only tomorrow
            // matches among the shown days.
            todorecurring = true; todorecurringpattern = "Monthly"; todorecurringnumberofday = "${t - 5 * day}\$$t"
        }
        putTodo("T3", "once", date = past) { todorecurring = true; todorecurringpattern = "Remind Me Once"; todorecurringnumberofday = "$t" }
        // Starts three days ahead, so it shows neither today nor tomorrow.
        putTodo("T4", "not started", date = now + 3 * day) { todorecurring = true }
        putTodo("T5", "not recurring", date = past)
        val (_, todo) = openTodoTab()
        val list = todo.binding.recyclerViewTodoListHome
        assertEquals(0, list.childCount)
        pickDay(todo.binding.todoCalender, tomorrow())
        assertEquals(setOf("weekday", "monthly", "once"), rows(list).toSet())
    }
}
