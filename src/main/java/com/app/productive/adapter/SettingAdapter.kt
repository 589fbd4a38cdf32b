/*
 * Shows a list of Setting rows, each with its icon, its name and an icon background tint taken
 * from a four-color cycle by row position. Clicks go to the supplied OnRecyclerViewItemClick as
 * the row's position in text form, so the receiver must map that index back to its own list.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemSettingBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Setting

class SettingAdapter(private var settingList: ArrayList<Setting>, val onRecyclerViewItemClick: OnRecyclerViewItemClick) : RecyclerView.Adapter<SettingAdapter.SettingViewHolder>() {

    private var settingViewHolder: SettingViewHolder? = null

    /**
     * Tint palette for icon backgrounds; bindData indexes it with the position modulo 4, so its
     * size and that modulo must change together.
     */
    private val colorList: ArrayList<String>

    init {
        colorList = ArrayList()
        colorList.add("#C0DEDC")
        colorList.add("#E6DFF1")
        colorList.add("#F1EEE9")
        colorList.add("#F1DFDF")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // Only the most recently created holder is kept in this field; each call overwrites it.
        settingViewHolder = SettingViewHolder(ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return settingViewHolder!!
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bindData(settingList[position])
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    inner class SettingViewHolder(private val mBinding: ItemSettingBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(setting: Setting) {
            mBinding.apply {
                imageViewItemSetting.setImageResource(setting.icon)
                // Colors repeat every four rows: position 5 gives 5 % 4 = 1, the second entry.
                imageViewItemSetting.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorList[adapterPosition % 4]))

                textViewItemSetting.text = setting.name
                // adapterPosition is read when the click happens, not at bind time, so it gives
                // the row's current place in the list.
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(adapterPosition.toString())
                }
            }
        }
    }
}
