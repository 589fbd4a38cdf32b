/*
 * Shows habit history in rows, one row per HabitStatisticsDetail, and each row lists its single
 * entries in a nested HabitHistoryChildAdapter. Binding a row turns the dollar-separated count and
 * timestamp strings into HabitHistory objects. A delete tap in the nested list is passed up to the
 * history click callback together with that row's create date.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.databinding.ItemHistoryBinding
import com.app.productive.interfaces.OnRecyclerViewHistoryItemClick
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitHistory
import com.app.productive.model.HabitStatisticsDetail

class HabitHistoryAdapter(
    private val habitStatisticsList: List<HabitStatisticsDetail>,
    private val screenId: String,
    val onRecyclerViewHistoryItemClick: OnRecyclerViewHistoryItemClick
) : RecyclerView.Adapter<HabitHistoryAdapter.HabitHistoryViewHolder>() {

    /**
     * Reassigned on each onCreateViewHolder, so it holds only the most recently created holder.
     */
    lateinit var habitHistoryViewHolder: HabitHistoryViewHolder

    inner class HabitHistoryViewHolder(private val mBinding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {

        fun bindData(habitStatisticsDetail: HabitStatisticsDetail) {
            mBinding.textViewDateItemHistory.text = habitStatisticsDetail.habitstaticcreatedate
            // Counts and timestamps are parallel lists, where part i of one pairs with part i of
            // the other. So the timestamp string must be present and split into at least as many
            // parts as the values string. For example, counts "5$12" with timestamps
            // "1700000000.5$1700000100000" give the entries (5, 1700000000500) and (12,
            // 1700000100000).
            val habithistoryvalues = habitStatisticsDetail.habithistoryvalues?.split("$")
            val habithistorytimestamp =
                habitStatisticsDetail.habithistorytimestamp?.split("$")

            val habitHistoryList = ArrayList<HabitHistory>()
            habithistoryvalues?.forEachIndexed { index: Int, s: String ->
                val habitHistory = HabitHistory()
                // Each part must be an integer string, or toInt throws NumberFormatException.
                habitHistory.count = s.toInt()
                val timestamp = habithistorytimestamp!![index]
                // A dotted timestamp is seconds with a fraction, scaled to whole milliseconds. For
                // example, "1700000000.123456" becomes 1700000000123.
                if (timestamp.contains(".")) {
                    habitHistory.time = (timestamp.toDouble() * 1000).toLong()
                } else {
                    // A timestamp with no dot is stored unchanged as a whole number of
                    // milliseconds.
                    habitHistory.time = timestamp.toLong()
                }
                habitHistoryList.add(habitHistory)
            }

            // A new child adapter is built on every bind. Its delete callback receives the child
            // position as a string, which is turned back into an Int here.
            val habitHistoryChildAdapter = HabitHistoryChildAdapter(habitHistoryList, screenId,
                object : OnRecyclerViewItemClick {
                    override fun onItemClick(name: String) {
                        onRecyclerViewHistoryItemClick.onHistoryDelete(
                            name.toInt(),
                            habitStatisticsDetail.habitstaticcreatedate!!
                        )
                    }
                })
            mBinding.recyclerViewHabitHistoryChild.adapter = habitHistoryChildAdapter

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitHistoryViewHolder {
        val mBinding: ItemHistoryBinding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        habitHistoryViewHolder = HabitHistoryViewHolder(mBinding)
        return habitHistoryViewHolder
    }

    override fun onBindViewHolder(holder: HabitHistoryViewHolder, position: Int) {
        holder.bindData(habitStatisticsList[position])
    }

    override fun getItemCount(): Int {
        return habitStatisticsList.size
    }
}
