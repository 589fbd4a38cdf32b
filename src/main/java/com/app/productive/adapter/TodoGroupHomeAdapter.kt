package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemTodoGroupHomeBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.TodoGroup

/**
 * groupList must end with the entry meant for the add button, because bindData and the click
 * handler both test for size - 1.
 */
class TodoGroupHomeAdapter(private val countShow: Boolean, private val groupList: ArrayList<TodoGroup>, val onRecyclerViewItemClick: OnRecyclerViewItemClick) : RecyclerView.Adapter<TodoGroupHomeAdapter.TodoGroupHomeViewHolder>() {

    private var todoGroupHomeViewHolder: TodoGroupHomeViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoGroupHomeViewHolder {
        todoGroupHomeViewHolder = TodoGroupHomeViewHolder(ItemTodoGroupHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return todoGroupHomeViewHolder!!
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onBindViewHolder(holder: TodoGroupHomeViewHolder, position: Int) {
        holder.bindData(groupList[position])
    }

    inner class TodoGroupHomeViewHolder(val mBinding: ItemTodoGroupHomeBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(todoGroup: TodoGroup) {
            mBinding.apply {
                // Set for every row, including the add row, before the visibility branch.
                textViewTodoGroupHome.isSelected = todoGroup.groupselected
                if (adapterPosition == groupList.size - 1) {
                    imageViewTodoGroupHomeAdd.visibility = View.VISIBLE
                    textViewTodoGroupHome.visibility = View.GONE
                } else {
                    imageViewTodoGroupHomeAdd.visibility = View.GONE
                    textViewTodoGroupHome.visibility = View.VISIBLE
                    if (countShow) {
                        textViewTodoGroupHome.text = todoGroup.groupname + " (" + todoGroup.todocount + ")"
                    } else {
                        textViewTodoGroupHome.text = todoGroup.groupname.toString()
                    }
                }

                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(adapterPosition.toString())

                    // The add row reports its position but leaves the current selection unchanged.
                    if (adapterPosition != groupList.size - 1) {
                        for (grp in groupList) {
                            // Selection matches on groupid, so groups sharing an id would all
                            // become selected.
                            grp.groupselected = grp.groupid == todoGroup.groupid
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
