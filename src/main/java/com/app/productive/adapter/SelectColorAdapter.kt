/*
 * Shows one swatch per color string and passes the tapped string unchanged to the click callback.
 * This adapter keeps no selection flag and calls no notify method, so a tap redraws no rows.
 */
package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.databinding.ItemColorBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick

class SelectColorAdapter(
    private val colorList: ArrayList<String>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<SelectColorAdapter.SelectColorViewHolder>() {
    private var selectColorViewHolder: SelectColorViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectColorViewHolder {
        val binding = ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        selectColorViewHolder = SelectColorViewHolder(binding)
        return selectColorViewHolder!!
    }

    override fun onBindViewHolder(holder: SelectColorViewHolder, position: Int) {
        holder.bindData(colorList[position])
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    inner class SelectColorViewHolder(private val mBinding: ItemColorBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(color: String) {
            mBinding.apply {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a string it cannot read. Every entry in colorList
                // must therefore parse, or binding that row fails.
                viewItemColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                viewItemColor.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(color)
                }
            }
        }
    }
}
