/*
 * Drives a reorderable habit list: each row shows a habit's name, icon and tint and reports taps
 * to the sort callback, while drag moves arrive through the item-touch interface. Manual moves
 * only take effect while sortOn is true, which changeSortOption sets. Otherwise a drag shows a
 * snackbar asking the user to check the sorting option. Two guide methods place a tooltip over a
 * given holder and notify the callback when it is dismissed.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.R
import com.app.productive.databinding.ItemSortHabitsBinding
import com.app.productive.interfaces.OnRecyclerViewArrangeGroupItemTouch
import com.app.productive.interfaces.OnRecyclerViewHabitSortItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.app.productive.util.moveBySwaps

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class HabitSortAdapter(
    private val habitList: List<HabitDetail>,
    val onRecyclerViewHabitSortItemClick: OnRecyclerViewHabitSortItemClick
) :
    RecyclerView.Adapter<HabitSortAdapter.HabitSortViewHolder>(),
    OnRecyclerViewArrangeGroupItemTouch {

    /**
     * Holds the most recently created holder. The guide methods and the snackbar take their
     * context and anchor view from it, so at least one onCreateViewHolder call must come first or
     * the lateinit access throws.
     */
    private lateinit var habitSortViewHolder: HabitSortViewHolder
    /**
     * Starts true, so drag moves are allowed until changeSortOption(false) is called.
     */
    private var sortOn = true
    inner class HabitSortViewHolder(val mBinding: ItemSortHabitsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(habitDetail: HabitDetail) {
            mBinding.textViewItemSortHabits.text = habitDetail.habitname
            // habiticon must be non-null and habitcolor must be a string that Color.parseColor
            // accepts, such as "#FF5722", or binding throws.
            mBinding.imageViewSortHabitIcon.setImageResource(Utils.getIcon(habitDetail.habiticon!!))
            mBinding.imageViewSortHabitIcon.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(habitDetail.habitcolor))
            mBinding.root.setOnClickListener {
                onRecyclerViewHabitSortItemClick.onHabitClick(habitDetail)
            }
        }

    }

    //Spotview on habits edit
    fun spotViewEditHabits(viewHolder: HabitSortViewHolder) {
        // The context comes from the last created holder, while the pointer targets the holder
        // passed in. Tapping anywhere dismisses the guide and fires completeSpotEditHabit.
        GuideView.Builder(habitSortViewHolder.mBinding.root.context)
            .setContentText("Tap on habit to edit habit.")
            .setTargetView(viewHolder.mBinding.root)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                onRecyclerViewHabitSortItemClick.completeSpotEditHabit()
            }
            .build()
            .show()
    }

    //Spotview on habits manual sort
    fun spotViewManualSortHabits(viewHolder: HabitSortViewHolder) {
        // Works like the edit guide, but dismissal fires completeSpotSortHabit instead.
        GuideView.Builder(habitSortViewHolder.mBinding.root.context)
            .setContentText("Drag & Drop habit to arrange habits manually.")
            .setTargetView(viewHolder.mBinding.root)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                onRecyclerViewHabitSortItemClick.completeSpotSortHabit()
            }
            .build()
            .show()
    }

    fun changeSortOption(mSortOn: Boolean){
          sortOn=mSortOn
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitSortViewHolder {
        val mBinding: ItemSortHabitsBinding = ItemSortHabitsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        habitSortViewHolder = HabitSortViewHolder(mBinding)
        return habitSortViewHolder
    }

    override fun onBindViewHolder(holder: HabitSortViewHolder, position: Int) {
        holder.bindData(habitList[position])
    }

    override fun getItemCount(): Int {
        return habitList.size
    }

    /**
     * The callback is told about each swap before the local list changes. The list is swapped in
     * place, so the caller's list also sees the new order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // With sorting off, neither the list nor the adapter changes, so the dragged row keeps its
        // place.
        if (sortOn) {
            // The swaps need a mutable list underneath. An immutable List throws
            // UnsupportedOperationException here.
            habitList.moveBySwaps(fromPosition, toPosition, onRecyclerViewHabitSortItemClick::onSwapItem)
            // Tells RecyclerView the row moved, so the dragged view follows the new order without
            // a full rebind.
            notifyItemMoved(fromPosition, toPosition)

        }else{
            showSnakbar(
                habitSortViewHolder.mBinding.root,
                habitSortViewHolder.mBinding.root.context.getString(
                    R.string.please_check_sorting_option
                )
            )
        }
        // Both branches return false, whether or not a move was made.
        return false
    }

    override fun onItemMovingDone() {
       // The callback hears that dragging finished only in sort mode, so moves rejected above are
       // never reported as done.
       if (sortOn) {
           onRecyclerViewHabitSortItemClick.onSwappingDone()
       }
    }
}
