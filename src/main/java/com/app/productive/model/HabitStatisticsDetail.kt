/*
 * Habit statistics entry; the secondary constructor runs the empty one, then sets only the
 * creation date.
 */
package com.app.productive.model

class HabitStatisticsDetail() {
    var habithistorytimestamp:String? = ""
    var habitstaticcreatedate:String? = ""
    var habitcompletionpercent:Long? = 0
    var habithistoryvalues:String? = ""

    constructor(habitstaticcreatedate: String?) : this() {
        this.habitstaticcreatedate = habitstaticcreatedate
    }
}
