/*
 * Gathers the app's string keys, time and date patterns, millisecond units and option labels into
 * one singleton object, alongside a single User held in memory. Apart from user, every member is a
 * compile-time const. A caller has to use the same constant on both the writing and the reading
 * side. Changing a value therefore makes anything saved under the old string unreachable.
 */
package com.app.productive.util

import com.app.productive.model.User

object Constant {

    /**
     * Bare lowercase id key. It is a different string from dbuniqueid, DB_UNIQUE_ID and the other
     * id keys, so they cannot be used in place of one another.
     */
    const val id="id"

    /**
     * The Mode key and the delete-habit value use the spaced plain-text style, unlike the
     * lowercase keys further down.
     */
    const val MODE = "Mode"
    const val DELETE_HABIT = "Delete Habit"

    /**
     * Each action value begins with a dot, so it reads as a suffix rather than a full name. A
     * sender and its receiver match only if both build the action from the same constant.
     */
    const val HABIT_SUMMARY_REMINDER_ACTION_FIRED = ".HABIT_SUMMARY_REMINDER_ACTION_FIRED"
    const val HABIT_UPCOMING_REMINDER_ACTION_FIRED = ".HABIT_UPCOMING_REMINDER_ACTION_FIRED"
    const val HABIT_REMINDER_ACTION_FIRED = ".HABIT_REMINDER_ACTION_FIRED"
    const val MEDICINE_REMINDER_ACTION_FIRED = ".MEDICINE_REMINDER_ACTION_FIRED"
    const val TODO_REMINDER_ACTION_FIRED = ".TODO_REMINDER_ACTION_FIRED"
    const val TODO_NOTIFY_ACTION_FIRED = ".TODO_NOTIFY_ACTION_FIRED"

    /**
     * Links to the legal pages. The privacy one is a bare site root, not a path beneath it.
     */
    const val TERMSANDCONDITION: String = "https://habit-tracker.example/terms-of-use/"
    const val PRIVACYPOLICY: String = "https://habit-tracker.example"


    /**
     * In the standard pattern letters, hh is the 1–12 hour and a is the AM/PM marker, so 14:05
     * formats as 02:05 PM. HH gives 14:05 unchanged.
     */
    const val sdf12Hour = "hh:mm a"
    const val sdf24Hour = "HH:mm"
    /**
     * MMM is the short month name, dd a zero-padded day and ccc a stand-alone short weekday name.
     * The single M in dateFormat6 is an unpadded month number, so month seven prints as 7, not 07.
     */
    const val dateFormat1 = "MMM-yyyy"
    const val dateFormat2 = "MMM dd"
    const val dateFormat3 = "dd ccc"
    const val dateFormat4 = "dd-MMM-yyyy"
    const val dateFormat6 = "dd-M-yyyy hh:mm a"
    const val dateFormat7 = "dd MMM yyyy"
    const val dateFormat8 = "dd MMM, yyyy"

    /**
     * Plain labels rather than keys. Comparisons against them must match the exact text, spaces
     * included.
     */
    const val ASCENDING_ORDER = "Ascending Order"
    const val DESCENDING_ORDER = "Descending Order"
    const val DAY = "Day"
    /**
     * Millisecond units: oneMinutes is 60 × 1000 = 60000. The L suffix makes both values Long, so
     * oneMinutes * 60 * 24 * 30 = 2592000000 stays correct beyond Int's limit of 2147483647.
     */
    const val oneSeconds = 1000L
    const val oneMinutes = 60 * 1000L

    /**
     * The only mutable member, shared by everything in the process. Any caller can replace it. It
     * lives only in memory, so it falls back to a fresh User() whenever the process restarts.
     */
    var user: User = User()

    /**
     * Keys whose value repeats their own name. dbuniqueid and DB_UNIQUE_ID are distinct strings,
     * so a value written under one is never found under the other.
     */
    const val userId="userId"
    const val dbuniqueid="dbuniqueid"
    const val userName="userName"
    const val userEmail="userEmail"
    const val userWakeupTime="userWakeupTime"
    const val userExpectToAchieve="userExpectToAchieve"
    const val userHardToFocus="userHardToFocus"

    /**
     * Keys in the spaced title-case style. HABIT_LIST ("Habit List") and the later HabitList
     * ("HabitList") are different strings and must not be swapped.
     */
    const val HABIT_LIST: String = "Habit List"
    const val HABIT_ID: String = "Habit Id"
    const val HABIT_ID_LIST: String = "Habit Id List"
    const val HABIT_INSERT_MODEL: String = "Habit Insert Model"
    const val HABIT_DETAIL: String = "Habit Detail"
    const val HABIT_ACTIVITY_TYPE: String = "Habit Activity Type"

    const val GUEST_CONVERTED: String = "Guest Converted"
    const val DB_UNIQUE_ID: String = "Db Unique Id"

