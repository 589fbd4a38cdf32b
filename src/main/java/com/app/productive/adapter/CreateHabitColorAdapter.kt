package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.R
import com.app.productive.databinding.ItemCreateHabitColorBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.TodoColor

class CreateHabitColorAdapter(
    private var selectedColor: String,
    val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<CreateHabitColorAdapter.CreateHabitColorViewHolder>() {

    private var createHabitColorViewHolder: CreateHabitColorViewHolder? = null
    private var colorList = ArrayList<TodoColor>()

    /**
     * Builds 18 swatches in display order; the list is never resized afterward, so getItemCount
     * stays at 18.
     */
    init {

        colorList.add(TodoColor("#4DC2D0"))
        colorList.add(TodoColor("#8080FF"))
        colorList.add(TodoColor("#FF7E98"))
        colorList.add(TodoColor("#FB6E33"))
        colorList.add(TodoColor("#FEB800"))
        colorList.add(TodoColor("#FF5842"))
        colorList.add(TodoColor("#01987C"))
        colorList.add(TodoColor("#52C0FF"))
        colorList.add(TodoColor("#EE3867"))
        colorList.add(TodoColor("#FF4793"))
        colorList.add(TodoColor("#01BDAE"))
        colorList.add(TodoColor("#FF8FCE"))
        colorList.add(TodoColor("#00A5D7"))
        colorList.add(TodoColor("#A80053"))
        colorList.add(TodoColor("#0099A7"))
        colorList.add(TodoColor("#FF0140"))
        colorList.add(TodoColor("#FF5C01"))
        colorList.add(TodoColor("#93CB4C"))

        // Matching uses exact string equality, so a hex in different case or one without the hash
        // leaves nothing checked. The any call guards first, which would otherwise throw
        // NoSuchElementException when no swatch matches.
        if (colorList.any { item ->
                item.color == selectedColor
            }) {
            val color = colorList.first { item ->
                item.color == selectedColor
            }
            color.selected = true
        }

    }

    /**
     * Resets the stored color and unchecks every swatch, then rebinds all rows so no check mark
     * remains.
     */
    fun clearSelected() {
        selectedColor = ""
        for (item in colorList) {
            if (item.selected) {
                item.selected = false
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateHabitColorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mBinding = ItemCreateHabitColorBinding.inflate(layoutInflater, parent, false)
        createHabitColorViewHolder = CreateHabitColorViewHolder(mBinding)
        return createHabitColorViewHolder!!
    }

    override fun onBindViewHolder(holder: CreateHabitColorViewHolder, position: Int) {
        val color = colorList[position]
        holder.bindData(color)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    inner class CreateHabitColorViewHolder(private val mBinding: ItemCreateHabitColorBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(todoColor: TodoColor) {
            mBinding.apply {

                // The background drawable is set before the tint so that the tint applies to this
                // shape.
                imageViewHabitColor.setBackgroundResource(R.drawable.background_todo_color)
                imageViewHabitColor.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(todoColor.color))

                // Setting resource 0 clears the image, so a recycled swatch does not keep the
                // check mark of an earlier item.
                if (todoColor.selected) {
                    imageViewHabitColor.setImageResource(R.drawable.ic_check)
                } else {
                    imageViewHabitColor.setImageResource(0)
                }

                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick(todoColor.color)

                    // Tapping, for example, the third swatch checks it and unchecks the other 17,
                    // because the palette holds no duplicate colors; the rebind then moves the
                    // mark.
                    for (item in colorList) {
                        item.selected = item.color == todoColor.color
                    }
                    notifyDataSetChanged()

                }

            }
        }

    }

}
