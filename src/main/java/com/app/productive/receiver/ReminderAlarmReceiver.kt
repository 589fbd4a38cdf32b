package com.app.productive.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.productive.R
import com.app.productive.activity.HomeActivity
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.model.Medicine
import com.app.productive.model.MedicineInsert
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.MyJobService
import com.app.productive.util.createNotificationChannels
import com.app.productive.util.notificationBuilder
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

class ReminderAlarmReceiver: BroadcastReceiver() {

    /**
     * Database key of the habit whose alarm fired, taken from the "Db Unique Id" extra. getHabit
     * reads the habit stored under this key.
     */
    private var habitDbUId = ""
    /**
     * The habit that showHabitNotification and showUpcomingHabitNotification display. It is filled
     * from the intent's JSON or by getHabit and is read from this field, never passed as a
     * parameter.
     */
    var habitDetail = HabitDetail()
    private var todoId = ""
    var mTodo = Todo()
    /**
     * Key of a medicine under MedicineList/<uid>, taken from the "Medicine Id" extra. getMedicine
     * reads the medicine stored under it.
     */
    private var medicineId = ""
    /**
     * The medicine that showMedicineNotification displays. Only getMedicine replaces it, so it
     * holds stored data only after that read succeeds.
     */
    var mMedicine = Medicine()

    /**
     * All of the user's habits, rebuilt by each successful getHabitList read. The summary and the
     * rescheduling loops use it only inside that read's callback, once the list is complete.
     */
    private var habitList = arrayListOf<HabitDetail>()
    private var todoList = arrayListOf<Todo>()