    /**
     * In the SHAREDPREFERENCE_ group, each value is the constant's name written out with spaces.
     * As a result, none of these keys collide with one another.
     */
    const val SHAREDPREFERENCE_INTRO_PENDING: String = "SharedPreference Intro Pending"
    const val SHAREDPREFERENCE_INITIAL_PENDING: String = "SharedPreference Initial Pending"
    const val SHAREDPREFERENCE_DEFAULT_HOUR: String = "SharedPreference Default Hour"
    const val SHAREDPREFERENCE_DEFAULT_MINUTE: String = "SharedPreference Default Minute"

    const val SHAREDPREFERENCE_HABIT_ALARM_PENDING = "SharedPreference Habit Alarm Pending"
    const val SHAREDPREFERENCE_TODO_ALARM_PENDING = "SharedPreference Todo Alarm Pending"
    /**
     * A lowercase key set apart from the prefixed style around it. Lookups must use exactly this
     * spelling.
     */
    const val alarmon = "alarmon"

    const val SHAREDPREFERENCE_REVIEW_PENDING: String = "SharedPreference Review Pending"

    const val SHAREDPREFERENCE_TODO_SPOTVIEW_PENDING: String = "SharedPreference Todo SpotView Pending"
    const val SHAREDPREFERENCE_HABIT_SPOTVIEW_PENDING: String = "SharedPreference Habit SpotView Pending"

    const val SHAREDPREFERENCE_HABIT_FIRST_SPOTVIEW_PENDING: String = "SharedPreference Habit First SpotView Pending"
    const val SHAREDPREFERENCE_TODO_FIRST_SPOTVIEW_PENDING: String = "SharedPreference Todo First SpotView Pending"

    const val SHAREDPREFERENCE_HABIT_CUSTOM_SPOTVIEW_PENDING: String = "SharedPreference Habit Custom SpotView Pending"
    const val SHAREDPREFERENCE_HABIT_SORT_SPOTVIEW_PENDING: String = "SharedPreference Habit Sort SpotView Pending"


    const val SHAREDPREFERENCE_HABIT_SORT_TYPE: String = "SharedPreference Habit Sort Type"
    const val SHAREDPREFERENCE_HABIT_BY_NAME_SORT: String = "SharedPreference Habit By Name Sort"
    const val SHAREDPREFERENCE_HABIT_MANUAL_SORT: String = "SharedPreference Habit Manual Sort"

    const val SHAREDPREFERENCE_HABIT_DAILY_SUMMARY: String = "SharedPreference Habit Daily Summary"
    const val SHAREDPREFERENCE_HABIT_UPCOMING: String = "SharedPreference Habit Upcoming"
    const val SHAREDPREFERENCE_HABIT_UPCOMING_MINUTE: String = "SharedPreference Habit Upcoming Minute"

    /**
     * Unlike the names around them, these two values carry no SharedPreference prefix. They read
     * as choice labels rather than setting names.
     */
    const val SHAREDPREFERENCE_TODO_SORT_BY_ALPHABETICAL: String = "by Alphabetical Order"
    const val SHAREDPREFERENCE_TODO_SORT_BY_MODIFIED: String = "by Modified"


    const val SHAREDPREFERENCE_TODO_SORT_TYPE: String = "SharedPreference Todo Sort Type"
    const val SHAREDPREFERENCE_TODO_SORT_ORDER: String = "SharedPreference Todo Sort Order"
    const val SHAREDPREFERENCE_TODO_SORT_CRITERIA: String = "SharedPreference Todo Sort Criteria"

    const val SHAREDPREFERENCE_TODO_MANUAL_SORT: String = "SharedPreference Todo Manual Sort"

    const val SHAREDPREFERENCE_TODO_AUTOMATIC_SORT: String = "SharedPreference Todo Automatic Sort"
    const val SHAREDPREFERENCE_TODO_SHOW_COUNT_ON_GROUP: String = "SharedPreference Todo Show Count on Group"
    const val SHAREDPREFERENCE_TODO_GROUP_DONE_ENABLE: String = "SharedPreference Todo Group Done Enable"
    const val SHAREDPREFERENCE_TODO_GROUP_ALL_ENABLE: String = "SharedPreference Todo Group All Enable"
    const val SHAREDPREFERENCE_TODO_SHOW_GROUPS: String = "SharedPreference Todo Show Groups"
    const val SHAREDPREFERENCE_TODO_SHOW_PIN_TIP: String = "SharedPreference Todo Show Pin Tip"

    /**
     * From here down, most keys are lowercase field names whose value repeats the name. Several
     * pairs differ only in case, such as habitColor and habitcolor, or reminderText and
     * remindertext. Because matching is case-sensitive, each pair is two separate keys.
     */
    const val categorySubtitle: String = "categorySubtitle"
    const val icon: String = "icon"
    const val defaultGoal: String = "defaultGoal"
    const val defaultUnit: String = "defaultUnit"
    const val defaultColor: String = "defaultColor"
    const val activityVisible: String = "activityVisible"
    const val todocolor: String = "todocolor"
    const val habitVisible: String = "habitVisible"
    const val paidHabit: String = "paidHabit"
    const val habitColor: String = "habitColor"
    const val groupcolor: String = "groupcolor"
    const val numberofday: String = "numberofday"
    const val defaultgroup: String = "defaultgroup"

