package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.R
import com.app.productive.databinding.ItemTodoColorBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.TodoColor

class TodoColorAdapter(private var selectedColor: String, val onRecyclerViewItemClick: OnRecyclerViewItemClick) : RecyclerView.Adapter<TodoColorAdapter.TodoColorViewHolder>() {

    private var todoColorViewHolder: TodoColorViewHolder? = null

    /**
     * Order matters: bindData styles index 0 as the no-color entry by its position, so "#00000000"
     * must stay first.
     */
    private var colorList: ArrayList<TodoColor>

    init {
        colorList = ArrayList()
        colorList.add(TodoColor("#00000000"))
        colorList.add(TodoColor("#F9869B"))
        colorList.add(TodoColor("#4DC2D0"))
        colorList.add(TodoColor("#FFA1A1"))
        colorList.add(TodoColor("#AA9AFF"))
        colorList.add(TodoColor("#FF7561"))
        colorList.add(TodoColor("#F8AA4D"))
        colorList.add(TodoColor("#63B4FF"))
        colorList.add(TodoColor("#F7395B"))
        colorList.add(TodoColor("#008D9E"))
        colorList.add(TodoColor("#7ADB6B"))
        colorList.add(TodoColor("#8297FF"))
        colorList.add(TodoColor("#B73097"))
        colorList.add(TodoColor("#BC00FF"))
        colorList.add(TodoColor("#5569B7"))
        colorList.add(TodoColor("#BF3C54"))
        colorList.add(TodoColor("#7DDCE8"))
        colorList.add(TodoColor("#E8705F"))
        colorList.add(TodoColor("#777701"))
        colorList.add(TodoColor("#DFA4AE"))

        // If selectedColor matches no entry, nothing starts selected; if it matched more than one,
        // only the first would be flagged.
        if (colorList.any { it.color == selectedColor }) {
            colorList.first { it.color == selectedColor }.selected = true
        }
    }

    /**
     * Unflags every entry so no row shows as chosen, and overwrites the stored selectedColor as
     * well.
     */
    fun clearSelected() {
        selectedColor = ""
        for (colr in colorList) {
            if (colr.selected) {
                colr.selected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Flags the "#00000000" entry without clearing other flags, so an earlier pick stays flagged
     * unless clearSelected ran first.
     */
    fun selectNone() {
        selectedColor = "#00000000"
        if (colorList.any { it.color == selectedColor }) {
            colorList.first { it.color == selectedColor }.selected = true
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoColorViewHolder {
        todoColorViewHolder = TodoColorViewHolder(ItemTodoColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return todoColorViewHolder!!
    }

    override fun onBindViewHolder(holder: TodoColorViewHolder, position: Int) {
        holder.bindData(colorList[position])
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    inner class TodoColorViewHolder(private val mBinding: ItemTodoColorBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(todoColor: TodoColor) {
            mBinding.apply {
                // Position 0 is styled by its place, not its color string: ban icon, separate
                // background, white and black tints when selected, greys otherwise.
                if (adapterPosition == 0) {
                    imageViewTodoColor.setImageResource(R.drawable.ic_ban)
                    imageViewTodoColor.setBackgroundResource(R.drawable.background_todo_color_none)
                    if (todoColor.selected) {
                        imageViewTodoColor.backgroundTintList = ContextCompat.getColorStateList(root.context, R.color.white)
                        imageViewTodoColor.imageTintList = ContextCompat.getColorStateList(root.context, R.color.black)
                    } else {
                        imageViewTodoColor.backgroundTintList = ContextCompat.getColorStateList(root.context, R.color.color_grey_3)
                        imageViewTodoColor.imageTintList = ContextCompat.getColorStateList(root.context, R.color.color_grey_1)
                    }
                } else {
                    // Other positions use their own color as the tint and show a white check only
                    // when selected; setImageResource(0) removes the icon.
                    imageViewTodoColor.setBackgroundResource(R.drawable.background_todo_color)
                    imageViewTodoColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(todoColor.color))
                    imageViewTodoColor.imageTintList = ContextCompat.getColorStateList(root.context, R.color.white)
                    if (todoColor.selected) {
                        imageViewTodoColor.setImageResource(R.drawable.ic_check)
                    } else {
                        imageViewTodoColor.setImageResource(0)
                    }
                }

                // The listener hears of the pick before the loop below runs, so it sees the old
                // flags in the list.
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(todoColor.color)

                    // Makes the clicked color the only flagged entry; matching by string works
                    // because every palette string is distinct.
                    for (colr in colorList) {
                        colr.selected = colr.color == todoColor.color
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
