/*
 * Shows HabitDetail rows with a name, an icon and a color, and keeps one highlighted row. The
 * selected flag on each HabitDetail is the shared state: bindData reads it, and a row click
 * rewrites it. A click first reports the row's adapter position as a string to
 * OnRecyclerViewItemClick. It then marks only the clicked habit's dbuniqueid as selected and
 * rebinds every row so the highlight moves.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemAnalyticsHabitsBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils

class AnalyticsHabitsAdapter(
    private val habitList: List<HabitDetail>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<AnalyticsHabitsAdapter.AnalyticsHabitsViewHolder>() {

    private var analyticsHabitsViewHolder: AnalyticsHabitsViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsHabitsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mBinding = ItemAnalyticsHabitsBinding.inflate(layoutInflater, parent, false)
        analyticsHabitsViewHolder = AnalyticsHabitsViewHolder(mBinding)
        return analyticsHabitsViewHolder!!
    }

    override fun onBindViewHolder(holder: AnalyticsHabitsViewHolder, position: Int) {
        val habitDetail = habitList[position]
        holder.bindData(habitDetail)
    }

    override fun getItemCount(): Int {
        return habitList.size
    }

    inner class AnalyticsHabitsViewHolder(private val mBinding: ItemAnalyticsHabitsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(habitDetail: HabitDetail) {
            mBinding.apply {

                textViewItemAnalyticsHabits.text = habitDetail.habitname

                // habiticon is asserted non-null, so a HabitDetail without an icon throws
                // NullPointerException here. habitcolor is passed to parseColor unchanged, so it
                // must already be a hash-prefixed hex or a color name that parseColor accepts.
                imageViewAnalyticsHabitIcon.setImageResource(Utils.getIcon(habitDetail.habiticon!!))
                imageViewAnalyticsHabitIcon.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(habitDetail.habitcolor))

                // isSelected is set in both branches because a recycled holder may still carry the
                // state of the row it showed before.
                if (habitDetail.selected) {
                    textViewItemAnalyticsHabits.isSelected = true
                } else {
                    textViewItemAnalyticsHabits.isSelected = false
                }

                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick("$adapterPosition")

                    // Rows are matched by dbuniqueid rather than by position, so the highlight
                    // follows the habit; if two entries share an id, both end up selected. The
                    // callback above runs before this loop, so it still sees the old flags.
                    for (item in habitList) {
                        item.selected = item.dbuniqueid == habitDetail.dbuniqueid
                    }
                    // A full refresh is needed because the previously selected row may be anywhere
                    // in the list.
                    notifyDataSetChanged()

                }
            }
        }
    }
}