    const val todorecurringpattern: String = "todorecurringpattern"
    const val todorecurringnumberofday: String = "todorecurringnumberofday"
    const val todorecurringtime: String = "todorecurringtime"
    const val repeatcat: String = "repeatcat"

    const val category: String = "category"
    const val name: String = "name"
    const val TodoList: String = "TodoList"
    const val UserList: String = "UserList"

    const val habiticon: String = "habiticon"
    const val habitOrderId: String = "habitOrderId"
    const val reminderText: String = "reminderText"
    const val habitsound: String = "habitsound"
    const val groupid: String = "groupid"
    const val groupname: String = "groupname"
    const val grouporderid: String = "grouporderid"

    const val habithistorytimestamp: String = "habithistorytimestamp"
    const val habithistoryvalues: String = "habithistoryvalues"
    const val habitstaticcreatedate: String = "habitstaticcreatedate"
    const val habitcompletionpercent: String = "habitcompletionpercent"
    const val habitstatics: String = "habitstatics"

    const val habitgoalvalue: String = "habitgoalvalue"
    const val habitgoalunit: String = "habitgoalunit"

    const val habitcreatedate: String = "habitcreatedate"
    const val habitviewscreenid: String = "habitviewscreenid"
    const val habitcategory: String = "habitcategory"
    const val habitcategoryid: String = "habitcategoryid"
    const val habitid: String = "habitid"
    const val habitname: String = "habitname"
    const val habitcolor: String = "habitcolor"

    const val todoid: String = "todoid"
    const val todotask: String = "todotask"
    const val todotimestamp: String = "todotimestamp"
    const val tododisplaydate: String = "tododisplaydate"
    const val todogroupid: String = "todogroupid"
    const val todonumber: String = "todonumber"
    const val todopin: String = "todopin"
    const val todoorderid: String = "todoorderid"
    const val todorecurring: String = "todorecurring"
    const val todonotify: String = "todonotify"
    const val todonotifytime: String = "todonotifytime"

    const val TodoGroupList = "TodoGroupList"
    const val todoComplete: String = "todoComplete"
    const val todoCompleteData: String = "todoCompleteData"
    const val todoCompleteDate: String = "todoCompleteDate"

    /**
     * These list keys keep their mixed case in the value, so a lookup written in lowercase will
     * not find them.
     */
    const val MedicineList: String = "MedicineList"
    const val HabitList: String = "HabitList"
    const val HabitReminderList: String = "HabitReminderList"

    const val MEDICINE_ID: String = "Medicine Id"
    const val TODO_ID: String = "Todo Id"

    const val TypeOfActivity: String = "TypeOfActivity"

    const val TODO_INSERT_MODEL: String = "Todo Insert Model"
    const val TODO_LIST: String = "Todo List"

    /**
     * FREQUENCY_TYPE is a key, while Daily, Monthly and Remind Me Once are value labels beside it.
     * The last one only matches with its spaces and capitals exactly as written.
     */
    const val FREQUENCY_TYPE: String = "Frequency Type"
    const val FREQUENCY_DAILY: String = "Daily"
    const val FREQUENCY_MONTHLY: String = "Monthly"
    const val FREQUENCY_REMIND_ONCE: String = "Remind Me Once"

    /**
     * Keys for the details of each frequency choice, one per kind, plus a flag for whether the
     * frequency was clicked.
     */
    const val FREQUENCY_DAILY_DOW: String = "Frequency Daily DOW"
    const val FREQUENCY_REMIND_ONCE_DATE: String = "Frequency Remind Once Date"
    const val FREQUENCY_MONTHLY_DATES: String = "Frequency Monthly Dates"
    const val FREQUENCY_CLICKED: String = "Frequency Clicked"

    const val medicineid="medicineid"
    const val medicinename: String = "medicinename"
    const val medicinetime: String = "medicinetime"
    const val medicinenumber: String = "medicinenumber"
    const val medicinestrength: String = "medicinestrength"
    const val medicineschedulepattern: String = "medicineschedulepattern"
    const val medicineschedulenumberofday: String = "medicineschedulenumberofday"
    const val medicinecount: String = "medicinecount"


    const val screenType: String = "screenType"
    const val reminderTimes: String = "reminderTimes"
    const val remindtime: String = "remindtime"
    const val remindtimeindex: String = "remindtimeindex"
    const val reminderindentifier: String = "reminderindentifier"
    const val remindertext: String = "remindertext"
    const val orderId: String = "orderId"
    const val notificationType: String = "notificationType"

    // Remote config keys
    const val REMOTE_CONFIG_ph_showDefaultReview_config8957 = "ph_8957"
    /**
     * Each constant's name repeats the digits of its key. If one is changed without the other, the
     * name no longer describes the key.
     */
    const val REMOTE_CONFIG_ph_showAds_config8958 = "ph_8958"


}
