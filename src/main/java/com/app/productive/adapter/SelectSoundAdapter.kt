/*
 * Shows sound names as single-choice rows. The selected row gets a check drawable at its end and
 * the add-time background; other rows get no drawable and the edit-text background. A tap reports
 * the row position as a string, then marks as selected only the sounds with the tapped name and
 * redraws every row.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.R
import com.app.productive.databinding.ItemSoundBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Sound

class SelectSoundAdapter(
    private val soundList: List<Sound>,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<SelectSoundAdapter.SelectSoundViewHolder>() {
    private var selectSoundViewHolder: SelectSoundViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectSoundViewHolder {
        val binding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        selectSoundViewHolder = SelectSoundViewHolder(binding)
        return selectSoundViewHolder!!
    }

    override fun onBindViewHolder(holder: SelectSoundViewHolder, position: Int) {
        holder.bindData(soundList[position])
    }

    override fun getItemCount(): Int {
        return soundList.size
    }

    inner class SelectSoundViewHolder(private val mBinding: ItemSoundBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(sound: Sound) {
            mBinding.apply {
                textViewItemSound.text = sound.name
                // Each branch sets the background and all four compound drawables, so a recycled
                // view never carries the check over from another sound.
                if (sound.selected) {
                    textViewItemSound.setBackgroundResource(R.drawable.background_habit_add_time)
                    textViewItemSound.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_check_circle_30,
                        0
                    )
                } else {
                    textViewItemSound.setBackgroundResource(R.drawable.background_todo_group_name_edittext)
                    textViewItemSound.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                textViewItemSound.setOnClickListener {
                    // The callback runs before the flags change, so anything reading soundList
                    // during it still sees the old selection. The position is passed as text, for
                    // example "0" for the first row.
                    onRecyclerViewItemClick.onItemClick(adapterPosition.toString())
                    // Matching by name means sounds that share a name are all selected together.
                    soundList.forEach { s ->
                        s.selected = s.name == sound.name
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
