package com.app.productive.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitInsert
import com.app.productive.model.MedicineInsert
import com.app.productive.model.Todo
import com.app.productive.model.TodoInsert
import com.app.productive.receiver.ReminderAlarmReceiver
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone

/**
 * Sets and cancels the reminder alarms that ReminderAlarmReceiver handles. Each set* call arms
 * only the next occurrence after now; the receiver calls it again when the alarm fires.
 * Times come in milliseconds: only the time of day of remindtime, todorecurringtime and
 * medicinetime counts.
 */
class ReminderUtils private constructor() {

    /**
     * Every member is reached through the one instance or the static helpers below.
     */
    companion object {
        /**
         * The receiver matches actions on this prefix, not on the source package.
         */
        private const val ACTION_PREFIX = "com.cookie.productive"

        /**
         * The summary lists the habits due today, so it fires in the morning.
         */
        const val DAILY_SUMMARY_HOUR = 8
        const val DAILY_SUMMARY_MINUTE = 0

        /**
         * The property getter is renamed on the JVM so that it does not clash with
         * getRemindUtils(); both forms reach the same instance.
         */
        @get:JvmName("remindUtilsInstance")
        val remindUtils: ReminderUtils by lazy { ReminderUtils() }

        /**
         * This is the same lazy instance as remindUtils, under its Java-style name.
         */
        fun getRemindUtils(): ReminderUtils = remindUtils

        /**
         * The first time after [now] at which [pattern] falls, at the hour and minute of
         * [timeOfDay], or null if there is none.
         * - "Daily": [days] holds weekday digits 1 (Sunday) to 7, e.g. "1$2$7"; no digit means
         *   every day.
         * - "Monthly": [days] holds "$"-joined millis, of which only the day of month counts.
         * - "Remind Me Once": [days] holds the millis of one date.
         */
        fun nextOccurrence(
            pattern: String,
            days: String?,
            timeOfDay: Long,
            now: Long,
            timeZone: TimeZone = TimeZone.getDefault()
        ): Long? {
            // Only the hour and minute of timeOfDay are used. Its date and seconds are dropped.
            val time = Calendar.getInstance(timeZone)
            time.timeInMillis = timeOfDay
            val candidate = Calendar.getInstance(timeZone)
            candidate.timeInMillis = now
            // The first candidate is today at that time. With now at 09:30 and a time of 09:00,
            // today is not after now, so the search moves on to tomorrow.
            candidate[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
            candidate[Calendar.MINUTE] = time[Calendar.MINUTE]
            candidate[Calendar.SECOND] = 0
            candidate[Calendar.MILLISECOND] = 0

            when (pattern) {
                Constant.FREQUENCY_DAILY -> {
                    // Anything but the digits 1 to 7 is dropped, so "1$2$7" gives {1, 2, 7}.
                    // Calendar counts Sunday as 1.
                    val weekDays = days.orEmpty().filter { it in '1'..'7' }.map { it - '0' }.toSet()
                    // There are eight tries: today plus seven days. That reaches every weekday
                    // even when today's time has passed.
                    for (i in 0..7) {
                        if (candidate.timeInMillis > now &&
                            (weekDays.isEmpty() || candidate[Calendar.DAY_OF_WEEK] in weekDays)
                        ) {
                            return candidate.timeInMillis
                        }
                        candidate.add(Calendar.DAY_OF_MONTH, 1)
                        candidate[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
                        candidate[Calendar.MINUTE] = time[Calendar.MINUTE]
                    }
                }
                Constant.FREQUENCY_MONTHLY -> {
                    val dayCal = Calendar.getInstance(timeZone)
                    // Parts that are not numbers, including empty ones, are skipped. Text with no
                    // number leaves the set empty.
                    val monthDays = days.orEmpty().split("$").mapNotNull { it.toLongOrNull() }.map {
                        // The day of month is read in timeZone, so a value near midnight can name
                        // a different day in another zone.
                        dayCal.timeInMillis = it
                        dayCal[Calendar.DAY_OF_MONTH]
                    }.toSet()
                    // With no usable day there is no occurrence. The setters then cancel the
                    // alarm.
                    if (monthDays.isEmpty()) return null
                    // Day 31 alone can be up to two months away.
                    for (i in 0..62) {
                        if (candidate.timeInMillis > now && candidate[Calendar.DAY_OF_MONTH] in monthDays) {
                            return candidate.timeInMillis
                        }
                        candidate.add(Calendar.DAY_OF_MONTH, 1)
                        candidate[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
                        candidate[Calendar.MINUTE] = time[Calendar.MINUTE]
                    }
                }
                Constant.FREQUENCY_REMIND_ONCE -> {
                    // The whole of days must be one number. "$"-joined text gives null. The date
                    // comes from days and the time from timeOfDay.
                    candidate.timeInMillis = days?.toLongOrNull() ?: return null
                    candidate[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
                    candidate[Calendar.MINUTE] = time[Calendar.MINUTE]
                    candidate[Calendar.SECOND] = 0
                    candidate[Calendar.MILLISECOND] = 0
                    if (candidate.timeInMillis > now) return candidate.timeInMillis
                }
            }
            // An unknown pattern, a date already past, or no match within the loop all give null.
            return null
        }
    }

    /**
     * One kind per receiver action; the action and the model id pick the PendingIntent, so
     * cancel finds the alarm that set made.
     */
    private enum class Kind(val action: String) {
        /**
         * The enum name is part of the request code. Renaming an entry leaves alarms set under the
         * old name unreachable by cancel.
         */
        HABIT(Constant.HABIT_REMINDER_ACTION_FIRED),
        HABIT_UPCOMING(Constant.HABIT_UPCOMING_REMINDER_ACTION_FIRED),
        HABIT_SUMMARY(Constant.HABIT_SUMMARY_REMINDER_ACTION_FIRED),
        TODO_REMINDER(Constant.TODO_REMINDER_ACTION_FIRED),
        TODO_NOTIFY(Constant.TODO_NOTIFY_ACTION_FIRED),
        MEDICINE(Constant.MEDICINE_REMINDER_ACTION_FIRED)
    }

    fun setHabitReminder(context: Context, habitInsert: HabitInsert) {
        val remindTime = habitInsert.remindtime
        // A null alarmon counts as on. Without a remindtime there is nothing to arm.
        val next = if (habitInsert.alarmon != false && remindTime != null) {
            nextOccurrence(habitInsert.repeatcat, habitInsert.numberofday, remindTime, System.currentTimeMillis())
        } else null
        // A stale alarm is cancelled rather than left to fire on old settings.
        if (next == null) {
            cancelAlarm(context, Kind.HABIT, habitInsert.dbuniqueid)
            return
        }
        setAlarm(context, Kind.HABIT, habitInsert.dbuniqueid, next) {
            putExtra(Constant.DB_UNIQUE_ID, habitInsert.dbuniqueid)
            putExtra(Constant.HABIT_INSERT_MODEL, Gson().toJson(habitInsert))
        }
    }

    /**
     * Fires the lead time (5, 10, 15 or 20 minutes, default 5) before the habit, only while the
     * upcoming smart alert is on; otherwise the alarm is cancelled.
     */
    fun setUpcomingHabitReminder(context: Context, habitInsert: HabitInsert) {
        val appPreference = AppPreference.getInstance(context)
        // Missing preferences count as off, and the lead counts as 5 minutes.
        val enabled = appPreference?.readInt(Constant.SHAREDPREFERENCE_HABIT_UPCOMING, 0) == 1
        val lead = (appPreference?.readInt(Constant.SHAREDPREFERENCE_HABIT_UPCOMING_MINUTE, 5) ?: 5) *
                Constant.oneMinutes
        val remindTime = habitInsert.remindtime
        val now = System.currentTimeMillis()
        val next = if (enabled && habitInsert.alarmon != false && remindTime != null) {
            // The search starts at now + lead so that next - lead is still ahead. With a time of
            // 09:00, a lead of 10 min and now at 08:55, it picks tomorrow 09:00 and fires at
            // 08:50.
            nextOccurrence(habitInsert.repeatcat, habitInsert.numberofday, remindTime, now + lead)
        } else null
        if (next == null) {
            cancelAlarm(context, Kind.HABIT_UPCOMING, habitInsert.dbuniqueid)
            return
        }
        setAlarm(context, Kind.HABIT_UPCOMING, habitInsert.dbuniqueid, next - lead) {
            putExtra(Constant.DB_UNIQUE_ID, habitInsert.dbuniqueid)
            putExtra(Constant.HABIT_INSERT_MODEL, Gson().toJson(habitInsert))
        }
    }

    /**
     * Arms the daily summary while its preference is on, and cancels it when it is off.
     */
    fun setDailySummaryReminder(context: Context) {
        val enabled = AppPreference.getInstance(context)
            ?.readInt(Constant.SHAREDPREFERENCE_HABIT_DAILY_SUMMARY, 0) == 1
        if (!enabled) {
            // There is one summary alarm, so it uses the empty id, both here and when set.
            cancelAlarm(context, Kind.HABIT_SUMMARY, "")
            return
        }
        // The date and seconds do not matter, because nextOccurrence keeps only 08:00. With no
        // weekday digits, it picks the next 08:00 after now.
        val time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = DAILY_SUMMARY_HOUR
        time[Calendar.MINUTE] = DAILY_SUMMARY_MINUTE
        val next = nextOccurrence(Constant.FREQUENCY_DAILY, "", time.timeInMillis, System.currentTimeMillis())
            ?: return
        setAlarm(context, Kind.HABIT_SUMMARY, "", next) {}
    }

    /**
     * A one-shot alarm at todonotifytime while todonotify is on and the time is still ahead.
     */
    fun setTodoNotify(context: Context, todoInsert: TodoInsert) {
        // A time already past is cancelled, not fired late.
        if (!todoInsert.todonotify || todoInsert.todonotifytime <= System.currentTimeMillis()) {
            cancelAlarm(context, Kind.TODO_NOTIFY, todoInsert.todoid)
            return
        }
        setAlarm(context, Kind.TODO_NOTIFY, todoInsert.todoid, todoInsert.todonotifytime) {
            putExtra(Constant.TODO_ID, todoInsert.todoid)
            putExtra(Constant.TODO_INSERT_MODEL, Gson().toJson(todoInsert))
        }
    }

    fun setTodoReminder(context: Context, todoInsert: TodoInsert) {
        val next = if (todoInsert.todorecurring) {
            nextOccurrence(
                todoInsert.todorecurringpattern,
                todoInsert.todorecurringnumberofday,
                todoInsert.todorecurringtime,
                System.currentTimeMillis()
            )
        } else null
        if (next == null) {
            cancelAlarm(context, Kind.TODO_REMINDER, todoInsert.todoid)
            return
        }
        setAlarm(context, Kind.TODO_REMINDER, todoInsert.todoid, next) {
            putExtra(Constant.TODO_ID, todoInsert.todoid)
            putExtra(Constant.TODO_INSERT_MODEL, Gson().toJson(todoInsert))
        }
    }

    /**
     * The receiver reads the medicine back from the database, so only its id travels.
     */
    fun setMedicineReminder(context: Context, medicineInsert: MedicineInsert) {
        val next = nextMedicineReminder(medicineInsert)
        if (next == null) {
            cancelAlarm(context, Kind.MEDICINE, medicineInsert.medicineid)
            return
        }
        setAlarm(context, Kind.MEDICINE, medicineInsert.medicineid, next) {
            putExtra(Constant.MEDICINE_ID, medicineInsert.medicineid)
        }
    }

    fun cancelHabitReminder(context: Context, habitDetail: HabitDetail) {
        cancelAlarm(context, Kind.HABIT, habitDetail.dbuniqueid)
        cancelAlarm(context, Kind.HABIT_UPCOMING, habitDetail.dbuniqueid)
    }

    fun cancelTodoAlarm(context: Context, todo: Todo) {
        cancelAlarm(context, Kind.TODO_NOTIFY, todo.todoid)
        cancelAlarm(context, Kind.TODO_REMINDER, todo.todoid)
    }

    /**
     * The next dose as "dd-M-yyyy hh:mm a", or an empty string when none is ahead.
     */
    fun getMedicineNextReminder(medicineInsert: MedicineInsert): String {
        // An empty string means no dose is ahead.
        val next = nextMedicineReminder(medicineInsert) ?: return ""
        val cal = Calendar.getInstance()
        cal.timeInMillis = next
        return Utils.getMedicineNextReminderDateFromCal(cal)
    }

    private fun nextMedicineReminder(medicineInsert: MedicineInsert): Long? =
        nextOccurrence(
            medicineInsert.medicineschedulepattern,
            medicineInsert.medicineschedulenumberofday,
            medicineInsert.medicinetime,
            System.currentTimeMillis()
        )

    private fun pendingIntent(context: Context, kind: Kind, id: String, flags: Int, extras: Intent.() -> Unit): PendingIntent? {
        val intent = Intent(context, ReminderAlarmReceiver::class.java)
            .setAction(ACTION_PREFIX + kind.action)
            .apply(extras)
        // The same kind and id always give the same action and request code, and that match is how
        // cancelAlarm finds the alarm. Extras play no part in it. FLAG_IMMUTABLE is required from
        // Android S.
        return PendingIntent.getBroadcast(context, (kind.name + id).hashCode(), intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Exact while the app may set exact alarms, otherwise inexact; both fire in Doze.
     */
    private fun setAlarm(context: Context, kind: Kind, id: String, triggerAt: Long, extras: Intent.() -> Unit) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_UPDATE_CURRENT puts the latest model into the existing PendingIntent. Setting again
        // replaces the earlier alarm instead of adding one.
        val pendingIntent = pendingIntent(context, kind, id, PendingIntent.FLAG_UPDATE_CURRENT, extras)!!
        // canScheduleExactAlarms exists only from S. Below S, exact alarms need no grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
        Log.i("res", "alarm set ${kind.name} $id at $triggerAt")
    }

    private fun cancelAlarm(context: Context, kind: Kind, id: String) {
        // With FLAG_NO_CREATE, no PendingIntent means no alarm to cancel, and none is made just to
        // cancel it.
        val pendingIntent = pendingIntent(context, kind, id, PendingIntent.FLAG_NO_CREATE) {} ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // The PendingIntent itself is also cancelled, so later NO_CREATE lookups find nothing.
        pendingIntent.cancel()
        Log.i("res", "alarm cancelled ${kind.name} $id")
    }
}
