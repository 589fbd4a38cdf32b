/*
 * Lists Habit entries so that one can be picked. Each row shows the category as its title, an
 * optional subtitle and an icon tinted with the habit's color. A tapped row reports its habitId to
 * OnRecyclerViewItemClick. Data flows one way, from the list into the rows, and the adapter keeps
 * no selection state of its own.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemChooseHabitBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Habit
import com.app.productive.util.Utils

class ChooseHabitAdapter(
    private val habitList: List<Habit>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<ChooseHabitAdapter.ChooseHabitViewHolder>() {

    private var chooseHabitViewHolder: ChooseHabitViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseHabitViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mBinding = ItemChooseHabitBinding.inflate(layoutInflater, parent, false)
        chooseHabitViewHolder = ChooseHabitViewHolder(mBinding)
        return chooseHabitViewHolder!!
    }

    override fun onBindViewHolder(holder: ChooseHabitViewHolder, position: Int) {
        val habit = habitList[position]
        holder.bindData(habit)
    }

    override fun getItemCount(): Int {
        return habitList.size
    }

    inner class ChooseHabitViewHolder(private val mBinding: ItemChooseHabitBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(habit: Habit) {
            mBinding.apply {

                textViewTitleItemChooseHabit.text = habit.habitCategory

                // Visibility is set in both branches because holders are recycled; without the
                // VISIBLE reset, a row bound after an empty-subtitle row would keep its subtitle
                // hidden. An empty subtitle uses GONE so the row collapses instead of leaving a
                // blank line.
                if (habit.categorySubtitle.isNotEmpty()) {
                    textViewSubTitleItemChooseHabit.text = habit.categorySubtitle
                    textViewSubTitleItemChooseHabit.visibility = View.VISIBLE
                } else {
                    textViewSubTitleItemChooseHabit.visibility = View.GONE
                }

                imageViewItemChooseHabit.setImageResource(Utils.getIcon(habit.habitIcon))

                // habitColor goes straight to Color.parseColor, so it must include the leading
                // hash; an invalid string throws IllegalArgumentException during binding.
                imageViewItemChooseHabit.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(habit.habitColor))

                // The listener is rebound each time so a recycled row reports the habitId of its
                // current item.
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(habit.habitId)
                }

            }
        }

    }


}
