package com.app.productive.interfaces

import com.app.productive.model.TodoGroup

interface  OnRecyclerViewTodoGroupMGTItemClick{
    fun onGroupClick(todoGroup: TodoGroup)
    fun onDeleteClick(todoGroup: TodoGroup)
    /**
     * Positions are adapter indices; onSwappingDone signals the end of the drag.
     */
    fun onSwapItem(fromPosition: Int, toPosition: Int)
    fun onSwappingDone()
    fun onNewGroupClick()
}
