/*
 * Immutable habit category holding display attributes, an ordering key and the list of activity
 * types it offers.
 */
package com.app.productive.model

class Habit(val habitCategory: String,
            val habitId: String,
            val habitColor: String,
            val habitIcon: String,
            val habitVisible: Boolean,
            val habitOrderId: Long,
            val categorySubtitle: String,
            val habitActivityTypeList: ArrayList<HabitActivityType>)
