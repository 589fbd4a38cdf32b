/*
 * Shows habit types as single-choice rows, each a text view with the item's icon on its start
 * side. bindData draws a row from the item's selected flag. A tap rewrites the selected flag on
 * every item in the shared list, so the list itself carries the selection between binds. The
 * adapter then redraws every row and passes the tapped aId to the click callback.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.R
import com.app.productive.databinding.ItemInitialHabitsBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitActivityType
import com.app.productive.util.Utils

class InitialHabitsAdapter(
    private val initialHabitList: List<HabitActivityType>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<InitialHabitsAdapter.InitialHabitsViewHolder>() {
    /**
     * Overwritten on each onCreateViewHolder call, so it holds only the most recently created
     * holder.
     */
    private var initialHabitsViewHolder: InitialHabitsViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InitialHabitsViewHolder {
        val binding =
            ItemInitialHabitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        initialHabitsViewHolder = InitialHabitsViewHolder(binding)
        return initialHabitsViewHolder!!
    }

    override fun onBindViewHolder(holder: InitialHabitsViewHolder, position: Int) {
        holder.bindData(initialHabitList[position])
    }

    override fun getItemCount(): Int {
        return initialHabitList.size
    }

    inner class InitialHabitsViewHolder(private val mBinding: ItemInitialHabitsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(habitActivityType: HabitActivityType) {
            habitActivityType.let {
                mBinding.apply {
                    // Both branches set all four compound drawables and the background. A recycled
                    // row therefore never keeps the check mark or background of the item it showed
                    // before.
                    if (it.selected) {
                        textViewItemInitialHabits.setCompoundDrawablesWithIntrinsicBounds(
                            Utils.getIcon(it.icon),
                            0,
                            R.drawable.ic_baseline_check_circle_30,
                            0
                        )
                        textViewItemInitialHabits.setBackgroundResource(R.drawable.background_habit_add_time)
                    } else {
                        textViewItemInitialHabits.setCompoundDrawablesWithIntrinsicBounds(
                            Utils.getIcon(it.icon),
                            0,
                            0,
                            0
                        )
                        textViewItemInitialHabits.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
                    }
                    textViewItemInitialHabits.text = it.name

                    textViewItemInitialHabits.setOnClickListener {
                        // Matches by aId, not by position, so every item sharing the tapped aId
                        // becomes selected and all others are cleared.
                        initialHabitList.forEach { type ->
                            type.selected =
                                type.aId == habitActivityType.aId
                        }
                        // Redraws all rows because the previously selected row can sit anywhere in
                        // the list. This happens before the callback runs.
                        notifyDataSetChanged()
                        onRecyclerViewItemClick.onItemClick(habitActivityType.aId)
                    }

                }
            }
        }
    }
}
