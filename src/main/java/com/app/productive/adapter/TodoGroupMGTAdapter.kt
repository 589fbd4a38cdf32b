package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.productive.R
import com.app.productive.databinding.ItemTodoGroupMgtBinding
import com.app.productive.interfaces.OnRecyclerViewArrangeGroupItemTouch
import com.app.productive.interfaces.OnRecyclerViewTodoGroupMGTItemClick
import com.app.productive.model.TodoGroup
import com.app.productive.util.moveBySwaps

import java.util.ArrayList

/**
 * groupList is held by reference and reordered in place, so the caller's list ends up in the same
 * order as the rows. Its final element is handled as the new-group row by binding, clicks and
 * moves alike.
 */
class TodoGroupMGTAdapter(
    private val groupList: ArrayList<TodoGroup>,
    val onRecyclerViewTodoGroupMGTItemClick: OnRecyclerViewTodoGroupMGTItemClick
) :
    RecyclerView.Adapter<TodoGroupMGTAdapter.TodoGroupMGTViewHolder>(),
    OnRecyclerViewArrangeGroupItemTouch {

    private lateinit var todoGroupMGTViewHolder: TodoGroupMGTViewHolder

    inner class TodoGroupMGTViewHolder(val mBinding: ItemTodoGroupMgtBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Every branch sets the delete icon's visibility and the trailing text, and the name color
         * is reset to black first. Recycled holders keep whatever the previous row left behind,
         * such as the grey color of the new-group row.
         */
        fun bindData(todoGroup: TodoGroup) {
            mBinding.textViewNameTodoGroupMGT.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.black
                )
            )
            // The default-group check runs before the position check, so a default group gets its
            // label and no delete icon wherever it sits.
            if (todoGroup.defaultgroup) {
                mBinding.imageViewDeleteTodoGroupMGT.visibility = View.GONE
                mBinding.textViewGoTodoGroupMGT.text = "Default Group"
            } else if (adapterPosition == groupList.size - 1) {
                // The last row is the "new group" entry
                mBinding.textViewNameTodoGroupMGT.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_grey_1
                    )
                )
                mBinding.imageViewDeleteTodoGroupMGT.visibility = View.GONE
                mBinding.textViewGoTodoGroupMGT.text = ""
            } else {
                mBinding.imageViewDeleteTodoGroupMGT.visibility = View.VISIBLE
                mBinding.textViewGoTodoGroupMGT.text = ""
            }

            mBinding.textViewNameTodoGroupMGT.text = todoGroup.groupname


            // The listener receives the group captured at bind time. The icon is hidden on the
            // default and new-group rows, so only the other rows can raise onDeleteClick.
            mBinding.imageViewDeleteTodoGroupMGT.setOnClickListener {
                onRecyclerViewTodoGroupMGTItemClick.onDeleteClick(todoGroup)

            }

            // adapterPosition is read when the click happens, not at bind time, so after a drag
            // the row is judged by where it sits now.
            mBinding.root.setOnClickListener {
                if (adapterPosition == groupList.size - 1) {
                    onRecyclerViewTodoGroupMGTItemClick.onNewGroupClick()
                } else {
                    onRecyclerViewTodoGroupMGTItemClick.onGroupClick(todoGroup)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoGroupMGTViewHolder {
        val mBinding =
            ItemTodoGroupMgtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        todoGroupMGTViewHolder = TodoGroupMGTViewHolder(mBinding)
        return todoGroupMGTViewHolder
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onBindViewHolder(holder: TodoGroupMGTViewHolder, position: Int) {
        holder.bindData(groupList[position])
    }

    /**
     * groupList and the RecyclerView must change together, so that the row shown at each position
     * matches the element at that index.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {

        // The trailing "new group" row can't be moved, and nothing may be placed after it
        if(fromPosition == groupList.size -1){
            // Returning false reports that no move was made, and the list and views stay
            // unchanged.
            return false
        }
        if(toPosition == groupList.size -1){
            // Dropping onto the trailing row swaps with the row just above it instead, so the "new
            // group" entry stays last; with 5 rows, a drop at 4 becomes a swap with 3.
            // The listener gets the same adjusted indexes that are applied to groupList, so any
            // copy it keeps stays in step with the adapter.
            groupList.moveBySwaps(fromPosition, toPosition - 1, onRecyclerViewTodoGroupMGTItemClick::onSwapItem)
            // The notification uses the same adjusted target as the list change, which keeps the
            // RecyclerView's positions in step with groupList.
            notifyItemMoved(fromPosition, toPosition - 1)


        }else {
            groupList.moveBySwaps(fromPosition, toPosition, onRecyclerViewTodoGroupMGTItemClick::onSwapItem)
            notifyItemMoved(fromPosition, toPosition)
        }
        return true
    }

    /**
     * Forwards the end of a drag, so the listener can handle the final order once instead of on
     * each swap.
     */
    override fun onItemMovingDone() {
        onRecyclerViewTodoGroupMGTItemClick.onSwappingDone()

    }

}
