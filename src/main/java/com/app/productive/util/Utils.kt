/*
 * Stateless helpers for a habit, reminder and to-do app: they convert between epoch millis,
 * java.util.Calendar, CalendarDay and display strings, compare habit creation times with selected
 * days, check connectivity before running a callback, and build lookup tables of icons, colors,
 * sounds, month and weekday names. Every call builds its own Calendar, SimpleDateFormat or list,
 * so no state is shared between calls or threads. CalendarDay months are treated as 1-based
 * throughout, so each hop to or from Calendar.MONTH adds or subtracts one. The "dd-MMM-yyyy"
 * strings made by getCalenderDayToStringDate have the layout that getStingDateToCalendarDay reads
 * back by character position. Times are read in the device's default time zone.
 */
package com.app.productive.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.model.Icon
import com.app.productive.model.Sound
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Kotlin object, so there is one shared instance, and callers use Utils.method() with nothing to
 * construct first.
 */
object Utils {
    /**
     * Produces day and month without zero padding, then a 12-hour clock with an English AM/PM
     * marker, taken from the instant held in cal.
     */
    fun getMedicineNextReminderDateFromCal(cal: Calendar): String {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state, and
        // sharing one across threads could garble the output.
        val sdf = SimpleDateFormat("dd-M-yyyy hh:mm a", Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    /**
     * Returns "Today" when millis falls on the current calendar day, otherwise a "dd MMM, yyyy"
     * label, for example "05 Mar, " followed by the year.
     */
    fun getTodoLabelDateFromMillis(millis: Long): String {

        // A zero timestamp is treated as unset and gets a fixed label, so the epoch instant is
        // never formatted.
        if (millis == 0L) {
            return "01 Jan,2020"
        } else {

            val todayCal = Calendar.getInstance()
            val cal = Calendar.getInstance(Locale.ENGLISH)
            cal.timeInMillis = millis

            // Comparing both year and day of year matches any time on the same local day, for
            // instance 00:05 and 23:50. Day of year alone would also match the same day in another
            // year.
            if (cal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR)
            ) {
                return "Today"
            } else {
                val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
                return sdf.format(cal.time)
            }
        }
    }

    /**
     * Reads the string by fixed character positions: day at 0–1, month abbreviation at 3–5 and
     * year from index 7 on. This matches the "dd-MMM-yyyy" output of getCalenderDayToStringDate,
     * for example "05-Mar-" plus a four-digit year.
     */
    fun getStingDateToCalendarDay(date: String): CalendarDay {
        val year = date.substring(7)
        // Throws NumberFormatException if anything other than digits follows index 7, for example
        // the space in the "dd MMM, yyyy" labels.
        val y = Integer.parseInt(year)

        val month = date.substring(3, 6)
        // Gives a 1-based month, matching CalendarDay's months. An unrecognised or lowercase
        // abbreviation gives 0.
        val m: Int = getMonth(month)

        val dayOfMonth = date.substring(0, 2)
        val d = Integer.parseInt(dayOfMonth)

        return CalendarDay.from(y, m, d)
    }

    /**
     * Maps English three-letter abbreviations, with exact case, to 1–12, so "Mar" gives 3.
     */
    fun getMonth(month: String): Int {
        when (month) {
            "Jan" -> return 1
            "Feb" -> return 2
            "Mar" -> return 3
            "Apr" -> return 4
            "May" -> return 5
            "Jun" -> return 6
            "Jul" -> return 7
            "Aug" -> return 8
            "Sep" -> return 9
            "Oct" -> return 10
            "Nov" -> return 11
            "Dec" -> return 12
        }
        // Falls through to 0 for any other text, including "mar" or "March".
        return 0
    }

    /*
    Habit Utility
     */

    //number of days from the day before creation until the end of today
    fun habitCreatedDays(millis: Long): Long {
        // The creation instant is moved back one day so that the creation day itself is counted.
        val createdCal = Calendar.getInstance()
        createdCal.timeInMillis = millis
        createdCal.add(Calendar.DAY_OF_MONTH, -1)
        val todayCal = Calendar.getInstance()
        // Moves now to 23:59 of today, keeping the current seconds, so every moment of today gives
        // the same count.
        todayCal[Calendar.HOUR_OF_DAY] = todayCal.getActualMaximum(Calendar.HOUR_OF_DAY)
        todayCal[Calendar.MINUTE] = todayCal.getActualMaximum(Calendar.MINUTE)
        // toDays truncates. Created today at 10:00: from yesterday 10:00 to today 23:59 is about
        // 38 hours, which gives 1. Created yesterday at 10:00 gives 2.
        return TimeUnit.MILLISECONDS.toDays(todayCal.timeInMillis - createdCal.timeInMillis)
    }

    //check Habit created On selected Month
    fun isHabitCreatedBeforeThisMonth(month: Int, millis: Long, year: Int = Calendar.getInstance()[Calendar.YEAR]): Boolean {
        // month is a 0-based Calendar.MONTH value, so 1 means February, not January.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The day of month is set to the first before MONTH is set, so the month cannot roll over
        // before the next line reads its maximum.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        // Moves to the last day of the chosen month. For February in a non-leap year this is the
        // 28th.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Hour and minute go to 23:59, so a creation time at any point of that last day still
        // falls inside the month.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
        // True when the habit was created on or before the month's last day, so a habit created in
        // a later month gives false.
        return isHabitCreatedBefore(millis, calendar.timeInMillis)
    }

    //check Habit is created before the selected day
    fun isHabitCreatedBefore(millis: Long, date: CalendarDay): Boolean {
        // Both sides are compared as whole days, so the time of creation is ignored.
        val calendarDay = getCalenderDayFromMillis(millis)
        // The equality check makes the creation day itself count, because isAfter alone would be
        // false for the same day.
        return if (date == calendarDay) {
            true
        } else date.isAfter(calendarDay)
    }

    /**
     * Same rule as the CalendarDay overload: both instants become local calendar days, and
     * milli2's day must equal or follow the creation day.
     */
    fun isHabitCreatedBefore(millis: Long, milli2: Long): Boolean {
        val calendarDay = getCalenderDayFromMillis(millis)
        val calendarDay2 = getCalenderDayFromMillis(milli2)
        return if (calendarDay2 == calendarDay) {
            true
        } else calendarDay2.isAfter(calendarDay)
    }


    //check date is today or previous day
    fun isSelectedDateBefore(date: CalendarDay): Boolean {
        // Today counts as "before", so the result is true for today and any earlier day, and false
        // for future days.
        return if (date == CalendarDay.today()) {
            true
        } else date.isBefore(CalendarDay.today())
    }

    //get String date from CalendarDay
    fun getCalenderDayToStringDate(date: CalendarDay): String {
        // Only the date fields are replaced. The time of day stays at now, which does not matter
        // because only the date is formatted.
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar[Calendar.DAY_OF_MONTH] = date.day
        // CalendarDay months are 1-based and Calendar.MONTH is 0-based, hence the minus one.
        calendar[Calendar.MONTH] = date.month - 1
        calendar[Calendar.YEAR] = date.year
        // Produces text like "05-Mar-" plus the year, which getStingDateToCalendarDay can parse
        // back.
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        return sdf.format(calendar.time)
    }

    fun getCalenderDateToStringDate(cal: Calendar): String {
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    //get String date from Calender
    fun getCalenderDateToStringDate1(cal: Calendar): String {
        // "EEE" is the short weekday, e.g. "05 Mon" (the JVM's SimpleDateFormat has no "ccc").
        val sdf = SimpleDateFormat("dd EEE", Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    /**
     * Formats as a month abbreviation and a zero-padded day, for example "Mar 05", in the default
     * time zone.
     */
    fun getMillisToStringDate2(milli: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = milli
        val sdf = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    fun getCalenderDateToStringDate2(cal: Calendar): String {
        // Month abbreviation and year only, so every day of a month gives the same label.
        val sdf = SimpleDateFormat("MMM-yyyy", Locale.ENGLISH)
        return sdf.format(cal.time)
    }

    //change Millis to Seconds
    fun changeMillisToSeconds(millis: Long): Int {
        // Integer division truncates toward zero, so 1999 ms gives 0 and 2500 ms gives 2. Second
        // counts above Int.MAX_VALUE wrap when narrowed.
        return (millis / 1000).toInt()
    }

    //get Millis Of CalenderDay
    fun getMillisOfCalenderDay(calendarDay: CalendarDay): Long {
        // Starts from now, so the result keeps the current time of day rather than midnight, and
        // two calls for the same day return different millis.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = calendarDay.year
        // Converts the 1-based CalendarDay month to Calendar's 0-based field.
        calendar[Calendar.MONTH] = calendarDay.month - 1
        calendar[Calendar.DAY_OF_MONTH] = calendarDay.day
        return calendar.timeInMillis
    }

    //get Millis To CalenderDay
    fun getCalenderDayFromMillis(millis: Long): CalendarDay {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        // Uses the default time zone, so the same millis can give a different day on a device in
        // another zone.
        return CalendarDay.from(
            cal[Calendar.YEAR],
            cal[Calendar.MONTH] + 1,
            cal[Calendar.DAY_OF_MONTH]
        )
    }

    //get Millis To CalenderDay
    fun getCalenderDayFromMillisOfCurrentMonth(millis: Long): CalendarDay {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis

        val calendar =
            Calendar.getInstance()
        // Only the day of month comes from millis. The year and month come from the values set on
        // the next two lines.
        calendar[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]
        calendar[Calendar.YEAR] = 2021
        calendar[Calendar.MONTH] = Calendar.DECEMBER

        return CalendarDay.from(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * Hands back the 24-hour hour (0–23) and the minute through the callback, which runs once,
     * synchronously, before this returns.
     */
    fun getHourMinuteFromMillis(millis: Long, callback: (Int, Int) -> Unit) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        callback.invoke(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    fun getTimeFromMillis(millis: Long): String {
        val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // DateFormat.format accepts a Number and treats it as epoch millis, so no Date has to be
        // built. The output uses a 12-hour clock with an English AM/PM marker.
        return sdf.format(millis) // Format time
    }


    /*
    Internet Connection
     */
    fun isInternetOn(mContext: Context, mCallback: () -> Unit) {
        // The callback runs only when a network is present. Otherwise the user sees a dialog and
        // the callback is never called.
        if (isInternetAvailable(mContext)) mCallback.invoke()
        else dialogNoInternet(mContext)
    }

    fun dialogNoInternet(context: Context) {
        // Needs a Context that can show an AppCompat dialog, such as an Activity. The empty OK
        // handler relies on the dialog closing itself when a button is pressed.
        AlertDialog.Builder(context).setTitle(R.string.no_internet_connection)
            .setPositiveButton(
                R.string.ok
            ) { _, _ -> }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    //check internet is available or not
    fun isInternetAvailable(mContext: Context): Boolean {
        // Checks only that the active network uses one of the listed transports, not that it
        // actually reaches the internet.
        val cm =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active Network and its capabilities are used. Older releases fall back
        // to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or no capabilities for it, means offline.
            val network = cm.activeNetwork ?: return false
            val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false

            // Wi-Fi, cellular or Ethernet counts as online. Any other transport alone, such as
            // Bluetooth, gives false.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // A null activeNetworkInfo means no connection, and the same three network types count
            // as online.
            val activeNetworkInfo = cm.activeNetworkInfo ?: return false
            return when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }


    /**
     * Picks an upper limit from the unit, then lets the id override it. For example, unit "steps"
     * with id "19" gives 30, not 20000.
     */
    fun getHabitMaxValue(defaultUnit: String, aId: String): Int {

        // Units not listed below, including "count", keep 100.
        var maxValue = 100
        when (defaultUnit) {
            "count" -> maxValue = 100
            "min" -> maxValue = 180
            "lbs" -> maxValue = 800
            "kcal" -> maxValue = 1200
            "steps" -> maxValue = 20000
            "mile" -> maxValue = 30
        }
        // The id checks come after the unit lookup, so they always win over it.
        if (aId == "19") {
            maxValue = 30
        } else if (aId == "32") {
            maxValue = 24
        }
        return maxValue
    }


    /*
    Date and Month name List
     */

    //get Month Array
    fun getMonthList(): ArrayList<String> {
        // Index 0 is "Jan", which is one less than the value getMonth returns for the same text.
        val list = ArrayList<String>()
        list.add("Jan")
        list.add("Feb")
        list.add("Mar")
        list.add("Apr")
        list.add("May")
        list.add("Jun")
        list.add("Jul")
        list.add("Aug")
        list.add("Sep")
        list.add("Oct")
        list.add("Nov")
        list.add("Dec")
        return list
    }

    //get Day Array
    fun getDayFullNameList(): ArrayList<String> {
        val list = ArrayList<String>()
        // Index 0 is a blank placeholder so that Calendar.DAY_OF_WEEK values index the list
        // directly: 1 is Sunday and 7 is Saturday.
        list.add("")
        list.add("Sunday")
        list.add("Monday")
        list.add("Tuesday")
        list.add("Wednesday")
        list.add("Thursday")
        list.add("Friday")
        list.add("Saturday")

        return list
    }

    //get Day Half Name Array
    fun getDayHalfNameList(): ArrayList<String> {
        val list = ArrayList<String>()
        // Same layout as the full-name list: Calendar.SUNDAY (1) indexes "Sun".
        list.add("")
        list.add("Sun")
        list.add("Mon")
        list.add("Tue")
        list.add("Wed")
        list.add("Thu")
        list.add("Fri")
        list.add("Sat")

        return list
    }


    /**
     * Maps a stored image file name to a drawable resource id. The names are case-sensitive and
     * must include the extension.
     */
    fun getIcon(img: String): Int {
        // Unknown names return 0, which is never a valid resource id, so callers must check for it
        // before using the result. "customhabit.png" maps to a resource with a different name, and
        // names such as "meeting.png" are accepted here even though getIconsList does not add
        // them.
        return when (img) {
            "PH_burncalories.png" -> R.drawable.ph_burncalories
            "PH_dance.png" -> R.drawable.ph_dance
            "PH_exercises.png" -> R.drawable.ph_exercises
            "PH_doyoga.png" -> R.drawable.ph_doyoga
            "PH_flightsclimbed.png" -> R.drawable.ph_flightsclimbed
            "PH_massage.png" -> R.drawable.ph_massage
            "PH_medicine.png" -> R.drawable.ph_medicine
            "PH_pushups.png" -> R.drawable.ph_pushups
            "PH_playsport.png" -> R.drawable.ph_playsport
            "PH_ridebike.png" -> R.drawable.ph_ridebike
            "PH_run.png" -> R.drawable.ph_run
            "PH_situps.png" -> R.drawable.ph_situps
            "PH_squats.png" -> R.drawable.ph_squats
            "PH_stand.png" -> R.drawable.ph_stand
            "PH_stretch.png" -> R.drawable.ph_stretch
            "PH_swim.png" -> R.drawable.ph_swim
            "PH_walk.png" -> R.drawable.ph_walk
            "PH_weight.png" -> R.drawable.ph_weight
            "PH_call.png" -> R.drawable.ph_call
            "PH_draw.png" -> R.drawable.ph_draw
            "PH_playinstrument.png" -> R.drawable.ph_playinstrument
            "PH_practice.png" -> R.drawable.ph_practice
            "PH_pray.png" -> R.drawable.ph_pray
            "PH_savemoney.png" -> R.drawable.ph_savemoney
            "PH_sing.png" -> R.drawable.ph_sing
            "PH_trynewthings.png" -> R.drawable.ph_trynewthings
            "PH_breathe.png" -> R.drawable.ph_breathe
            "PH_focus.png" -> R.drawable.ph_focus
            "PH_learn.png" -> R.drawable.ph_learn
            "PH_listen.png" -> R.drawable.ph_listen
            "PH_meditate.png" -> R.drawable.ph_meditate
            "PH_memorize.png" -> R.drawable.ph_memorize
            "PH_read.png" -> R.drawable.ph_read
            "PH_relax.png" -> R.drawable.ph_relax
            "PH_visualize.png" -> R.drawable.ph_visualize
            "PH_eatfruit.png" -> R.drawable.ph_eatfruit
            "PH_eathealthy.png" -> R.drawable.ph_eathealthy
            "PH_eatveggie.png" -> R.drawable.ph_eatveggie
            "PH_freshjuice.png" -> R.drawable.ph_freshjuice
            "PH_hydrate.png" -> R.drawable.ph_hydrate
            "PH_nosugar.png" -> R.drawable.ph_nosugar
            "PH_sleepmore.png" -> R.drawable.ph_sleepmore
            "PH_smoothie.png" -> R.drawable.ph_smoothie
            "PH_celebrate.png" -> R.drawable.ph_celebrate
            "PH_familytime.png" -> R.drawable.ph_familytime
            "PH_gift.png" -> R.drawable.ph_gift
            "PH_laugh.png" -> R.drawable.ph_laugh
            "PH_love.png" -> R.drawable.ph_love
            "PH_prioritize.png" -> R.drawable.ph_prioritize
            "PH_smile.png" -> R.drawable.ph_smile
            "PH_thankful.png" -> R.drawable.ph_thankful
            "PH_write.png" -> R.drawable.ph_write
            "PH_brush_your_teeth.png" -> R.drawable.ph_brush_your_teeth
            "PH_dont_smoke.png" -> R.drawable.ph_dont_smoke
            "PH_quit_alcohol.png" -> R.drawable.ph_quit_alcohol
            "PH_stop_fried_food.png" -> R.drawable.ph_stop_fried_food
            "PH_take_breakfast.png" -> R.drawable.ph_take_breakfast
            "PH_clean_place.png" -> R.drawable.ph_clean_place
            "PH_cycling.png" -> R.drawable.ph_cycling
            "PH_gardening.png" -> R.drawable.ph_gardening
            "PH_inbox_zero.png" -> R.drawable.ph_inbox_zero
            "PH_spend_outside.png" -> R.drawable.ph_spend_outside
            "PH_play_with_kids.png" -> R.drawable.ph_play_with_kids
            "PH_play_with_your_pet.png" -> R.drawable.ph_play_with_your_pet
            "PH_savor_the_good_moments.png" -> R.drawable.ph_savor_the_good_moments
            "PH_say_thanks_to_your_partner.png" -> R.drawable.ph_say_thanks_to_your_partner
            "PH_thank_yourself.png" -> R.drawable.ph_thank_yourself
            "PH_ball_mat_workout.png" -> R.drawable.ph_ball_mat_workout
            "PH_fit_ball_core.png" -> R.drawable.ph_fit_ball_core
            "PH_foam_roller_stretches.png" -> R.drawable.ph_foam_roller_stretches
            "PH_standing_abs.png" -> R.drawable.ph_standing_abs
            "PH_twisting_abs.png" -> R.drawable.ph_twisting_abs
            "PH_banish_cellphone_from_bedroom.png" -> R.drawable.ph_banish_cellphone_from_bedroom
            "PH_be_thriftier.png" -> R.drawable.ph_be_thriftier
            "PH_boost_your_brain_power.png" -> R.drawable.ph_boost_your_brain_power
            "PH_forgive_someone.png" -> R.drawable.ph_forgive_someone
            "PH_shut_down_negative_selftalk.png" -> R.drawable.ph_shut_down_negative_selftalk
            "customhabit.png" -> R.drawable.ic_add_circle
            "ic_all_habits.png" -> R.drawable.ic_all_habits
            "meeting.png" -> R.drawable.meeting
            "office.png" -> R.drawable.office
            "college.png" -> R.drawable.college
            "library.png" -> R.drawable.library
            "playground.png" -> R.drawable.playground
            "ambulance.png" -> R.drawable.ambulance
            "school.png" -> R.drawable.school
            "document.png" -> R.drawable.document
            "flower.png" -> R.drawable.flower
            "dinner.png" -> R.drawable.dinner
            "laugh_1.png" -> R.drawable.laugh_1
            "lunch.png" -> R.drawable.lunch
            "gym_1.png" -> R.drawable.gym_1
            "volleyball.png" -> R.drawable.volleyball
            "gym.png" -> R.drawable.gym
            else -> 0
        }
    }

    /**
     * Each Icon pairs a file name with the same drawable that getIcon returns for that name, so a
     * stored name can be mapped back to its picture.
     */
    fun getIconsList(): ArrayList<Icon> {
        // A new list is built on each call, so a caller can change its copy without affecting
        // anyone else.
        val iconsList: ArrayList<Icon> = ArrayList<Icon>()
        iconsList.add(Icon("PH_burncalories.png", R.drawable.ph_burncalories))
        iconsList.add(Icon("PH_dance.png", R.drawable.ph_dance))
        iconsList.add(Icon("PH_exercises.png", R.drawable.ph_exercises))
        iconsList.add(Icon("PH_doyoga.png", R.drawable.ph_doyoga))
        iconsList.add(Icon("PH_flightsclimbed.png", R.drawable.ph_flightsclimbed))
        iconsList.add(Icon("PH_massage.png", R.drawable.ph_massage))
        iconsList.add(Icon("PH_medicine.png", R.drawable.ph_medicine))
        iconsList.add(Icon("PH_pushups.png", R.drawable.ph_pushups))
        iconsList.add(Icon("PH_playsport.png", R.drawable.ph_playsport))
        iconsList.add(Icon("PH_ridebike.png", R.drawable.ph_ridebike))
        iconsList.add(Icon("PH_run.png", R.drawable.ph_run))
        iconsList.add(Icon("PH_situps.png", R.drawable.ph_situps))
        iconsList.add(Icon("PH_squats.png", R.drawable.ph_squats))
        iconsList.add(Icon("PH_stand.png", R.drawable.ph_stand))
        iconsList.add(Icon("PH_stretch.png", R.drawable.ph_stretch))
        iconsList.add(Icon("PH_swim.png", R.drawable.ph_swim))
        iconsList.add(Icon("PH_walk.png", R.drawable.ph_walk))
        iconsList.add(Icon("PH_weight.png", R.drawable.ph_weight))
        iconsList.add(Icon("PH_call.png", R.drawable.ph_call))
        iconsList.add(Icon("PH_draw.png", R.drawable.ph_draw))
        iconsList.add(Icon("PH_playinstrument.png", R.drawable.ph_playinstrument))
        iconsList.add(Icon("PH_practice.png", R.drawable.ph_practice))
        iconsList.add(Icon("PH_pray.png", R.drawable.ph_pray))
        iconsList.add(Icon("PH_savemoney.png", R.drawable.ph_savemoney))
        iconsList.add(Icon("PH_sing.png", R.drawable.ph_sing))
        iconsList.add(Icon("PH_trynewthings.png", R.drawable.ph_trynewthings))
        iconsList.add(Icon("PH_breathe.png", R.drawable.ph_breathe))
        iconsList.add(Icon("PH_focus.png", R.drawable.ph_focus))
        iconsList.add(Icon("PH_learn.png", R.drawable.ph_learn))
        iconsList.add(Icon("PH_listen.png", R.drawable.ph_listen))
        iconsList.add(Icon("PH_meditate.png", R.drawable.ph_meditate))
        iconsList.add(Icon("PH_memorize.png", R.drawable.ph_memorize))
        iconsList.add(Icon("PH_read.png", R.drawable.ph_read))
        iconsList.add(Icon("PH_relax.png", R.drawable.ph_relax))
        iconsList.add(Icon("PH_visualize.png", R.drawable.ph_visualize))
        iconsList.add(Icon("PH_eatfruit.png", R.drawable.ph_eatfruit))
        iconsList.add(Icon("PH_eathealthy.png", R.drawable.ph_eathealthy))
        iconsList.add(Icon("PH_eatveggie.png", R.drawable.ph_eatveggie))
        iconsList.add(Icon("PH_freshjuice.png", R.drawable.ph_freshjuice))
        iconsList.add(Icon("PH_hydrate.png", R.drawable.ph_hydrate))
        iconsList.add(Icon("PH_nosugar.png", R.drawable.ph_nosugar))
        iconsList.add(Icon("PH_sleepmore.png", R.drawable.ph_sleepmore))
        iconsList.add(Icon("PH_smoothie.png", R.drawable.ph_smoothie))
        iconsList.add(Icon("PH_celebrate.png", R.drawable.ph_celebrate))
        iconsList.add(Icon("PH_familytime.png", R.drawable.ph_familytime))
        iconsList.add(Icon("PH_gift.png", R.drawable.ph_gift))
        iconsList.add(Icon("PH_laugh.png", R.drawable.ph_laugh))
        iconsList.add(Icon("PH_love.png", R.drawable.ph_love))
        iconsList.add(Icon("PH_prioritize.png", R.drawable.ph_prioritize))
        iconsList.add(Icon("PH_smile.png", R.drawable.ph_smile))
        iconsList.add(Icon("PH_thankful.png", R.drawable.ph_thankful))
        iconsList.add(Icon("PH_write.png", R.drawable.ph_write))
        iconsList.add(Icon("PH_brush_your_teeth.png", R.drawable.ph_brush_your_teeth))
        iconsList.add(Icon("PH_dont_smoke.png", R.drawable.ph_dont_smoke))
        iconsList.add(Icon("PH_quit_alcohol.png", R.drawable.ph_quit_alcohol))
        iconsList.add(Icon("PH_stop_fried_food.png", R.drawable.ph_stop_fried_food))
        iconsList.add(Icon("PH_take_breakfast.png", R.drawable.ph_take_breakfast))
        iconsList.add(Icon("PH_clean_place.png", R.drawable.ph_clean_place))
        iconsList.add(Icon("PH_cycling.png", R.drawable.ph_cycling))
        iconsList.add(Icon("PH_gardening.png", R.drawable.ph_gardening))
        iconsList.add(Icon("PH_inbox_zero.png", R.drawable.ph_inbox_zero))
        iconsList.add(Icon("PH_spend_outside.png", R.drawable.ph_spend_outside))
        iconsList.add(Icon("PH_play_with_kids.png", R.drawable.ph_play_with_kids))
        iconsList.add(Icon("PH_play_with_your_pet.png", R.drawable.ph_play_with_your_pet))
        iconsList.add(Icon("PH_savor_the_good_moments.png", R.drawable.ph_savor_the_good_moments))
        iconsList.add(
            Icon(
                "PH_say_thanks_to_your_partner.png",
                R.drawable.ph_say_thanks_to_your_partner
            )
        )
        iconsList.add(Icon("PH_thank_yourself.png", R.drawable.ph_thank_yourself))
        iconsList.add(Icon("PH_ball_mat_workout.png", R.drawable.ph_ball_mat_workout))
        iconsList.add(Icon("PH_fit_ball_core.png", R.drawable.ph_fit_ball_core))
        iconsList.add(Icon("PH_foam_roller_stretches.png", R.drawable.ph_foam_roller_stretches))
        iconsList.add(Icon("PH_standing_abs.png", R.drawable.ph_standing_abs))
        iconsList.add(Icon("PH_twisting_abs.png", R.drawable.ph_twisting_abs))
        iconsList.add(
            Icon(
                "PH_banish_cellphone_from_bedroom.png",
                R.drawable.ph_banish_cellphone_from_bedroom
            )
        )
        iconsList.add(Icon("PH_be_thriftier.png", R.drawable.ph_be_thriftier))
        iconsList.add(Icon("PH_boost_your_brain_power.png", R.drawable.ph_boost_your_brain_power))
        iconsList.add(Icon("PH_forgive_someone.png", R.drawable.ph_forgive_someone))
        iconsList.add(
            Icon(
                "PH_shut_down_negative_selftalk.png",
                R.drawable.ph_shut_down_negative_selftalk
            )
        )

        return iconsList
    }

    /**
     * A new list of "#rrggbb" strings is built on each call. Some colors appear more than once,
     * for example "#4dcd56", so a color string does not identify a single index.
     */
    fun getColorStringList(): ArrayList<String> {
        val iconsList: ArrayList<String> = ArrayList()

        iconsList.add("#d06618")
        iconsList.add("#3333ff")
        iconsList.add("#74757c")
        iconsList.add("#4dcd56")
        iconsList.add("#33e2b7")
        iconsList.add("#4dcd56")
        iconsList.add("#fe3f67")
        iconsList.add("#3f79f0")
        iconsList.add("#e91818")
        iconsList.add("#13ac0f")
        iconsList.add("#ee3867")
        iconsList.add("#74757c")
        iconsList.add("#3faffe")
        iconsList.add("#fe3fee")
        iconsList.add("#30cc76")
        iconsList.add("#1fd4f5")
        iconsList.add("#ff4e00")
        iconsList.add("#0083da")
        iconsList.add("#9edd16")
        iconsList.add("#00CC00")
        iconsList.add("#e60909")
        iconsList.add("#1511c9")
        iconsList.add("#13ac0f")
        iconsList.add("#fc783e")
        iconsList.add("#4dcd56")
        iconsList.add("#04d7d5")
        iconsList.add("#33e2b7")
        iconsList.add("#59d962")
        iconsList.add("#b47140")
        iconsList.add("#ee3867")
        iconsList.add("#3f79f0")
        iconsList.add("#61636c")
        iconsList.add("#4a5699")
        iconsList.add("#1183be")
        iconsList.add("#fa6b2c")
        iconsList.add("#633ffe")
        iconsList.add("#4dcd56")
        iconsList.add("#fe3f67")
        iconsList.add("#1AB2FF")
        iconsList.add("#3f6cfe")//blue
        iconsList.add("#fb3f05")
        iconsList.add("#99b916")
        iconsList.add("#33e2b7")
        iconsList.add("#0fcdcf")
        iconsList.add("#0072ff")
        iconsList.add("#b64000")
        iconsList.add("#ff0035")
        iconsList.add("#61636c")
        iconsList.add("#c924bc")
        iconsList.add("#e80006")
        iconsList.add("#680abb")
        iconsList.add("#EDC73C")//Color yellow
        iconsList.add("#FF9217")//Color orange
        iconsList.add("#B24FEF")//Color Purple
        iconsList.add("#74CB32")//Color Green
        iconsList.add("#FF200B")//Color Red
        iconsList.add("#45ADFF")//Color Blue
        iconsList.add("#EB4886")//Color Pink
        iconsList.add("#A8E975")//Color Light Green
        return iconsList
    }


    /**
     * Pairs each display name with a raw audio resource, in a fixed order. A new list is built on
     * each call.
     */
    fun getSoundList(): ArrayList<Sound> {
        val soundList: ArrayList<Sound> = ArrayList<Sound>()
        soundList.add(Sound("Drop", R.raw.drop))
        soundList.add(Sound("Pup", R.raw.pup))
        soundList.add(Sound("Schooldays", R.raw.schooldays))
        soundList.add(Sound("DingDong", R.raw.dingdong))
        soundList.add(Sound("Zimbot", R.raw.zimbot))
        soundList.add(Sound("Rhodesmas", R.raw.rhodesmas))
        return soundList
    }

    /**
     * The JVM name is needed because the property's default getter, getSoundList(), would clash
     * with the function of the same signature above. Each read builds a fresh list.
     */
    @get:JvmName("soundList")
    val soundList get() = getSoundList()
    /**
     * Same reason as soundList: this renames the getter to avoid a clash with getMonthList(), and
     * each read returns a new list.
     */
    @get:JvmName("monthList")
    val monthList get() = getMonthList()
    /**
     * Renamed getter, as with soundList, and each read calls getDayFullNameList() again.
     */
    @get:JvmName("dayFullNameList")
    val dayFullNameList get() = getDayFullNameList()
    /**
     * Renamed getter, as with soundList, and each read calls getDayHalfNameList() again.
     */
    @get:JvmName("dayHalfNameList")
    val dayHalfNameList get() = getDayHalfNameList()

    /**
     * Widens to Long before multiplying, so large inputs do not overflow Int. For example, 40000
     * minutes is 2,400,000,000 ms, which is above Int.MAX_VALUE.
     */
    fun changeMinToMilliSecond(min: Int) = changeMinToMilliSecond(min.toLong())

    //change min to millis
    fun changeMinToMilliSecond(min: Long): Long {
        // All arithmetic is in Long. For example, 90 minutes gives 5400 seconds, then 5,400,000
        // ms.
        val sec = min * 60
        return sec * 1000
    }

    //change sec to millis
    fun changeSecToMilliSecond(sec: Int): Long {
        // The L suffix makes the product a Long, so 3,000,000 seconds gives 3,000,000,000 ms
        // without wrapping.
        return sec * 1000L
    }

}
