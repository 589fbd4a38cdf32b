/*
 * Insert-side twin of HabitDetail: same fields without selected and isOrderUpdatePending, and
 * statistics typed as HabitStatisticsInsert.
 */
package com.app.productive.model

class HabitInsert() {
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
     * Copies remindtime's initial 0 once at construction; setting remindtime afterwards leaves
     * this unchanged.
     */
    var habitcreatedate:Long? = remindtime
    var habitstatics:ArrayList<HabitStatisticsInsert>? = null
    var habitOrderId:Long = 0
    var habitviewscreenid = ""
}
