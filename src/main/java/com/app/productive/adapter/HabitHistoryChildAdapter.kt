/*
 * Lists the single history entries of one habit row, each in a swipe-to-reveal layout whose hidden
 * delete button reports the entry's position to the click callback. The screenId decides how the
 * count is shown: as a formatted time for the timer-style screens, or as a plain number otherwise.
 * One ViewBinderHelper, shared by all holders, keeps the swipe state for each position.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.databinding.ItemHistoryChildBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitHistory
import com.app.productive.util.TimeTools
import com.app.productive.util.Utils
import com.chauthai.swipereveallayout.ViewBinderHelper

class HabitHistoryChildAdapter(
    private val historyList: List<HabitHistory>,
    val screenId: String,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<HabitHistoryChildAdapter.HabitHistoryChildViewHolder>() {

    private lateinit var habitHistoryChildViewHolder: HabitHistoryChildViewHolder
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    inner class HabitHistoryChildViewHolder(private val mBinding: ItemHistoryChildBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {

        fun bindData(habitHistory: HabitHistory) {
            // The swipe state is keyed by the adapter position as a string, and setOpenOnlyOne
            // lets only one row stay revealed at a time. The row is then closed so that a recycled
            // view does not show an old open state.
            viewBinderHelper.bind(
                mBinding.swipeRevealLayoutHistoryChild,
                adapterPosition.toString()
            )
            viewBinderHelper.setOpenOnlyOne(true)
            mBinding.swipeRevealLayoutHistoryChild.close(true)
            // The four named screens convert the count with Utils.changeSecToMilliSecond and then
            // TimeTools.getCountTimeByLong. Any other screenId, including an unknown one, shows
            // the raw count, so 90 stays "90".
            when (screenId) {
                "player" -> {
                    mBinding.textViewCountItemHistoryChild.text =
                        TimeTools.getCountTimeByLong(Utils.changeSecToMilliSecond(habitHistory.count))
                }
                "sessionTrack" -> {
                    mBinding.textViewCountItemHistoryChild.text =
                        TimeTools.getCountTimeByLong(Utils.changeSecToMilliSecond(habitHistory.count))
                }
                "pulseTimer" -> {
                    mBinding.textViewCountItemHistoryChild.text =
                        TimeTools.getCountTimeByLong(Utils.changeSecToMilliSecond(habitHistory.count))
                }
                "relax" -> {
                    mBinding.textViewCountItemHistoryChild.text =
                        TimeTools.getCountTimeByLong(Utils.changeSecToMilliSecond(habitHistory.count))
                }
                else -> {
                    mBinding.textViewCountItemHistoryChild.text = habitHistory.count.toString()
                }
            }

            mBinding.textViewTimeItemHistoryChild.text =
                Utils.getTimeFromMillis(habitHistory.time)

            mBinding.buttonDeleteItemHistoryChild.setOnClickListener {
                // The position is read when the button is clicked, not when the row is bound, so
                // it matches the entry's place even after earlier rows have moved. The parent
                // adapter parses it back to an Int.
                onRecyclerViewItemClick.onItemClick(adapterPosition.toString())
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitHistoryChildViewHolder {
        val mBinding: ItemHistoryChildBinding = ItemHistoryChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        habitHistoryChildViewHolder = HabitHistoryChildViewHolder(mBinding)
        return habitHistoryChildViewHolder
    }

    override fun onBindViewHolder(holder: HabitHistoryChildViewHolder, position: Int) {
        holder.bindData(historyList[position])
    }

    override fun getItemCount(): Int {
        return historyList.size
    }
}
