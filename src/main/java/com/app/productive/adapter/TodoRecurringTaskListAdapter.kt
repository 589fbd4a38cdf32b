package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.R
import com.app.productive.databinding.ItemRecurringTaskListBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Todo
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.Utils

import java.util.ArrayList

class TodoRecurringTaskListAdapter(
    private val todoList: ArrayList<Todo>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<TodoRecurringTaskListAdapter.TodoRecurringTaskListViewHolder>() {

    private lateinit var todoRecurringTaskListViewHolder: TodoRecurringTaskListViewHolder

    inner class TodoRecurringTaskListViewHolder(val mBinding: ItemRecurringTaskListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(todo: Todo) {

            mBinding.textViewTaskTodoRecurringList.text = todo.todotask
            mBinding.textViewRecurringPatternTodoRecurringList.text = getFrequency(todo)

            // Only the exact string "#00000000" hides the swatch, and any other value goes to
            // Color.parseColor, which throws IllegalArgumentException on text it can't parse. Both
            // branches set visibility because holders are recycled.
            if (todo.todocolor == "#00000000") {
                mBinding.viewColorItemTodoRecurringList.visibility = View.GONE
            } else {
                mBinding.viewColorItemTodoRecurringList.visibility = View.VISIBLE
                mBinding.viewColorItemTodoRecurringList.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(todo.todocolor))
            }

            mBinding.root.setOnClickListener {
                // The position is read at tap time and sent as text, so the third row sends "2".
                onRecyclerViewItemClick.onItemClick(adapterPosition.toString())
            }
        }

        private fun getFrequency(todo: Todo): String {
            var frequency = ""
            when (todo.todorecurringpattern) {
                "Remind Me Once" -> {
                    // For one-time reminders the field holds a timestamp in millis
                    val calenderDay =
                        Utils.getCalenderDayFromMillis(todo.todorecurringnumberofday.toLong())
                    // The year is inserted by the Kotlin template before String.format runs, while
                    // month and day are zero-padded to two digits, so month 3 and day 7 print as
                    // 03 and 07.
                    frequency = String.format(
                        "${calenderDay.year}-%02d-%02d",
                        calenderDay.month,
                        calenderDay.day
                    )
                }
                "Monthly" -> frequency = mBinding.root.context.getString(R.string.monthly)
                "Daily" -> {
                    // The stored value passes through DaysOfWeek twice. numerOfDay on a zero
                    // instance converts it, and a new DaysOfWeek built from that result renders
                    // the text with the row's context.
                    frequency = DaysOfWeek(
                        DaysOfWeek(0).numerOfDay(
                            todo.todorecurringnumberofday
                        )
                    )
                        .toString(mBinding.root.context)
                }
            }

            return frequency
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoRecurringTaskListViewHolder {
        val mBinding = ItemRecurringTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        todoRecurringTaskListViewHolder = TodoRecurringTaskListViewHolder(mBinding)
        return todoRecurringTaskListViewHolder
    }

    override fun getItemCount(): Int {
        return todoList.size
    }

    override fun onBindViewHolder(holder: TodoRecurringTaskListViewHolder, position: Int) {

        holder.bindData(todoList[position])
    }
}
