/*
 * Callbacks a habit sort list sends its host: habit taps, two spot-completion signals, and row
 * swaps closed by a done signal.
 */
package com.app.productive.interfaces

import com.app.productive.model.HabitDetail

interface  OnRecyclerViewHabitSortItemClick{
    fun onHabitClick(habitDetail: HabitDetail)
    fun completeSpotSortHabit()
    fun completeSpotEditHabit()
    fun onSwapItem(fromPosition: Int, toPosition: Int)
    fun onSwappingDone()
}
