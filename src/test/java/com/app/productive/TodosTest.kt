package com.app.productive

import android.app.AlarmManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.app.productive.dialogfragment.BottomSheetAddTodo
import com.app.productive.dialogfragment.DialogTodoColor
import com.app.productive.dialogfragment.DialogTodoNotificationSetting
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.activity.HomeActivity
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

/** Todo jobs J36–J48, driven from HomeActivity's todo tab. */
@RunWith(RobolectricTestRunner::class)
class TodosTest {
    private lateinit var uid: String
    private val day = 86_400L
    private val now get() = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        TestSupport.reset()
        uid = TestSupport.signIn()
        // The default group as SignUpActivity.insertTodoDefaultGroup writes it after login.
        putGroup("G1", "Default", 1, default = true)
    }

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
            apply()
        })
        if (doneOn != null) {   // as TodoFragment.updateTodoCompleteData writes it
            val key = Utils.getCalenderDayToStringDate(Utils.getCalenderDayFromMillis(doneOn * 1000))
            ref("TodoList/$uid/$id/todoCompleteData/$key")
                .setValue(TodoCompleteData().apply { todoCompleteDate = key; todoComplete = true })
        }
    }

    private fun value(path: String): Any? {
        var out: Any? = null
        ref(path).get().addOnSuccessListener { out = it.value }
        TestSupport.settle()
        return out
    }

    private fun openTodoTab(): Pair<HomeActivity, TodoFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.settle()
        home.binding.imageViewHomeTodo.performClick()
        TestSupport.settle()
        return home to home.todoFragment
    }

    private fun click(v: View) { v.performClick(); TestSupport.settle() }

    private inline fun <reified T> TodoFragment.sheet(tag: String): T = childFragmentManager.findFragmentByTag(tag) as T
    private inline fun <reified T> Fragment.sheet(tag: String): T = childFragmentManager.findFragmentByTag(tag) as T

    private fun snackbar(root: View): String? =
        root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Suppress("UNCHECKED_CAST")
    private fun todos() = (value("TodoList/$uid") as Map<String, Map<String, Any?>>?).orEmpty()

    private fun alarms() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** Tomorrow at 09:30, as picked in DialogTodoNotificationSetting. */
    private fun tomorrowAt930(): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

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

    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first() == text }

    @Test
    fun j36_todosOfTheDayByGroupPinnedFirstWithCounts() {
        putGroup("G2", "Work", 2)
        putTodo("T1", "later", stamp = now - 10)
        putTodo("T2", "earlier", stamp = now - 20)
        putTodo("T3", "pinned", pin = true)
        putTodo("T4", "done work", group = "G2", doneOn = now)
        putTodo("T5", "tomorrow", date = now + day)
        putTodo("T6", "weekly", group = "G2", date = now - 3 * day) { todorecurring = true }
        val (_, todo) = openTodoTab()
        val b = todo.binding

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
    fun j37_addTodoWithDatePinAlarmColourAndGroup() {
        putGroup("G2", "Work", 2)
        val (_, todo) = openTodoTab()
        click(todo.binding.buttonTodoAdd)
        val sheet = todo.sheet<BottomSheetAddTodo>("BottomSheetAddTodo")
        val s = sheet.binding
        click(s.buttonAddTaskAddTodo)
        assertEquals(sheet.getString(R.string.enter_new_task), snackbar(sheet.dialog!!.window!!.decorView))
        assertTrue(todos().isEmpty())

        s.editTextAddTodo.setText("Buy milk")
        click(s.textViewTomorrowAddTodo)
        click(s.imageViewPinAddTodo)
        assertEquals(sheet.getString(R.string.if_you_set_a_pin_task_will_be_fixed),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        latestDialog().dismiss()
        click(s.imageViewAlarmAddTodo)
        sheet.sheet<DialogTodoNotificationSetting>("DialogTodoNotificationSetting").binding.apply {
            datePickerTodoNotificationSetting.value = 1
            hourPickerTodoNotificationSetting.value = 9
            minutePickerTodoNotificationSetting.value = 30
            amPmPickerTodoNotificationSetting.value = 0
            click(textViewOnTodoNotificationSetting)
        }
        click(s.imageViewColorAddTodo)
        click(sheet.sheet<DialogTodoColor>("DialogTodoColor").binding.recyclerViewTodoColor.getChildAt(1))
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
        assertEquals(tomorrowAt930() / 1000, saved["todonotifytime"])
        assertEquals(Utils.getCalenderDayFromMillis(tomorrowAt930()),
            Utils.getCalenderDayFromMillis((saved["tododisplaydate"] as Long) * 1000))
        assertEquals(listOf(tomorrowAt930()), alarms().map { it.triggerAtTime })
        assertFalse(sheet.isAdded)
    }

    @Test
    fun j38_editTodo() {
        putTodo("T1", "Old text", pin = true)
        val (_, todo) = openTodoTab()
        click(row(todo.binding.recyclerViewTodoListHome, "Old text").findViewById<View>(R.id.imageViewEditItemTodoHabit)!!)
        val sheet = todo.sheet<BottomSheetAddTodo>("BottomSheetAddTodo")
        assertEquals("Old text", sheet.binding.editTextAddTodo.text.toString())
        sheet.binding.editTextAddTodo.setText("New text")
        click(sheet.binding.imageViewPinAddTodo)   // unpin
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
        assertEquals(listOf(tomorrowAt930()), alarms().map { it.triggerAtTime })
        assertEquals(listOf("New text"), rows(todo.binding.recyclerViewTodoListHome))
    }
}
