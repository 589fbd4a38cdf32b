package com.app.productive.util

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoInsert
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class MyJobService : JobService() {
    /**
     * Cleared and refilled by getHabitList's success listener, then read by the callback that
     * setReminders passes in, so it holds only the latest snapshot.
     */
    private var habitList = ArrayList<HabitDetail>()
    private var todoList = ArrayList<Todo>()
    /**
     * Kept from onStartJob so onFetchDone can hand it to jobFinished once the asynchronous reads
     * have ended.
     */
    private var jobParams: JobParameters? = null
    /**
     * Raised before each database read starts and lowered once when that read succeeds or fails.
     */
    private var pendingFetches = 0
    /**
     * Set when any read in this run fails, and passed to jobFinished as its reschedule request.
     */
    private var rescheduleNeeded = false

    override fun onStartJob(params: JobParameters): Boolean {
        // Do work here.
        Log.i("res", "Job onStartJob")
        jobParams = params
        // Reset here so a failure in an earlier run does not ask for another reschedule.
        rescheduleNeeded = false
        setReminders()
        // Returns true while fetches are still running; jobFinished is called once they all end.
        return pendingFetches > 0
    }

    private fun onFetchDone(failed: Boolean) {
        if (failed) rescheduleNeeded = true
        pendingFetches--
        if (pendingFetches == 0) {
            jobParams?.let { jobFinished(it, rescheduleNeeded) }
        }
    }

    private fun setReminders() {
        Log.i("res", "Job setReminders")
        // With no AppPreference instance, no flag set or no connection, nothing is fetched,
        // pendingFetches is not raised and onStartJob returns false, ending the job at once.
        AppPreference.getInstance(this)?.let { appPreference ->
            //for Habit
            if (appPreference.readInt("SharedPreference Habit Alarm Pending", 0) == 1 && Utils.isInternetAvailable(this)) {
                Log.i("res", "Job habit_alarm_pending")
                getHabitList {
                    Log.i("res", "Job getHabitList")
                    for (habitdetail in habitList) {
                        // Serialising to JSON and parsing back turns each HabitDetail into a
                        // HabitInsert, carrying over fields whose JSON names match.
                        val habitInserts = Gson().fromJson(Gson().toJson(habitdetail), HabitInsert::class.java)
                        ReminderUtils.getRemindUtils().setHabitReminder(this, habitInserts)
                        ReminderUtils.getRemindUtils().setUpcomingHabitReminder(this, habitInserts)
                    }
                    // Runs only inside the success callback, so a failed read leaves the flag at
                    // 1.
                    appPreference.writeInt("SharedPreference Habit Alarm Pending", 0)
                }
            }

            //for Todo
            if (appPreference.readInt("SharedPreference Todo Alarm Pending", 0) == 1 && Utils.isInternetAvailable(this)) {
                Log.i("res", "Job todo_alarm_pending")
                getTodoList {
                    Log.i("res", "Job getTodoList")
                    for (todo in todoList) {
                        val todoInsert = Gson().fromJson(Gson().toJson(todo), TodoInsert::class.java)
                        ReminderUtils.getRemindUtils().setTodoNotify(this, todoInsert)
                        ReminderUtils.getRemindUtils().setTodoReminder(this, todoInsert)
                    }
                    appPreference.writeInt("SharedPreference Todo Alarm Pending", 0)
                }
            }
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Called if the job must be stopped before jobFinished() has been called.
        Log.i("res", "Job onStopJob")
        // Returning false tells the system not to retry this run when it is stopped early.
        return false
    }


    /**
     * Reads every child under HabitReminderList/<uid> once and builds a HabitDetail per child. It
     * then runs callback and reports success; a failed read skips callback.
     */
    private fun getHabitList(callback: () -> Unit) {
        val firebaseDatabase = Firebase.database
        val databaseReference = firebaseDatabase.getReference("HabitReminderList")
        val auth = Firebase.auth.currentUser
        // Needs a signed-in user: with none, !! throws here, before pendingFetches is raised.
        val userId = auth?.uid!!
        // Raised before the request starts, so onStartJob, which reads the counter right after
        // setReminders returns, sees this read as pending.
        pendingFetches++
        databaseReference.child(userId).get().addOnSuccessListener {
            habitList.clear()
            for (ds in it.children) {
                val habitInsert = HabitDetail() // class for reading
                habitInsert.dbuniqueid = ds.child("dbuniqueid").value.toString()

                habitInsert.habitid = ds.child("habitid").value.toString()
                // The stored value must be a whole number, since the client returns whole numbers
                // as Long.
                habitInsert.habitOrderId = ds.child("habitOrderId").value as Long
                habitInsert.habitname = ds.child("habitname").value.toString()
                habitInsert.habitcategory = ds.child("habitcategory").value.toString()
                habitInsert.habitcategoryid = ds.child("habitcategoryid").value.toString()
                habitInsert.habitgoalunit = ds.child("habitgoalunit").value.toString()
                habitInsert.habitviewscreenid = ds.child("habitviewscreenid").value.toString()
                habitInsert.remindertext = ds.child("remindertext").value as ArrayList<String>?
                habitInsert.habitgoalvalue = ds.child("habitgoalvalue").value.toString()
                habitInsert.habiticon = ds.child("habiticon").value.toString()
                habitInsert.habitcolor = ds.child("habitcolor").value.toString()
                habitInsert.habitsound = ds.child("habitsound").value.toString()

                habitInsert.repeatcat = ds.child("repeatcat").value.toString()
                // numberofday is rebuilt from this raw string by repeat pattern. Daily keeps it as
                // read, Monthly and Remind Me Once turn seconds into milliseconds, and any other
                // pattern leaves it empty.
                val repeatCategory = ds.child("numberofday").value.toString()
                habitInsert.numberofday = ""
                if (habitInsert.repeatcat == "Daily") {
                    habitInsert.numberofday = repeatCategory
                } else if (habitInsert.repeatcat == "Monthly") {
                    // Each $-separated entry is a time in seconds. Its fractional part is dropped
                    // rather than scaled before multiplying by 1000, with $ between entries but
                    // not after the last. Example: "1700000000.5$1700086400" becomes
                    // "1700000000000$1700086400000".
                    val days = repeatCategory.split("$")
                    for ((index, day) in days.withIndex()) {
                        if (index != days.size - 1) {
                            if (day.contains(".")) {
                                val splitDay = day.split(".")
                                habitInsert.numberofday = habitInsert.numberofday + ((splitDay[0].toLong()) * 1000).toString() + "$"
                            } else {
                                habitInsert.numberofday = habitInsert.numberofday + (day.toLong() * 1000).toString() + "$"
                            }
                        } else {
                            if (day.contains(".")) {
                                val splitDay = day.split(".")
                                habitInsert.numberofday = habitInsert.numberofday + ((splitDay[0].toLong()) * 1000).toString()
                            } else {
                                habitInsert.numberofday = habitInsert.numberofday + (day.toLong() * 1000).toString()
                            }
                        }
                    }
                } else if (habitInsert.repeatcat == "Remind Me Once") {
                    // Example: "1700000000.9" gives "1700000000000", as the fraction is cut off
                    // before scaling.
                    if (repeatCategory.contains(".")) {
                        habitInsert.numberofday = (repeatCategory.split(".")[0].toLong() * 1000).toString()
                    } else {
                        habitInsert.numberofday = (repeatCategory.toLong() * 1000).toString()
                    }
                }

                habitInsert.remindtimeindex = ds.child("remindtimeindex").value.toString()
                habitInsert.alarmon = ds.child("alarmon").value as Boolean?
                habitInsert.remindtime = ds.child("remindtime").value as Long?
                habitInsert.remindtime = habitInsert.remindtime?.times(1000)
                habitInsert.reminderindentifier = ds.child("reminderindentifier").value.toString()

                val habitcreatedate = ds.child("habitcreatedate").value.toString()
                if (habitcreatedate.contains(".")) {
                    // A value with a decimal point is taken to be seconds with a fraction and is
                    // scaled to milliseconds, e.g. "1700000000.123456" becomes 1700000000123.
                    habitInsert.habitcreatedate = (habitcreatedate.toDouble() * 1000).toLong()
                } else {
                    habitInsert.habitcreatedate = habitcreatedate.toLong() * 1000
                }

                // habitstatics is left unset when the snapshot has no such child.
                if (ds.child("habitstatics").exists()) {
                    val habitStaticArray = ArrayList<HabitStatisticsDetail>()
                    for (staticHabit in ds.child("habitstatics").children) {
                        val habitStaticData = HabitStatisticsDetail()
                        // Each child's key becomes the statistic's create date.
                        habitStaticData.habitstaticcreatedate = staticHabit.key
                        // As with habitOrderId, the percentage must be stored as a whole number.
                        habitStaticData.habitcompletionpercent = staticHabit.child("habitcompletionpercent").value as Long
                        habitStaticData.habithistorytimestamp = staticHabit.child("habithistorytimestamp").value.toString()
                        habitStaticData.habithistoryvalues = staticHabit.child("habithistoryvalues").value.toString()
                        habitStaticArray.add(habitStaticData)

                    }
                    habitInsert.habitstatics = habitStaticArray
                }
                habitList.add(habitInsert)
            }
            // callback runs before onFetchDone so the reminders are set and the flag reset before
            // jobFinished can end the job.
            callback()
            onFetchDone(false)
        }.addOnFailureListener {
            // On failure the job is finished with a reschedule request, so the system runs it
            // again later while the pending flag is still 1.
            onFetchDone(true)
        }
    }

    private fun getTodoList(callback: () -> Unit) {

        val firebaseDatabase = Firebase.database
        val databaseReference = firebaseDatabase.getReference("TodoList")
        val auth = Firebase.auth.currentUser
        val userId = auth?.uid!!

        // Same timestamp conventions as the habit fetch: whole values are seconds and are
        // multiplied by 1000, while decimal values are scaled to whole milliseconds.
        pendingFetches++
        databaseReference.child(userId).get().addOnSuccessListener {
            todoList.clear()
            for (ds in it.children) {
                val todo = Todo() // class for reading

                todo.todoid = ds.child("todoid").value.toString()
                todo.todogroupid = ds.child("todogroupid").value.toString()
                // These casts need whole numbers stored. The Boolean casts further down likewise
                // need true or false present, since a missing child gives a null value that a
                // non-null cast rejects.
                todo.todonumber = ds.child("todonumber").value as Long
                todo.todoorderid = ds.child("todoorderid").value as Long
                todo.todotask = ds.child("todotask").value.toString()
                val tododisplaydate = ds.child("tododisplaydate").value.toString()
                if (tododisplaydate.contains(".")) {
                    // Example: "1700000000.25" becomes 1700000000250, while "1700000000" becomes
                    // 1700000000000.
                    todo.tododisplaydate = (tododisplaydate.toDouble() * 1000).toLong()
                } else {
                    todo.tododisplaydate = tododisplaydate.toLong() * 1000
                }

                todo.todocolor = ds.child("todocolor").value.toString()

                if (ds.child("todoCompleteData").exists()) {
                    val todoCompleteDataArray = ArrayList<TodoCompleteData>()
                    for (todocomplete in ds.child("todoCompleteData").children) {
                        val todoCompleteData = TodoCompleteData()
                        todoCompleteData.todoCompleteDate = todocomplete.key
                        todoCompleteData.todoComplete = todocomplete.child("todoComplete").value as Boolean
                        todoCompleteDataArray.add(todoCompleteData)
                    }
                    todo.todoCompleteData = todoCompleteDataArray
                }

                todo.todopin = ds.child("todopin").value as Boolean
                todo.todorecurring = ds.child("todorecurring").value as Boolean
                todo.todorecurringpattern = ds.child("todorecurringpattern").value.toString()
                // Rebuilt the same way as numberofday in the habit read: Daily is kept, Monthly
                // and Remind Me Once entries are truncated to whole seconds and scaled, and any
                // other pattern leaves it empty.
                val repeatCategory = ds.child("todorecurringnumberofday").value.toString()
                todo.todorecurringnumberofday = ""
                if (todo.todorecurringpattern == "Daily") {
                    todo.todorecurringnumberofday = repeatCategory
                } else if (todo.todorecurringpattern == "Monthly") {
                    val days = repeatCategory.split("$")
                    for ((index, day) in days.withIndex()) {
                        if (index != days.size - 1) {
                            if (day.contains(".")) {
                                val splitDay = day.split(".")
                                todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((splitDay[0].toLong()) * 1000).toString() + "$"
                            } else {
                                todo.todorecurringnumberofday = todo.todorecurringnumberofday + (day.toLong() * 1000).toString() + "$"
                            }
                        } else {
                            if (day.contains(".")) {
                                val splitDay = day.split(".")
                                todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((splitDay[0].toLong()) * 1000).toString()
                            } else {
                                todo.todorecurringnumberofday = todo.todorecurringnumberofday + (day.toLong() * 1000).toString()
                            }
                        }
                    }
                } else if (todo.todorecurringpattern == "Remind Me Once") {
                    if (repeatCategory.contains(".")) {
                        todo.todorecurringnumberofday = (repeatCategory.split(".")[0].toLong() * 1000).toString()
                    } else {
                        todo.todorecurringnumberofday = (repeatCategory.toLong() * 1000).toString()
                    }
                }
                // Scaled like the habit remindtime, but it must be present, because a missing
                // child makes this non-null cast throw.
                todo.todorecurringtime = ds.child("todorecurringtime").value as Long
                todo.todorecurringtime = todo.todorecurringtime * 1000

                todo.todonotify = ds.child("todonotify").value as Boolean

                val todonotifytime = ds.child("todonotifytime").value.toString()
                if (todonotifytime.contains(".")) {
                    todo.todonotifytime = (todonotifytime.toDouble() * 1000).toLong()
                } else {
                    todo.todonotifytime = todonotifytime.toLong() * 1000
                }

                val todotimestamp = ds.child("todotimestamp").value.toString()
                if (todotimestamp.contains(".")) {
                    todo.todotimestamp = (todotimestamp.toDouble() * 1000).toLong()
                } else {
                    todo.todotimestamp = todotimestamp.toLong() * 1000
                }
                todoList.add(todo)
            }
            // Same order as the habit read: reminders are set and the flag reset before this read
            // counts as done.
            callback()
            onFetchDone(false)
        }.addOnFailureListener {
            onFetchDone(true)
        }
    }
}
