/*
 * Same fields and defaults as Medicine, declared as a separate mutable type.
 */
package com.app.productive.model

class MedicineInsert {
    var medicineid: String = ""
    var medicinename: String = ""
    var medicinetime: Long = 0
    var medicinestrength: String = ""
    var medicineschedulepattern: String = "Daily"
    /**
     * The default lists 1 through 7 separated by literal '$' characters, as in Medicine.
     */
    var medicineschedulenumberofday: String = "1$2$3$4$5$6$7"
    var medicinecount: String = ""
    var medicinenumber: Long = 0
}
