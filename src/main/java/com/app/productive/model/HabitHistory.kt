package com.app.productive.model

/**
 * One history entry of a habit: the value added and when, in milliseconds.
 */
class HabitHistory() {
    /**
     * The value added by this entry. It is 0 until set.
     */
    var count: Int = 0
    /**
     * Epoch milliseconds. It is 0 until set.
     */
    var time: Long = 0
}