    /**
     * The when has no else branch, so an unknown or null action does nothing. Repeating items get
     * their next alarm from this receiver after the current one fires, and items marked "Remind Me
     * Once" are not scheduled again. context!! throws if a broadcast arrives without a context.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action){
            "com.cookie.productive.HABIT_REMINDER_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver HABIT_REMINDER_ACTION_FIRED")
                // getStringExtra returns null for a missing extra, and toString() then yields the
                // text "null" instead of failing on this line.
                habitDbUId = intent.getStringExtra("Db Unique Id").toString()
                // The whole habit travels as JSON in the intent, so no database read is needed
                // before showing it. The parse has to come before showHabitNotification, which
                // reads habitDetail.
                habitDetail = Gson().fromJson(intent.getStringExtra("Habit Insert Model").toString(),HabitDetail::class.java)
                Log.i("res","habit reminder fired $habitDbUId ${habitDetail.habitname}")
                showHabitNotification(context!!)
                // A "Remind Me Once" habit has no later occurrence, so only repeating habits get a
                // new alarm.
                if(habitDetail.repeatcat != "Remind Me Once"){
                    // The Gson round trip copies each field whose JSON name also exists in
                    // HabitInsert, the type ReminderUtils takes. Fields that HabitInsert lacks are
                    // dropped.
                    val habitInsert = Gson().fromJson(Gson().toJson(habitDetail),HabitInsert::class.java)
                    ReminderUtils.remindUtils.setHabitReminder(context,habitInsert)
                }
            }
            "com.cookie.productive.HABIT_UPCOMING_REMINDER_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver HABIT_UPCOMING_REMINDER_ACTION_FIRED")
                // Same flow as the habit reminder branch, but it posts the advance alert and sets
                // the next one through setUpcomingHabitReminder instead of setHabitReminder.
                habitDbUId = intent.getStringExtra("Db Unique Id").toString()
                habitDetail = Gson().fromJson(intent.getStringExtra("Habit Insert Model").toString(),HabitDetail::class.java)
                Log.i("res","habit upcoming reminder fired $habitDbUId ${habitDetail.habitname}")
                showUpcomingHabitNotification(context!!)
                if(habitDetail.repeatcat != "Remind Me Once"){
                    val habitInsert = Gson().fromJson(Gson().toJson(habitDetail),HabitInsert::class.java)
                    ReminderUtils.remindUtils.setUpcomingHabitReminder(context,habitInsert)
                }
            }
            "com.cookie.productive.HABIT_SUMMARY_REMINDER_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver HABIT_SUMMARY_REMINDER_ACTION_FIRED")
                // The summary needs the complete habit list, so it is posted from the read's
                // success callback. With no signed-in user, getHabitList returns before reading
                // and no summary appears.
                getHabitList{
                    showHabitSummaryNotification(context!!)
                }
                // This runs at once, outside the callback, so tomorrow's summary alarm is set even
                // when the read fails or nobody is signed in.
                ReminderUtils.remindUtils.setDailySummaryReminder(context!!)
            }
            "com.cookie.productive.TODO_REMINDER_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver TODO_REMINDER_ACTION_FIRED")
                todoId = intent.getStringExtra("Todo Id").toString()
                Log.i("res","todo reminder fired $todoId")
                mTodo = Gson().fromJson(intent.getStringExtra("Todo Insert Model").toString(),Todo::class.java)
                showTodoNotification(context!!)
                if(mTodo.todorecurringpattern != "Remind Me Once"){
                    val todoInsert = Gson().fromJson(Gson().toJson(mTodo),TodoInsert::class.java)
                    ReminderUtils.remindUtils.setTodoReminder(context,todoInsert)
                }
            }
            "com.cookie.productive.MEDICINE_REMINDER_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver MEDICINE_REMINDER_ACTION_FIRED")
                // The medicine intent carries only an id, so the medicine has to be read from
                // MedicineList before anything can be shown.
                medicineId = intent.getStringExtra("Medicine Id").toString()
                Log.i("res","medicine reminder fired $medicineId")
                // Both the notification and the next alarm wait for getMedicine. If the read
                // fails, or its callback never runs, neither happens.
                getMedicine {
                    showMedicineNotification(context!!)
                    // The repeat decision uses the freshly read schedule pattern, so a change
                    // saved in the database since the alarm was set takes effect here.
                    if(mMedicine.medicineschedulepattern != "Remind Me Once"){
                        val medicineInsert = Gson().fromJson(Gson().toJson(mMedicine),MedicineInsert::class.java)
                        ReminderUtils.remindUtils.setMedicineReminder(context,medicineInsert)
                    }
                }
            }
            "com.cookie.productive.TODO_NOTIFY_ACTION_FIRED"->{
                Log.i("res","RemindAlarmReceiver TODO_NOTIFY_ACTION_FIRED")
                todoId = intent.getStringExtra("Todo Id").toString()
                Log.i("res","todo notify fired $todoId")
                mTodo = Gson().fromJson(intent.getStringExtra("Todo Insert Model").toString(),Todo::class.java)
                showTodoNotification(context!!)
                updateTodoNotify()
            }
            "android.intent.action.BOOT_COMPLETED"->{
                Log.i("res","RemindAlarmReceiver android.intent.action.BOOT_COMPLETED")
                // The daily summary alarm needs no stored data, so it is set before the network
                // check and on every boot.
                ReminderUtils.remindUtils.setDailySummaryReminder(context!!)
                if(Utils.isInternetAvailable(context)){
                    getHabitList{
                        // Each habit gets both its main reminder and its upcoming alert again,
                        // using the same HabitInsert conversion as the alarm branches.
                        habitList.forEach {
                            val habitInsert = Gson().fromJson(Gson().toJson(it),HabitInsert::class.java)
                            ReminderUtils.remindUtils.setHabitReminder(context,habitInsert)
                            ReminderUtils.remindUtils.setUpcomingHabitReminder(context,habitInsert)
                        }
                    }
                    getTodoList{
                        todoList.forEach {
                            val todoInsert = Gson().fromJson(Gson().toJson(it),TodoInsert::class.java)
                            ReminderUtils.remindUtils.setTodoNotify(context,todoInsert)
                            ReminderUtils.remindUtils.setTodoReminder(context,todoInsert)
                        }
                    }
                } else{
                    // No network: mark the alarms as pending and schedule a job that needs a network
                    val appPreference = AppPreference.getInstance(context)
                    appPreference!!.writeInt("SharedPreference Habit Alarm Pending", 1)
                    val appPreference1 = AppPreference.getInstance(context)
                    appPreference1!!.writeInt("SharedPreference Todo Alarm Pending", 1)
                    // The job may run only when a network of any type is available. Its id is
                    // fixed, so scheduling it again replaces a pending job with the same id.
                    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                    val myJobComponent = ComponentName(context.packageName, MyJobService::class.java.name)
                    val jobInfoBuilder = JobInfo.Builder(1, myJobComponent)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build()

                    jobScheduler?.schedule(jobInfoBuilder)
                }
            }
            "android.net.conn.CONNECTIVITY_CHANGE"->{
                Log.i("res","RemindAlarmReceiver android.net.conn.CONNECTIVITY_CHANGE")
                // internetAvailable is only logged. Each condition below calls isInternetAvailable
                // again.
                val internetAvailable = Utils.isInternetAvailable(context!!)
                Log.i("res","internet $internetAvailable")
                val appPreference = AppPreference.getInstance(context)
                // readInt defaults to 0, so nothing is rebuilt until the boot branch has stored 1
                // while offline.
                val jobHabitAlarmPending = appPreference?.readInt("SharedPreference Habit Alarm Pending", 0)
                if(jobHabitAlarmPending == 1 && Utils.isInternetAvailable(context)){
                    getHabitList{
                        habitList.forEach {
                            val habitInsert = Gson().fromJson(Gson().toJson(it),HabitInsert::class.java)
                            ReminderUtils.remindUtils.setHabitReminder(context,habitInsert)
                            ReminderUtils.remindUtils.setUpcomingHabitReminder(context,habitInsert)
                        }
                        // The flag is cleared only inside the success callback. A failed read, or
                        // no signed-in user, leaves it at 1, and the next connectivity change
                        // tries again.
                        appPreference!!.writeInt("SharedPreference Habit Alarm Pending", 0)
                    }
                }
                val jobTodoAlarmPending = appPreference?.readInt("SharedPreference Todo Alarm Pending", 0)
                if(jobTodoAlarmPending == 1 && Utils.isInternetAvailable(context)){
                    getTodoList{
                        todoList.forEach {
                            val todoInsert = Gson().fromJson(Gson().toJson(it),TodoInsert::class.java)
                            ReminderUtils.remindUtils.setTodoNotify(context,todoInsert)
                            ReminderUtils.remindUtils.setTodoReminder(context,todoInsert)
                        }
                        appPreference!!.writeInt("SharedPreference Todo Alarm Pending", 0)
                    }
                }
            }
        }

    }

    private fun updateTodoNotify() {
        val myRef = Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!).child(todoId)
        val updates: MutableMap<String, Any> = HashMap()
        updates["todonotify"] = false
        myRef.updateChildren(updates).addOnCompleteListener{
            if (it.isSuccessful) {
                Log.i("res","update Todo success")
            } else {
                Log.i("res","update Todo failure")
            }
        }

    }

    private fun updateTodoRecurring() {
        val myRef = Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!).child(todoId)
        val updates: MutableMap<String, Any> = HashMap()
        updates["todorecurring"] = false
        myRef.updateChildren(updates).addOnCompleteListener{
            if (it.isSuccessful) {
                Log.i("res","update Todo success")
            } else {
                Log.i("res","update Todo failure")
            }
        }
    }

    /**
     * Reads HabitReminderList/<uid> once and turns each child into a HabitDetail, converting
     * stored seconds to milliseconds. With no signed-in user it returns without reading, and there
     * is no failure listener, so the callback runs only after a successful read.
     */
    private fun getHabitList(habitListCallback: () -> Unit){
        val uid = Firebase.auth.currentUser?.uid ?: return
        // habitList is cleared on every successful read, so calling this again on the same
        // receiver never stacks duplicate habits.
        Firebase.database.getReference("HabitReminderList").child(uid)
            .get().addOnSuccessListener { habit ->
                habitList.clear()
                habit.children.forEach { habitDetail->
                    val habit = HabitDetail()
                    habit.dbuniqueid = habitDetail.child("dbuniqueid").value.toString()
                    habit.habitid = habitDetail.child("habitid").value.toString()
                    // The Realtime Database returns whole numbers as Long. This non-null cast
                    // throws inside the listener if habitOrderId is missing or not an integer.
                    habit.habitOrderId = habitDetail.child("habitOrderId").value as Long
                    habit.habitname = habitDetail.child("habitname").value.toString()
                    habit.habitcategory = habitDetail.child("habitcategory").value.toString()
                    habit.habitcategoryid = habitDetail.child("habitcategoryid").value.toString()
                    habit.habitgoalunit = habitDetail.child("habitgoalunit").value.toString()
                    habit.habitviewscreenid = habitDetail.child("habitviewscreenid").value.toString()
                    // The reminder text is stored as a list. showHabitNotification later reads
                    // entries 0 and 1, so it needs at least two entries.
                    habit.remindertext = habitDetail.child("remindertext").value as ArrayList<String>?
                    habit.habitgoalvalue = habitDetail.child("habitgoalvalue").value.toString()
                    habit.habiticon = habitDetail.child("habiticon").value.toString()
                    habit.habitcolor = habitDetail.child("habitcolor").value.toString()
                    habit.habitsound = habitDetail.child("habitsound").value.toString()
                    habit.repeatcat = habitDetail.child("repeatcat").value.toString()
                    // Stored day values are in seconds; they are kept here in milliseconds
                    val dbRepeatDay = habitDetail.child("numberofday").value.toString()
                    // Starts empty, so a repeatcat outside the three handled values leaves
                    // numberofday empty, and the Monthly branch can append to it.
                    habit.numberofday = ""
                    if(habit.repeatcat == "Daily"){
                        // Daily values are copied unchanged, with no scaling. The summary matches
                        // them as text against today's day-of-week number.
                        habit.numberofday = dbRepeatDay
                    }
                    else if(habit.repeatcat == "Monthly"){
                        // Monthly holds several timestamps joined by "$". Each part loses any
                        // fraction, is multiplied by 1000, and is followed by "$" unless it is the
                        // last part. For example, "1700000000.5$1702600000" becomes
                        // "1700000000000$1702600000000".
                        val dbRepeatDays = dbRepeatDay.split("$")
                        dbRepeatDays.forEachIndexed { index, dbMilli ->
                            if(index != dbRepeatDays.size-1){
                                if(dbMilli.contains(".")){
                                    val repeatDays = dbMilli.split(".")
                                    habit.numberofday += "${repeatDays[0].toLong()*1000}$"
                                } else{
                                    habit.numberofday += "${dbMilli.toLong()*1000}$"
                                }
                            }
                            else{
                                if(dbMilli.contains(".")){
                                    val repeatDays = dbMilli.split(".")
                                    habit.numberofday += repeatDays[0].toLong()*1000
                                } else{
                                    habit.numberofday += dbMilli.toLong()*1000
                                }
                            }
                        }
                    }
                    else if(habit.repeatcat == "Remind Me Once"){
                        // A single timestamp whose fraction is dropped before scaling, so
                        // "1700000000.9" gives "1700000000000". habitcreatedate below keeps the
                        // fraction instead.
                        if(dbRepeatDay.contains(".")){
                            val repeatMillis = dbRepeatDay.split(".")
                            habit.numberofday = (repeatMillis[0].toLong()*1000).toString()
                        } else{
                            habit.numberofday = (dbRepeatDay.toLong()*1000).toString()
                        }
                    }
                    habit.remindtimeindex = habitDetail.child("remindtimeindex").value.toString()
                    // alarmon and remindtime use nullable casts, so a missing field gives null.
                    // remindtime is then scaled by ?.times(1000), which leaves null as null and
                    // turns 1700000000 into 1700000000000.
                    habit.alarmon = habitDetail.child("alarmon").value as Boolean?
                    habit.remindtime = habitDetail.child("remindtime").value as Long?
                    habit.remindtime = habit.remindtime?.times(1000)
                    habit.reminderindentifier = habitDetail.child("reminderindentifier").value.toString()
                    // A fractional timestamp has its dot removed and is cut to 13 digits of milliseconds
                    val dbHabitCreationMillis = habitDetail.child("habitcreatedate").value.toString()
                    // A value without a dot is taken as whole seconds.
                    if(dbHabitCreationMillis.contains(".")){
                        // Seconds with a fraction are scaled to whole milliseconds.
                        // "1700000000.123456" becomes 1700000000123.
                        habit.habitcreatedate = (dbHabitCreationMillis.toDouble() * 1000).toLong()
                    } else{
                        // Whole seconds times 1000: "1700000000" becomes 1700000000000.
                        habit.habitcreatedate = dbHabitCreationMillis.toLong()*1000
                    }
                    // Statistics are optional. When the child is absent, habitstatics keeps
                    // whatever value HabitDetail() starts with.
                    if(habitDetail.child("habitstatics").exists()){
                        val habitStatic = arrayListOf<HabitStatisticsDetail>()
                        habitDetail.child("habitstatics").children.forEach { habitStatisticsDetail ->
                            val habitStatics = HabitStatisticsDetail()
                            // Each statistics child is keyed by its creation date, and that key is
                            // stored as habitstaticcreatedate. The completion percent has to be
                            // stored as an integer for the Long cast.
                            habitStatics.habitstaticcreatedate = habitStatisticsDetail.key
                            habitStatics.habitcompletionpercent = habitStatisticsDetail.child(
                                "habitcompletionpercent").value as Long
                            habitStatics.habithistorytimestamp = habitStatisticsDetail.child(
                                "habithistorytimestamp").value.toString()
                            habitStatics.habithistoryvalues = habitStatisticsDetail.child(
                                "habithistoryvalues").value.toString()
                            habitStatic.add(habitStatics)
                        }
                        habit.habitstatics = habitStatic
                    }
                    habitList.add(habit)
                }
                // Called once, after every child has been added, so the callback always sees the
                // complete list.
                habitListCallback()
            }
    }

