/*
 * Lets a RecyclerView's rows be reordered by a long-press drag along the vertical axis, with
 * swiping turned off. ItemTouchHelper calls onMove each time the dragged row passes another row,
 * and the pair of adapter positions is forwarded to the adapter. clearView runs once when the row
 * is released, and it tells the adapter that the move is finished.
 */
package com.app.productive.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.interfaces.OnRecyclerViewArrangeGroupItemTouch

/**
 * Long-press drag up and down, no swipe. Each move is passed to the adapter, and the end of the
 * drag is reported once.
 */
class MyItemTouchHelperCallback(private val adapter: OnRecyclerViewArrangeGroupItemTouch) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The adapter's answer tells ItemTouchHelper whether the row counts as moved.
        return adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onItemMovingDone()
    }
}
