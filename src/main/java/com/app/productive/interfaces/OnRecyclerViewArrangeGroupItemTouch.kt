/*
 * Callback contract a list uses to report row drag moves and their end.
 */
package com.app.productive.interfaces

interface  OnRecyclerViewArrangeGroupItemTouch{
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemMovingDone()
}
