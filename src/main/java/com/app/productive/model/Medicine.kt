/*
 * Mutable medicine record; every field has a default, so an empty instance is valid.
 */
package com.app.productive.model

class Medicine {
    var medicineid: String = ""
    var medicinename: String = ""
    var medicinetime: Long = 0
    var medicinestrength: String = ""
    var medicineschedulepattern: String = "Daily"
    /**
     * A '$' before a digit is literal in Kotlin, so this default is 1 to 7 joined by '$'.
     */
    var medicineschedulenumberofday: String = "1$2$3$4$5$6$7"
    var medicinecount: String = ""
    var medicinenumber: Long = 0
}
