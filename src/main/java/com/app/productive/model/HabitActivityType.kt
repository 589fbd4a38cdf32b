/*
 * Activity template within a habit category; constructor values are fixed except defaultUnit and
 * screenType, which can be reassigned.
 */
package com.app.productive.model

class HabitActivityType(val defaultColor: String, val defaultGoal: Long, var defaultUnit: String, val icon: String, val aId: String,
                        val name: String, val notificationType: String, var screenType: String, val reminderText: List<String>,
                        val reminderTimes: List<Long>, val orderId: Long, val activityVisible: Boolean, val paidHabit: Boolean) {

    /**
     * Mutable state outside the constructor, defaulting to unselected, with hCategory and hId
     * empty until assigned.
     */
    var selected = false
    var hCategory = ""
    var hId = ""

}
