package com.app.productive.interfaces

interface  OnRecyclerViewTodoListHomeItemClick{
    /**
     * Rows are identified by adapter position, which changes after onSwapItem.
     */
    fun onTodoEditClick(pos : Int)
    fun onTodoDeleteClick(pos: Int)
    fun onTodoRecurringClick(pos: Int)
    fun onTodoCopyClick(pos: Int)
    fun onTodoSpotComplete()
    fun onSwapItem(fromPosition: Int, toPosition: Int)
    fun onSwappingDone()
    fun onTodoDoubleTap(pos: Int)
}
