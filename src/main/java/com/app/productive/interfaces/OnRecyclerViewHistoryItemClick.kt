/*
 * Callback for deleting a history row, given its list position and date string.
 */
package com.app.productive.interfaces

interface OnRecyclerViewHistoryItemClick {
    fun onHistoryDelete(position:Int,date:String)
}
