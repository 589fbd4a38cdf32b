/*
 * Mutable habit record covering goal, repeat, reminder, statistics and UI state; every field has a
 * default, so it is created empty and filled field by field.
 */
package com.app.productive.model

class HabitDetail() {
    var habitname = ""
    var habitid = ""
    var habitcategory = ""
    var habitcategoryid = ""
    var dbuniqueid = ""

    var habitgoalvalue = ""
    var habitgoalunit = ""
    var repeatcat = ""

    var habiticon: String? = ""
    var habitcolor: String? = ""
    var habitsound: String? = ""

    var numberofday: String? = ""

    var remindtimeindex: String? = ""
    var alarmon:Boolean? = true


    var remindertext:ArrayList<String>? = null
    var remindtime: Long? = 0
    var reminderindentifier: String? = ""
    /**
     * Takes remindtime's initial value, so it starts at 0 and does not follow later changes to
     * remindtime.
     */
    var habitcreatedate:Long? = remindtime

    var habitstatics:ArrayList<HabitStatisticsDetail>? = null

    var habitOrderId:Long = 0
    var habitviewscreenid = ""
    var selected = false
    var isOrderUpdatePending = false
}