    /**
     * Reads the single habit at HabitReminderList/<uid>/<habitDbUId> and converts it with the same
     * rules as getHabitList. Unlike getHabitList, it does not set habitOrderId, and currentUser!!
     * throws instead of returning when nobody is signed in.
     */
    private fun getHabit(habitCallback: () -> Unit) {
        Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!).child(habitDbUId)
            .get().addOnSuccessListener { habitDetail->
            val habit = HabitDetail()
            habit.dbuniqueid = habitDetail.child("dbuniqueid").value.toString()
            habit.habitid = habitDetail.child("habitid").value.toString()
            habit.habitname = habitDetail.child("habitname").value.toString()
            habit.habitcategory = habitDetail.child("habitcategory").value.toString()
            habit.habitcategoryid = habitDetail.child("habitcategoryid").value.toString()
            habit.habitgoalunit = habitDetail.child("habitgoalunit").value.toString()
            habit.habitviewscreenid = habitDetail.child("habitviewscreenid").value.toString()
            habit.remindertext = habitDetail.child("remindertext").value as ArrayList<String>?
            habit.habitgoalvalue = habitDetail.child("habitgoalvalue").value.toString()
            habit.habiticon = habitDetail.child("habiticon").value.toString()
            habit.habitcolor = habitDetail.child("habitcolor").value.toString()
            habit.habitsound = habitDetail.child("habitsound").value.toString()
            habit.repeatcat = habitDetail.child("repeatcat").value.toString()
            val dbRepeatDay = habitDetail.child("numberofday").value.toString()
            habit.numberofday = ""
            if(habit.repeatcat == "Daily"){
                habit.numberofday = dbRepeatDay
            }
            else if(habit.repeatcat == "Monthly"){
                val dbRepeatDays = dbRepeatDay.split("$")
                dbRepeatDays.forEachIndexed { index, dbMilli ->
                    if(index != dbRepeatDays.size-1){
                        if(dbMilli.contains(".")){
                            val repeatDays = dbMilli.split(".")
                            habit.numberofday += "${repeatDays[0].toLong()*1000}$"
                        } else{
                            habit.numberofday += "${dbMilli.toLong()*1000}$"
                        }
                    }
                    else{
                        if(dbMilli.contains(".")){
                            val repeatDays = dbMilli.split(".")
                            habit.numberofday += repeatDays[0].toLong()*1000
                        } else{
                            habit.numberofday += dbMilli.toLong()*1000
                        }
                    }
                }
            }
            else if(habit.repeatcat == "Remind Me Once"){
                if(dbRepeatDay.contains(".")){
                    val repeatMillis = dbRepeatDay.split(".")
                    habit.numberofday = (repeatMillis[0].toLong()*1000).toString()
                } else{
                    habit.numberofday = (dbRepeatDay.toLong()*1000).toString()
                }
            }
            habit.remindtimeindex = habitDetail.child("remindtimeindex").value.toString()
            habit.alarmon = habitDetail.child("alarmon").value as Boolean?
            habit.remindtime = habitDetail.child("remindtime").value as Long?
            habit.remindtime = habit.remindtime?.times(1000)
            habit.reminderindentifier = habitDetail.child("reminderindentifier").value.toString()
            val dbHabitCreationMillis = habitDetail.child("habitcreatedate").value.toString()
            if(dbHabitCreationMillis.contains(".")){
                habit.habitcreatedate = (dbHabitCreationMillis.toDouble() * 1000).toLong()
            } else{
                habit.habitcreatedate = dbHabitCreationMillis.toLong()*1000
            }
            if(habitDetail.child("habitstatics").exists()){
                val habitStatic = arrayListOf<HabitStatisticsDetail>()
                habitDetail.child("habitstatics").children.forEach { habitStatisticsDetail ->
                    val habitStatics = HabitStatisticsDetail()
                    habitStatics.habitstaticcreatedate = habitStatisticsDetail.key
                    habitStatics.habitcompletionpercent = habitStatisticsDetail.child("habitcompletionpercent").value as Long
                    habitStatics.habithistorytimestamp = habitStatisticsDetail.child("habithistorytimestamp").value.toString()
                    habitStatics.habithistoryvalues = habitStatisticsDetail.child("habithistoryvalues").value.toString()
                    habitStatic.add(habitStatics)
                }
                habit.habitstatics = habitStatic
            }
            // Assigned before the callback, so a show method called from the callback sees this
            // habit.
            this.habitDetail = habit
            habitCallback()
        }
    }

    private fun getTodo(todoCallback: () -> Unit){
        Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!).child(todoId)
            .get().addOnSuccessListener { todo ->
                val myTodo = Todo()
                myTodo.todoid = todo.child("todoid").value.toString()
                myTodo.todogroupid = todo.child("todogroupid").value.toString()
                myTodo.todonumber = todo.child("todonumber").value as Long
                myTodo.todoorderid = todo.child("todoorderid").value as Long
                myTodo.todotask = todo.child("todotask").value.toString()
                val displayDate = todo.child("tododisplaydate").value.toString()
                if(displayDate.contains(".")){
                    // A fractional value is scaled to whole milliseconds. "1700000000.5123"
                    // becomes 1700000000512.
                    myTodo.tododisplaydate = (displayDate.toDouble() * 1000).toLong()
                } else{
                    myTodo.tododisplaydate = displayDate.toLong()*1000
                }
                myTodo.todocolor = todo.child("todocolor").value.toString()
                if(todo.child("todoCompleteData").exists()){
                    val todoCompletion = arrayListOf<TodoCompleteData>()
                    todo.child("todoCompleteData").children.forEach { todoCompletionData ->
                        val todoCompleteData = TodoCompleteData()
                        todoCompleteData.todoCompleteDate = todoCompletionData.key
                        todoCompleteData.todoComplete = todoCompletionData.child("todoComplete").value as Boolean
                        todoCompletion.add(todoCompleteData)
                    }
                    myTodo.todoCompleteData = todoCompletion
                }
                myTodo.todopin = todo.child("todopin").value as Boolean
                myTodo.todorecurring = todo.child("todorecurring").value as Boolean
                myTodo.todorecurringpattern = todo.child("todorecurringpattern").value.toString()
                val recurringDay = todo.child("todorecurringnumberofday").value.toString()
                myTodo.todorecurringnumberofday = ""
                // The recurring days follow the same per-pattern rules as a habit's numberofday:
                // Daily unchanged, Monthly scaled part by part with fractions dropped, and
                // once-only scaled with the fraction dropped.
                if(myTodo.todorecurringpattern == "Daily"){
                    myTodo.todorecurringnumberofday = recurringDay
                }
                else if(myTodo.todorecurringpattern == "Monthly"){
                    val todoReminderDays = recurringDay.split("$")
                    todoReminderDays.forEachIndexed { index, dbMilli ->
                        if(index != todoReminderDays.size-1){
                            if(dbMilli.contains(".")){
                                val repeatDays = dbMilli.split(".")
                                myTodo.todorecurringnumberofday += "${repeatDays[0].toLong()*1000}$"
                            } else{
                                myTodo.todorecurringnumberofday += "${dbMilli.toLong()*1000}$"
                            }
                        }
                        else{
                            if(dbMilli.contains(".")){
                                val repeatDays = dbMilli.split(".")
                                myTodo.todorecurringnumberofday += repeatDays[0].toLong()*1000
                            } else{
                                myTodo.todorecurringnumberofday += dbMilli.toLong()*1000
                            }
                        }
                    }
                }
                else if(myTodo.todorecurringpattern == "Remind Me Once"){
                    if(recurringDay.contains(".")){
                        val repeatMillis = recurringDay.split(".")
                        myTodo.todorecurringnumberofday = (repeatMillis[0].toLong()*1000).toString()
                    } else{
                        myTodo.todorecurringnumberofday = (recurringDay.toLong()*1000).toString()
                    }
                }
                myTodo.todorecurringtime = todo.child("todorecurringtime").value as Long
                // The recurring time is stored as whole seconds, so 1700000000 becomes
                // 1700000000000.
                myTodo.todorecurringtime = myTodo.todorecurringtime * 1000
                myTodo.todonotify = todo.child("todonotify").value as Boolean
                val todoNotifyTime = todo.child("todonotifytime").value.toString()
                // A fractional notify time keeps its fraction after scaling, so "1700000000.25"
                // becomes 1700000000250.
                if(todoNotifyTime.contains(".")){
                    myTodo.todonotifytime = (todoNotifyTime.toDouble() * 1000).toLong()
                } else{
                    myTodo.todonotifytime = todoNotifyTime.toLong()*1000
                }
                val todoTimestamp = todo.child("todotimestamp").value.toString()
                if(todoTimestamp.contains(".")){
                    myTodo.todotimestamp = (todoTimestamp.toDouble() * 1000).toLong()
                } else{
                    myTodo.todotimestamp = todoTimestamp.toLong()*1000
                }
                mTodo = myTodo
                todoCallback()
            }
    }

    private fun getTodoList(todoListCallback: () -> Unit) {
        val uid = Firebase.auth.currentUser?.uid ?: return
        // The listener's parameter has the same name as the field, so the field is reached through
        // this and cleared before the rebuild.
        Firebase.database.getReference("TodoList").child(uid)
            .get().addOnSuccessListener { todoList->
                this.todoList.clear()
                todoList.children.forEach { todo ->
                    val myTodo = Todo()
                    myTodo.todoid = todo.child("todoid").value.toString()
                    myTodo.todogroupid = todo.child("todogroupid").value.toString()
                    myTodo.todonumber = todo.child("todonumber").value as Long
                    myTodo.todoorderid = todo.child("todoorderid").value as Long
                    myTodo.todotask = todo.child("todotask").value.toString()
                    val displayDate = todo.child("tododisplaydate").value.toString()
                    if(displayDate.contains(".")){
                        myTodo.tododisplaydate = (displayDate.toDouble() * 1000).toLong()
                    } else{
                        myTodo.tododisplaydate = displayDate.toLong()*1000
                    }
                    myTodo.todocolor = todo.child("todocolor").value.toString()
                    if(todo.child("todoCompleteData").exists()){
                        val todoCompletion = arrayListOf<TodoCompleteData>()
                        todo.child("todoCompleteData").children.forEach { todoCompletionData ->
                            val todoCompleteData = TodoCompleteData()
                            todoCompleteData.todoCompleteDate = todoCompletionData.key
                            todoCompleteData.todoComplete = todoCompletionData.child(
                                "todoComplete").value as Boolean
                            todoCompletion.add(todoCompleteData)
                        }
                        myTodo.todoCompleteData = todoCompletion
                    }
                    myTodo.todopin = todo.child("todopin").value as Boolean
                    myTodo.todorecurring = todo.child("todorecurring").value as Boolean
                    myTodo.todorecurringpattern = todo.child("todorecurringpattern").value.toString()
                    val recurringDay = todo.child("todorecurringnumberofday").value.toString()
                    myTodo.todorecurringnumberofday = ""
                    if(myTodo.todorecurringpattern == "Daily"){
                        myTodo.todorecurringnumberofday = recurringDay
                    }
                    else if(myTodo.todorecurringpattern == "Monthly"){
                        val todoReminderDays = recurringDay.split("$")
                        todoReminderDays.forEachIndexed { index, dbMilli ->
                            if(index != todoReminderDays.size-1){
                                if(dbMilli.contains(".")){
                                    val repeatDays = dbMilli.split(".")
                                    myTodo.todorecurringnumberofday += "${repeatDays[0].toLong()*1000}$"
                                } else{
                                    myTodo.todorecurringnumberofday += "${dbMilli.toLong()*1000}$"
                                }
                            }
                            else{
                                if(dbMilli.contains(".")){
                                    val repeatDays = dbMilli.split(".")
                                    myTodo.todorecurringnumberofday += repeatDays[0].toLong()*1000
                                } else{
                                    myTodo.todorecurringnumberofday += dbMilli.toLong()*1000
                                }
                            }
                        }
                    }
                    else if(myTodo.todorecurringpattern == "Remind Me Once"){
                        if(recurringDay.contains(".")){
                            val repeatMillis = recurringDay.split(".")
                            myTodo.todorecurringnumberofday = (repeatMillis[0].toLong()*1000).toString()
                        } else{
                            myTodo.todorecurringnumberofday = (recurringDay.toLong()*1000).toString()
                        }
                    }
                    myTodo.todorecurringtime = todo.child("todorecurringtime").value as Long
                    myTodo.todorecurringtime = myTodo.todorecurringtime * 1000
                    myTodo.todonotify = todo.child("todonotify").value as Boolean
                    val todoNotifyTime = todo.child("todonotifytime").value.toString()
                    if(todoNotifyTime.contains(".")){
                        myTodo.todonotifytime = (todoNotifyTime.toDouble() * 1000).toLong()
                    } else{
                        myTodo.todonotifytime = todoNotifyTime.toLong()*1000
                    }
                    val todoTimestamp = todo.child("todotimestamp").value.toString()
                    if(todoTimestamp.contains(".")){
                        myTodo.todotimestamp = (todoTimestamp.toDouble() * 1000).toLong()
                    } else{
                        myTodo.todotimestamp = todoTimestamp.toLong()*1000
                    }
                    this.todoList.add(myTodo)
                }
                todoListCallback()
            }
    }

    private fun getMedicine(medicineCallback: () -> Unit) {
        Firebase.database.getReference("MedicineList").child(Firebase.auth.currentUser?.uid!!).child(medicineId)
            .get().addOnSuccessListener { medicine->
                val myMedicine = Medicine()
                myMedicine.medicineid = medicine.child("medicineid").value.toString()
                // medicinenumber and medicinetime use non-null Long casts, so both have to be
                // stored integers.
                myMedicine.medicinenumber = medicine.child("medicinenumber").value as Long
                myMedicine.medicinename = medicine.child("medicinename").value.toString()
                myMedicine.medicinestrength = medicine.child("medicinestrength").value.toString()
                myMedicine.medicinetime = medicine.child("medicinetime").value as Long
                myMedicine.medicineschedulepattern = medicine.child(
                    "medicineschedulepattern"
                ).value.toString()
                myMedicine.medicineschedulenumberofday = medicine.child(
                    "medicineschedulenumberofday"
                ).value.toString()
                myMedicine.medicinecount = medicine.child("medicinecount").value.toString()
                // Replaced before the callback, which shows this medicine and may reschedule it.
                mMedicine = myMedicine
                medicineCallback()
            }
    }

    /**
     * Builds the reminder from habitDetail, so habitDetail must be set first. From Android O the
     * sound belongs to the notification channel, so the sound index 0 to 5 selects one of six
     * channels, and each is created before use. Before O, the same index selects a raw sound that
     * is set on the builder.
     */
    private fun showHabitNotification(context: Context) {
        Log.i("res","Show Habit Notification ${habitDetail.habitname}")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var habitSoundId = "com.cookie.productive.BackgroundNotifications0"
            // habitsound has to parse as an integer. An index outside 0 to 5 keeps the channel id
            // for 0 but skips the createNotificationChannels call.
            when (habitDetail.habitsound?.toInt()!!) {
                0 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications0"
                    createNotificationChannels(context, 0)
                }
                1 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications1"
                    createNotificationChannels(context, 1)
                }
                2 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications2"
                    createNotificationChannels(context, 2)
                }
                3 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications3"
                    createNotificationChannels(context, 3)
                }
                4 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications4"
                    createNotificationChannels(context, 4)
                }
                5 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications5"
                    createNotificationChannels(context, 5)
                }
            }
            // Entry 0 is the message, and a non-empty entry 1 is appended as a note: ["Drink
            // water", "500 ml"] gives "Drink water\nNote: 500 ml".
            var msg = habitDetail.remindertext?.get(0)!!
            if(habitDetail.remindertext?.get(1)!!.isNotEmpty()){
                msg += "\nNote: " + habitDetail.remindertext?.get(1)!!
            }
            // Tapping opens HomeActivity. Request code 0 with FLAG_UPDATE_CURRENT makes every
            // notification here share one PendingIntent. FLAG_IMMUTABLE is required for
            // PendingIntents on Android 12 and later.
            val notification: Notification = notificationBuilder(context,habitSoundId){
                setContentTitle(habitDetail.habitname)
                    .setContentText(msg)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                    .setAutoCancel(true)
                    .setSmallIcon(Utils.getIcon(habitDetail.habiticon!!))
            }
            // The id is the current time cut to an Int, so a new notification is added beside the
            // earlier ones instead of replacing them. Two posted in the same millisecond would
            // share an id.
            notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            // Before O there are no channels, so the sound is chosen here, with the index-0 sound
            // as the default for any unmatched index.
            var notificationSound: Uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.raw)
            when (habitDetail.habitsound?.toInt()!!) {
                0 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.raw)
                }
                1 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.water)
                }
                2 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell)
                }
                3 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.breakfast)
                }
                4 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.feet)
                }
                5 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.drink)
                }
            }
            var msg = habitDetail.remindertext?.get(0)!!
            if(habitDetail.remindertext?.get(1)!!.isNotEmpty()){
                msg += "\nNote: " + habitDetail.remindertext?.get(1)!!
            }
            // The builder without a channel id is used only below Android O, where setSound takes
            // effect per notification.
            val mBuilder = NotificationCompat.Builder(context)
                .setContentTitle(habitDetail.habitname)
                .setContentText(msg)
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(
                    PendingIntent.getActivity(context,
                        0,Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setSmallIcon(Utils.getIcon(habitDetail.habiticon!!))

            notificationManager?.notify(System.currentTimeMillis().toInt(), mBuilder.build())
        }
    }

    /**
     * Shows the smart alert that fires ahead of a habit. The text gives the habit time,
     * remindtime.
     */
    private fun showUpcomingHabitNotification(context: Context) {
        // Uses the same sound-to-channel choice and tap action as showHabitNotification. The text
        // is a fixed alert naming the habit and its time instead of remindertext, so remindertext
        // is not read here.
        Log.i("res","Show Upcoming Habit Notification ${habitDetail.habitname}")
        // The alert fires the lead time before the habit, so the habit's time is remindtime (ms).
        val upComingTimeExact = habitDetail.remindtime!!
        // remindtime goes straight to getTimeFromMillis, so it has to hold milliseconds. A null
        // remindtime makes the !! above throw before anything is posted.
        val smartAlert = "Upcoming Habit Smart Alert\nYour ${habitDetail.habitname} time is ${
            Utils.getTimeFromMillis(
                upComingTimeExact)}"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var habitSoundId = "com.cookie.productive.BackgroundNotifications0"
            when (habitDetail.habitsound?.toInt()!!) {
                0 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications0"
                    createNotificationChannels(context, 0)
                }
                1 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications1"
                    createNotificationChannels(context, 1)
                }
                2 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications2"
                    createNotificationChannels(context, 2)
                }
                3 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications3"
                    createNotificationChannels(context, 3)
                }
                4 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications4"
                    createNotificationChannels(context, 4)
                }
                5 -> {
                    habitSoundId = "com.cookie.productive.BackgroundNotifications5"
                    createNotificationChannels(context, 5)
                }
            }
            val notification: Notification = notificationBuilder(context,habitSoundId){
                setContentTitle(habitDetail.habitname)
                    .setContentText(smartAlert)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                    .setAutoCancel(true)
                    .setSmallIcon(Utils.getIcon(habitDetail.habiticon!!))
            }
            // Uses the same time-based id as the other notifications, so the alert does not
            // replace the habit's own reminder.
            notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            var notificationSound: Uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.raw)
            when (habitDetail.habitsound?.toInt()!!) {
                0 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.raw)
                }
                1 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.water)
                }
                2 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell)
                }
                3 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.breakfast)
                }
                4 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.feet)
                }
                5 -> {
                    notificationSound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.drink)
                }
            }
            // The pre-O version of the same alert, with the sound set on the builder.
            val mBuilder = NotificationCompat.Builder(context)
                .setContentTitle(habitDetail.habitname)
                .setContentText(smartAlert)
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(
                    PendingIntent.getActivity(context,
                        0,Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setSmallIcon(Utils.getIcon(habitDetail.habiticon!!))

            notificationManager?.notify(System.currentTimeMillis().toInt(), mBuilder.build())
        }
    }

    /**
     * Builds the daily summary from habitList, which getHabitList has to fill first. An empty list
     * posts nothing. A non-empty list with no habit due today still posts the header line alone.
     */
    private fun showHabitSummaryNotification(context: Context) {
        Log.i("res","Show Habit summary Notification ${habitDetail.habitname}")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        var summary = "Your today habits\n"
        if(habitList.isNotEmpty()){
            habitList.forEach {  habit ->
                when(habit.repeatcat){
                    "Daily"->{
                        val cal = Calendar.getInstance()
                        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the test
                        // is a substring search, so a stored "246" matches on a Wednesday (4).
                        if(habit.numberofday!!.contains(cal.get(
                                Calendar.DAY_OF_WEEK).toString())){
                            summary += "${habit.habitname}\n"
                        }
                    }
                    "Monthly"->{
                        val repeatMonthDays = arrayListOf<CalendarDay>()
                        // Each "$" part has to be a millisecond timestamp. Only the day of the
                        // month is compared, so a part on the 15th matches on every 15th, and two
                        // parts falling on the same day add the name twice.
                        val repeatMonthDaysMillis = habit.numberofday!!.split("$")
                        repeatMonthDaysMillis.forEach { repeatMonthDayMillis->
                            repeatMonthDays.add(Utils.getCalenderDayFromMillis(repeatMonthDayMillis.toLong()))
                        }
                        repeatMonthDays.forEach { repeatMonthDay->
                            if(repeatMonthDay.day == CalendarDay.today().day){
                                summary += "${habit.habitname}\n"
                            }
                        }
                    }
                    "Remind Me Once"->{
                        // A once-only habit is listed only when its full date (year, month and
                        // day) equals today.
                        if(Utils.getCalenderDayFromMillis(
                                habit.numberofday!!.toLong()) == CalendarDay.today()){
                            summary += "${habit.habitname}\n"
                        }
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannels(context, 6)
                val notification = notificationBuilder(context,"com.cookie.productive.BackgroundNotifications6"){
                    setContentTitle(context.getString(R.string.daily_summary))
                        .setContentText(summary)
                        .setStyle(NotificationCompat.BigTextStyle())
                        .setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        )
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_apple)
                }
                notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
            } else {
                // Below O the summary has no per-habit sound and uses the system's default
                // notification sound.
                val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val mBuilder = NotificationCompat.Builder(context)
                    .setContentTitle(context.getString(R.string.daily_summary))
                    .setContentText(summary)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(
                        PendingIntent.getActivity(context,
                            0,Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .setSound(notificationSound)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_apple)

                notificationManager?.notify(System.currentTimeMillis().toInt(), mBuilder.build())
            }

        }
    }

    /**
     * Posts the task from mTodo with a fixed lead-in, on channel 6, or with the default sound
     * below O. Both the reminder action and the notify action call it after assigning mTodo.
     */
    private fun showTodoNotification(context: Context) {
        Log.i("res","Show Todo Notification ${mTodo.todotask}")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(context, 6)
            val notification = notificationBuilder(context,"com.cookie.productive.BackgroundNotifications6"){
                setContentTitle(context.getString(R.string.todo))
                    .setContentText("It's time to complete your task\n ${mTodo.todotask}")
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_todo)
            }
            notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val mBuilder = NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.todo))
                .setContentText("It's time to complete your task\n ${mTodo.todotask}")
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(
                    PendingIntent.getActivity(context,
                        0,Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_todo)

            notificationManager?.notify(System.currentTimeMillis().toInt(), mBuilder.build())
        }
    }

    /**
     * Posts mMedicine's name on channel 7, or with the default sound below O. It is called only
     * from getMedicine's callback, after mMedicine has been replaced by the stored medicine.
     */
    private fun showMedicineNotification(context: Context) {
        Log.i("res","Show Medicine Notification ${mMedicine.medicinename}")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(context, 7)
            val notification = notificationBuilder(context,"com.cookie.productive.BackgroundNotifications7"){
                setContentTitle(context.getString(R.string.medicare))
                    .setContentText(mMedicine.medicinename)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ph_medicine)
            }
            notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            val notificationSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val mBuilder = NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.medicare))
                .setContentText(mMedicine.medicinename)
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentIntent(
                    PendingIntent.getActivity(context,
                        0,Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ph_medicine)

            notificationManager?.notify(System.currentTimeMillis().toInt(), mBuilder.build())
        }
    }

}
