/*
 * Statistics entry like HabitStatisticsDetail but without a creation-date field.
 */
package com.app.productive.model

class HabitStatisticsInsert() {
    var habithistorytimestamp:String? = ""
    var habitcompletionpercent:Long? = 0
    var habithistoryvalues:String? = ""
}
