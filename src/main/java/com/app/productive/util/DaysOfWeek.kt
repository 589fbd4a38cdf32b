/*
 * Wraps a seven-bit mask of weekdays, where bit i marks day i. From it the class derives a boolean
 * array, digit strings, display text and the number of days until the next set day.
 */
package com.app.productive.util

import android.content.Context
import com.app.productive.R
import java.util.Calendar

data class DaysOfWeek(val coded: Int) {

    companion object {
        private val DAY_MAP = intArrayOf(1, 2, 3, 4, 5, 6, 7)
    }

    private fun isSet(day: Int): Boolean {
        // Tests bit day: for example, coded 5 (binary 101) has days 0 and 2 set.
        return (coded and 1.shl(day)) > 0
    }

    val isRepeatSet = coded != 0

    /**
     * Entry i mirrors bit i. The array is built once, since coded never changes.
     */
    val booleanArray = BooleanArray(7){ isSet(it) }

    /**
     * Get next day to set alarm.
     *
     * @param today Current day
     * @return Days until next alarm should be set. -1 if no days are set.
     */
    fun getNextAlarm(today: Calendar): Int {
        // Calendar.DAY_OF_WEEK: 1 = SUNDAY, 2 = MONDAY, etc.
        // Shift so that Monday = 0, then look for the first set day from today on.
        val todayIndex = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7

        // Reads the array with Monday as 0. On a Wednesday todayIndex is 2, so if only entry 4 is
        // set the first match is it = 2, meaning two days ahead. If today itself is set, the
        // result is 0.
        return booleanArray.indices.firstOrNull {
            booleanArray[(it + todayIndex) % 7] } ?: -1
    }

    fun numerOfDay(): String {
        return "${if (isSet(0)) "1" else ""}${if (isSet(1)) "$2" else ""}${if (isSet(2)) "$3" else ""}" +
                "${if (isSet(3)) "$4" else ""}${if (isSet(4)) "$5" else ""}${if (isSet(5)) "$6" else ""}"+
                "${if (isSet(6)) "$7" else ""}"
    }
    fun numerOfDay(daysInString:String): Int {
        var coded=0
        // Ignores this instance's mask. Each digit 1–7 found anywhere in the string adds
        // 2^(digit−1), so "135" gives 1 + 4 + 16 = 21, and a repeated digit counts once.
        coded+=if (daysInString.contains("1")) 1 else 0
        coded+=if (daysInString.contains("2")) 2 else 0
        coded+=if (daysInString.contains("3")) 4 else 0
        coded+=if (daysInString.contains("4")) 8 else 0
        coded+=if (daysInString.contains("5")) 16 else 0
        coded+=if (daysInString.contains("6")) 32 else 0
        coded+=if (daysInString.contains("7")) 64 else 0
        return coded
    }

    override fun toString() =
        "${if (isSet(0)) "Sun " else "_"}${if (isSet(0)) "Mon " else "_"}${
            if (isSet(1)) "Tue " else "_"
        }${if (isSet(2)) "Wed " else "_"}${if (isSet(3)) "Thu " else "_"}${
            if (isSet(4)) "Fri " else "_"
        }${if (isSet(5)) "Sat " else "_"}"

    fun toString(context: Context): String {
        return when {
            coded == 0 -> {
                ""
            }
            coded == 0b1111111 -> {
                context.getText(R.string.everyday).toString()
            }
            else ->{

                val dayList = if (booleanArray.indices.count {
                        isSet(it)
                    } > 1) {
                    // Uses short names when two or more days are set and full names when only one
                    // is.
                    Utils.dayHalfNameList.toTypedArray()
                } else {
                    Utils.dayFullNameList.toTypedArray()
                }
                // DAY_MAP turns bit i into i + 1, so bit 0 selects entry 1 of the chosen name
                // list.
                val daysList = booleanArray.indices.filter{isSet(it)}.map{ DAY_MAP[it]}
                val d  = daysList.map { dayList[it] }
                d.joinToString(", ")
            }
        }
    }
}
