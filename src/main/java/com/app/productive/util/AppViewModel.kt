package com.app.productive.util

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoGroup
import com.app.productive.model.User
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an AndroidViewModel it outlives configuration changes, so the listeners attached here stay
 * active until onCleared runs.
 */
class AppViewModel(mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Renaming the generated getter keeps it from clashing with the explicit
     * getHabitReminderListData() below, which would otherwise have the same JVM signature; the
     * same holds for the three properties that follow.
     */
    @get:JvmName("habitReminderListData")
    var habitReminderListData: MutableLiveData<List<HabitDetail>> = MutableLiveData()

    @get:JvmName("todoGroupListData")
    var todoGroupListData: MutableLiveData<List<TodoGroup>> = MutableLiveData()

    @get:JvmName("todoListData")
    var todoListData: MutableLiveData<List<Todo>> = MutableLiveData()

    @get:JvmName("userData")
    var userData: MutableLiveData<User> = MutableLiveData()

    /**
     * Each reference and listener pair is written together by its loader and read together by
     * onCleared and by the next call of the same loader; both stay null until that loader first
     * runs.
     */
    private var habitReminderRef: DatabaseReference? = null
    private var habitReminderListener: ValueEventListener? = null
    private var todoGroupRef: DatabaseReference? = null
    private var todoGroupListener: ValueEventListener? = null
    private var todoRef: DatabaseReference? = null
    private var todoListener: ValueEventListener? = null

    /**
     * These return the same MutableLiveData objects as the properties, so observers can subscribe
     * before any loader runs and simply get nothing until the first postValue.
     */
    fun getHabitReminderListData() = habitReminderListData
    fun getTodoGroupListData() = todoGroupListData
    fun getTodoListData() = todoListData
    fun getUserData() = userData

    /**
     * Without these removals Firebase would keep calling the anonymous listeners, which hold this
     * ViewModel's LiveData, after it is gone; getUser needs none because get() is a one-shot read.
     */
    override fun onCleared() {
        habitReminderListener?.let { habitReminderRef?.removeEventListener(it) }
        todoGroupListener?.let { todoGroupRef?.removeEventListener(it) }
        todoListener?.let { todoRef?.removeEventListener(it) }
        super.onCleared()
    }

    /**
     * The coroutine only builds the reference and attaches the listener, then finishes;
     * onDataChange runs later on Firebase's callback thread, which is why results go out through
     * postValue rather than setValue.
     */
    fun getHabitReminderList() = viewModelScope.launch(Dispatchers.Default) {
        Log.i("res", "getHabitReminderList")

        // With nobody signed in, !! throws inside the launched coroutine and no listener is
        // attached.
        val firebaseDatabase = Firebase.database.getReference("HabitReminderList").child(Firebase.auth.currentUser?.uid!!)
        // addValueEventListener delivers the current data and then every later change. Each call
        // to this method replaces the listener attached by the previous call.
        habitReminderListener?.let { habitReminderRef?.removeEventListener(it) }
        // The reference is stored before the listener is added, so onCleared and the next call
        // always detach from the node the listener was actually added to.
        habitReminderRef = firebaseDatabase
        habitReminderListener = firebaseDatabase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A fresh list is built on every change, so each posted value is the full node
                // rather than a delta.
                val resultList: ArrayList<HabitDetail> = ArrayList()

                for (snapshot1 in snapshot.children) {
                    val habitDetail = HabitDetail()
                    // value is Any?, so toString() on a missing child yields the text "null", not
                    // a Kotlin null; the other string fields behave the same way.
                    habitDetail.dbuniqueid = snapshot1.child("dbuniqueid").value.toString()
                    habitDetail.habitid = snapshot1.child("habitid").value.toString()
                    // Firebase returns integral numbers as Long; a missing or non-integral
                    // habitOrderId makes this cast throw and aborts the whole callback.
                    habitDetail.habitOrderId = snapshot1.child("habitOrderId").value as Long
                    habitDetail.habitname = snapshot1.child("habitname").value.toString()
                    habitDetail.habitcategory = snapshot1.child("habitcategory").value.toString()
                    habitDetail.habitcategoryid = snapshot1.child("habitcategoryid").value.toString()
                    habitDetail.habitgoalunit = snapshot1.child("habitgoalunit").value.toString()
                    habitDetail.habitviewscreenid = snapshot1.child("habitviewscreenid").value.toString()
                    // Firebase returns arrays as lists, so the cast only passes for a list or a
                    // missing child, which gives null.
                    habitDetail.remindertext = snapshot1.child("remindertext").value as ArrayList<String>?
                    habitDetail.habitgoalvalue = snapshot1.child("habitgoalvalue").value.toString()
                    habitDetail.habiticon = snapshot1.child("habiticon").value.toString()
                    habitDetail.habitcolor = snapshot1.child("habitcolor").value.toString()
                    habitDetail.habitsound = snapshot1.child("habitsound").value.toString()
                    habitDetail.repeatcat = snapshot1.child("repeatcat").value.toString()
                    // Stored values are seconds (possibly fractional); convert them to milliseconds
                    val numberofdaystring = snapshot1.child("numberofday").value.toString()
                    // Reset to "" so that a repeatcat matching none of the branches below leaves
                    // the field empty.
                    habitDetail.numberofday = ""
                    // Daily values are copied through unchanged, without the millisecond scaling
                    // the other branches apply.
                    if (habitDetail.repeatcat == "Daily") {
                        habitDetail.numberofday = numberofdaystring
                    } else if (habitDetail.repeatcat == "Monthly") {
                        // Monthly holds several times joined by "$"; each is cut at the decimal
                        // point, multiplied by 1000 and rejoined, e.g. "1700000000.5$1700086400"
                        // becomes "1700000000000$1700086400000".
                        var monthlyData = numberofdaystring.split("$")
                        monthlyData.forEachIndexed { index, s ->
                            if (index != monthlyData.size - 1) {
                                if (s.contains(".")) {
                                    habitDetail.numberofday =
                                        "${habitDetail.numberofday}${s.split(".")[0].toLong() * 1000}$"
                                } else {
                                    habitDetail.numberofday =
                                        "${habitDetail.numberofday}${s.toLong() * 1000}$"
                                }
                            } else {
                                if (s.contains(".")) {
                                    habitDetail.numberofday = "${habitDetail.numberofday}${s.split(".")[0].toLong() * 1000}"
                                } else {
                                    habitDetail.numberofday = "${habitDetail.numberofday}${s.toLong() * 1000}"

                                }
                            }
                        }
                    } else if (habitDetail.repeatcat == "Remind Me Once") {
                        // Here the fraction is dropped by splitting, not scaled, so "1700000000.9"
                        // becomes "1700000000000" rather than 1700000000900.
                        if (numberofdaystring.contains(".")) {
                            habitDetail.numberofday = (numberofdaystring.split(".")[0].toLong() * 1000).toString()
                        } else {
                            habitDetail.numberofday = (numberofdaystring.toLong() * 1000).toString()
                        }
                    }
                    // Also read through toString(), so a missing index is stored as the text
                    // "null".
                    habitDetail.remindtimeindex = snapshot1.child("remindtimeindex").value.toString()
                    // The nullable cast lets a missing alarmon pass as null instead of throwing.
                    habitDetail.alarmon = snapshot1.child("alarmon").value as Boolean?
                    habitDetail.remindtime = snapshot1.child("remindtime").value as Long?
                    habitDetail.remindtime = habitDetail.remindtime?.times(1000)
                    // Copied as text only; no seconds-to-milliseconds scaling is applied to this
                    // identifier.
                    habitDetail.reminderindentifier = snapshot1.child("reminderindentifier").value.toString()
                    val habitcreatedate = snapshot1.child("habitcreatedate").value.toString()
                    if (habitcreatedate.contains(".")) {
                        // Fractional timestamps are seconds, scaled to whole milliseconds, e.g.
                        // "1700000000.123456" or its Double form "1.700000000123456E9" becomes
                        // 1700000000123.
                        habitDetail.habitcreatedate = (habitcreatedate.toDouble() * 1000).toLong()
                    } else {
                        // A missing habitcreatedate reaches this branch as "null", and toLong()
                        // then throws NumberFormatException.
                        habitDetail.habitcreatedate = habitcreatedate.toLong() * 1000
                    }
                    // When there is no habitstatics child the field keeps whatever default
                    // HabitDetail gives it.
                    if (snapshot1.child("habitstatics").exists()) {
                        val habitStatisticsList: ArrayList<HabitStatisticsDetail> = ArrayList()
                        for (snapshot2 in snapshot1.child("habitstatics").children) {
                            var habitStatisticsDetail = HabitStatisticsDetail()
                            // Each statistics entry is keyed by its date, so the key itself
                            // becomes habitstaticcreatedate.
                            habitStatisticsDetail.habitstaticcreatedate = snapshot2.key
                            // Non-null cast: an entry without an integral completion percent makes
                            // this line throw.
                            habitStatisticsDetail.habitcompletionpercent = snapshot2.child("habitcompletionpercent").value as Long
                            habitStatisticsDetail.habithistorytimestamp = snapshot2.child("habithistorytimestamp").value.toString()
                            habitStatisticsDetail.habithistoryvalues = snapshot2.child("habithistoryvalues").value.toString()
                            habitStatisticsList += habitStatisticsDetail
                        }
                        habitDetail.habitstatics = habitStatisticsList
                    }
                    resultList += habitDetail

                }

                habitReminderListData.postValue(resultList)

            }

            // Errors are only logged, so observers keep the last posted list.
            override fun onCancelled(error: DatabaseError) {
                Log.i("res", "firebase error: ${error.message}")

            }

        })
    }


    /**
     * Same flow as getHabitReminderList: replace any earlier listener, then rebuild and post the
     * list on each change.
     */
    fun getTodoGroupList() = viewModelScope.launch(Dispatchers.IO) {
        Log.i("res", "getTodoGroupList")

        // As in the habit loader, !! throws here when no user is signed in, and no listener is
        // attached.
        val firebaseDatabase = Firebase.database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)
        todoGroupListener?.let { todoGroupRef?.removeEventListener(it) }
        todoGroupRef = firebaseDatabase
        todoGroupListener = firebaseDatabase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val resultList: ArrayList<TodoGroup> = ArrayList()

                for (snapshot1 in snapshot.children) {
                    val todoGroup = TodoGroup()
                    todoGroup.groupid = snapshot1.child("groupid").value.toString()
                    // grouporderid and defaultgroup use non-null casts, so a group missing either
                    // field makes the callback throw.
                    todoGroup.grouporderid = snapshot1.child("grouporderid").value as Long
                    todoGroup.groupname = snapshot1.child("groupname").value.toString()
                    todoGroup.groupcolor = snapshot1.child("groupcolor").value.toString()
                    todoGroup.defaultgroup = snapshot1.child("defaultgroup").value as Boolean
                    resultList += todoGroup

                }
                // sortBy is stable: groups with order ids 2, 1, 1 come out as 1, 1, 2 with the two
                // 1s in snapshot order.
                resultList.sortBy { it.grouporderid }
                todoGroupListData.postValue(resultList)

            }

            override fun onCancelled(error: DatabaseError) {
                Log.i("res", "firebase error: ${error.message}")

            }

        })
    }


    fun getTodoList() = viewModelScope.launch(Dispatchers.IO) {
        Log.i("res", "getTodoList")

        val firebaseDatabase = Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
        todoListener?.let { todoRef?.removeEventListener(it) }
        todoRef = firebaseDatabase
        todoListener = firebaseDatabase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val resultList: ArrayList<Todo> = ArrayList()

                for (snapshot1 in snapshot.children) {
                    val todo = Todo()
                    todo.todoid = snapshot1.child("todoid").value.toString()
                    todo.todogroupid = snapshot1.child("todogroupid").value.toString()
                    todo.todonumber = snapshot1.child("todonumber").value as Long
                    todo.todoorderid = snapshot1.child("todoorderid").value as Long
                    todo.todotask = snapshot1.child("todotask").value.toString()
                    // Stored values are seconds (possibly fractional); convert them to milliseconds
                    val tododisplaydate = snapshot1.child("tododisplaydate").value.toString()
                    if (tododisplaydate.contains(".")) {
                        // Scaled like habitcreatedate: "1700000000.5" becomes 1700000000500.
                        todo.tododisplaydate = (tododisplaydate.toDouble() * 1000).toLong()
                    } else {
                        todo.tododisplaydate = tododisplaydate.toLong() * 1000
                    }
                    todo.todocolor = snapshot1.child("todocolor").value.toString()

                    if (snapshot1.child("todoCompleteData").exists()) {
                        val todoCompleteDataList: ArrayList<TodoCompleteData> = ArrayList()
                        for (snapshot2 in snapshot1.child("todoCompleteData").children) {
                            val todoCompleteData = TodoCompleteData()
                            todoCompleteData.todoCompleteDate = snapshot2.key
                            todoCompleteData.todoComplete = snapshot2.child("todoComplete").value as Boolean
                            todoCompleteDataList += todoCompleteData
                        }
                        todo.todoCompleteData = todoCompleteDataList
                    }
                    todo.todopin = snapshot1.child("todopin").value as Boolean
                    todo.todorecurring = snapshot1.child("todorecurring").value as Boolean


                    todo.todorecurringpattern = snapshot1.child("todorecurringpattern").value.toString()
                    val numberofdaystring = snapshot1.child("todorecurringnumberofday").value.toString()
                    todo.todorecurringnumberofday = ""
                    // Same decoding as habit numberofday: Daily is copied unscaled, Monthly items
                    // are truncated and scaled per "$" part, and Remind Me Once is a single
                    // truncated value.
                    if (todo.todorecurringpattern == "Daily") {
                        todo.todorecurringnumberofday = numberofdaystring
                    } else if (todo.todorecurringpattern == "Monthly") {
                        var monthlyData = numberofdaystring.split("$")
                        monthlyData.forEachIndexed { index, s ->
                            if (index != monthlyData.size - 1) {
                                if (s.contains(".")) {
                                    todo.todorecurringnumberofday =
                                        "${todo.todorecurringnumberofday}${s.split(".")[0].toLong() * 1000}$"
                                } else {
                                    todo.todorecurringnumberofday =
                                        "${todo.todorecurringnumberofday}${s.toLong() * 1000}$"
                                }
                            } else {
                                if (s.contains(".")) {
                                    todo.todorecurringnumberofday = "${todo.todorecurringnumberofday}${s.split(".")[0].toLong() * 1000}"
                                } else {
                                    todo.todorecurringnumberofday = "${todo.todorecurringnumberofday}${s.toLong() * 1000}"

                                }
                            }
                        }
                    } else if (todo.todorecurringpattern == "Remind Me Once") {
                        if (numberofdaystring.contains(".")) {
                            todo.todorecurringnumberofday = (numberofdaystring.split(".")[0].toLong() * 1000).toString()
                        } else {
                            todo.todorecurringnumberofday = (numberofdaystring.toLong() * 1000).toString()
                        }
                    }
                    // Read as Long and scaled by 1000 in the next step, e.g. 3600 seconds becomes
                    // 3600000 ms; a missing value throws at the cast.
                    todo.todorecurringtime = snapshot1.child("todorecurringtime").value as Long
                    todo.todorecurringtime = todo.todorecurringtime * 1000
                    todo.todonotify = snapshot1.child("todonotify").value as Boolean
                    val todonotifytime = snapshot1.child("todonotifytime").value.toString()
                    // Handled like the other timestamps: fractional seconds are scaled to whole
                    // milliseconds, and whole seconds are multiplied by 1000.
                    if (todonotifytime.contains(".")) {
                        todo.todonotifytime = (todonotifytime.toDouble() * 1000).toLong()
                    } else {
                        todo.todonotifytime = todonotifytime.toLong() * 1000
                    }
                    val todotimestamptime = snapshot1.child("todotimestamp").value.toString()
                    if (todotimestamptime.contains(".")) {
                        todo.todotimestamp = (todotimestamptime.toDouble() * 1000).toLong()
                    } else {
                        todo.todotimestamp = todotimestamptime.toLong() * 1000
                    }

                    resultList += todo

                }
                resultList.sortBy { it.todoorderid }
                todoListData.postValue(resultList)

            }

            // Errors are only logged, so observers keep the last posted list.
            override fun onCancelled(error: DatabaseError) {
                Log.i("res", "firebase error: ${error.message}")
            }

        })
    }


    /**
     * Unlike the list loaders, get() reads the profile once and leaves no listener, so later
     * profile changes need another call.
     */
    fun getUser() = viewModelScope.launch(Dispatchers.IO) {
        Log.i("res", "getUser")

        // As in the list loaders, !! throws here when no user is signed in, and nothing is posted.
        Firebase.database.getReference("UserList").child(Firebase.auth.currentUser?.uid!!).get().addOnSuccessListener {
            val user = User()
            user.userId = it.child("userId").value.toString()
            user.userName = it.child("userName").value.toString()
            user.userEmail = it.child("userEmail").value.toString()
            // Nullable casts let these three numbers be absent; the string fields become "null"
            // when their child is missing.
            user.userWakeupTime = it.child("userWakeupTime").value as Long?
            user.userHardToFocus = it.child("userHardToFocus").value as Long?
            user.userExpectToAchieve = it.child("userExpectToAchieve").value as Long?
            userData.postValue(user)

        }.addOnFailureListener {
            Log.i("res", "firebase error: ${it.localizedMessage}")
            // Posting an empty User on failure gives observers a value either way, so they must
            // tell a loaded user from a blank one.
            userData.postValue(User())

        }

    }


}
