/*
 * Shows HabitActivityType rows in a RecyclerView. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder looks up the item at the given position and hands it to the holder,
 * which fills in the name, icon and tint. The holder also wires a click that reports the item's
 * aId to the supplied OnRecyclerViewItemClick. The list is only read by index and is never
 * modified here.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemActivityTypeBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitActivityType
import com.app.productive.util.Utils

class ActivityTypeAdapter(
    private val habitActivityTypeList: List<HabitActivityType>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<ActivityTypeAdapter.ActivityTypeViewHolder>() {

    lateinit var activityTypeViewHolder: ActivityTypeViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mBinding = ItemActivityTypeBinding.inflate(layoutInflater, parent, false)
        activityTypeViewHolder = ActivityTypeViewHolder(mBinding)
        return activityTypeViewHolder
    }

    /**
     * The position is expected to be below getItemCount, which is the list size, so the lookup
     * stays in range unless the list changes without the adapter being notified.
     */
    override fun onBindViewHolder(holder: ActivityTypeViewHolder, position: Int) {
        val habitActivityType = habitActivityTypeList[position]
        holder.bindData(habitActivityType)
    }

    override fun getItemCount(): Int {
        return habitActivityTypeList.size
    }

    inner class ActivityTypeViewHolder(private val mBinding: ItemActivityTypeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(habitActivityType: HabitActivityType) {
            mBinding.apply {

                textViewItemActivityType.text = habitActivityType.name

                // The value returned by Utils.getIcon is used as a drawable resource id for the
                // icon.
                imageViewItemActivityType.setImageResource(Utils.getIcon(habitActivityType.icon))
                // defaultColor is expected without a leading hash, so one is prepended.
                // Color.parseColor throws IllegalArgumentException if the result is not a valid
                // color, which fails the bind.
                imageViewItemActivityType.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#"+habitActivityType.defaultColor))

                // The listener is set on every bind, so a recycled holder reports the aId of the
                // item it shows now, not the one it was created for.
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(habitActivityType.aId)
                }

            }
        }

    }
}
