/*
 * Home habit row callbacks; apart from the spot-complete signal, each passes the habit's database
 * unique id.
 */
package com.app.productive.interfaces

interface OnRecyclerViewHomeHabitItemClick {
    fun onHabitClick(dbUniqueId: String)
    fun onHabitDoneClick(dbUniqueId: String)
    fun onHabitSpotComplete()
    fun onHabitAddClick(dbUniqueId: String)
    fun onHabitUndoClick(dbUniqueId: String)
}
