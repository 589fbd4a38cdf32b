/*
 * Shows icons with single selection keyed by icon name. Each image view's isSelected mirrors the
 * item's selected flag, so the view's state decides how the chosen icon looks. A tap rewrites the
 * flags across the shared list, redraws every row and then reports the tapped name.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.databinding.ItemIconBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Icon

class SelectIconAdapter(
    private val iconList: ArrayList<Icon>, val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<SelectIconAdapter.SelectIconViewHolder>() {

    private var selectIconViewHolder: SelectIconViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIconViewHolder {
        val binding = ItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        selectIconViewHolder = SelectIconViewHolder(binding)
        return selectIconViewHolder!!
    }

    override fun onBindViewHolder(holder: SelectIconViewHolder, position: Int) {
        holder.bindData(iconList[position])
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    inner class SelectIconViewHolder(private val mBinding: ItemIconBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(icon: Icon) {
            mBinding.apply {
                imageViewItemIcon.setImageResource(icon.image)
                imageViewItemIcon.isSelected = icon.selected
                imageViewItemIcon.setOnClickListener {
                    // Compares by name, so every icon sharing the tapped name becomes selected and
                    // all others are cleared.
                    iconList.forEach { iconData ->
                        iconData.selected = iconData.name == icon.name
                    }
                    // A full redraw is needed because the previously selected icon can be at any
                    // position.
                    notifyDataSetChanged()
                    onRecyclerViewItemClick.onItemClick(icon.name)
                }
            }
        }
    }
}
