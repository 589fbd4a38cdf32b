package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemTodoGroupListBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.TodoGroup

class TodoGroupListAdapter(private val groupList: ArrayList<TodoGroup>, val onRecyclerViewItemClick: OnRecyclerViewItemClick) : RecyclerView.Adapter<TodoGroupListAdapter.TodoGroupListViewHolder>() {

    private var todoGroupListViewHolder: TodoGroupListViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoGroupListViewHolder {
        todoGroupListViewHolder = TodoGroupListViewHolder(ItemTodoGroupListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return todoGroupListViewHolder!!
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onBindViewHolder(holder: TodoGroupListViewHolder, position: Int) {
        holder.bindData(groupList[position])
    }

    inner class TodoGroupListViewHolder(val mBinding: ItemTodoGroupListBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(todoGroup: TodoGroup) {
            mBinding.apply {
                // GONE removes the marker from the layout, so it takes no space.
                if (todoGroup.groupcolor == "#00000000") {
                    viewColorItemTodoGroupList.visibility = View.GONE
                } else {
                    viewColorItemTodoGroupList.visibility = View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so groupcolor must hold a valid color string here.
                    viewColorItemTodoGroupList.backgroundTintList = ColorStateList.valueOf(Color.parseColor(todoGroup.groupcolor))
                }
                textViewNameTodoGroupList.text = todoGroup.groupname
                // A count of 5 displays as "(5)".
                textViewCountTodoGroupList.text = "(" + todoGroup.todocount + ")"
                root.setOnClickListener {
                    // Unlike the position, groupid stays the same if the list is reordered.
                    onRecyclerViewItemClick.onItemClick(todoGroup.groupid)
                }
            }
        }
    }
}
