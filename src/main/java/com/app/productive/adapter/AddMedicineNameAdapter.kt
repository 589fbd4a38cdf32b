/*
 * Lists medicine names as plain text rows. Each bound holder shows one String from medicineList
 * and, when tapped, passes that same name to the OnRecyclerViewItemClick callback. The list object
 * comes from the caller, so any change to it reaches the screen only after the adapter is
 * notified.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemAddMedicineNameBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick

class AddMedicineNameAdapter(
    private var medicineList: ArrayList<String>,
    private val onRecyclerViewItemClick: OnRecyclerViewItemClick
) :
    RecyclerView.Adapter<AddMedicineNameAdapter.AddMedicineViewHolder>() {

    private var addMedicineViewHolder: AddMedicineViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddMedicineViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mBiding = ItemAddMedicineNameBinding.inflate(layoutInflater, parent, false)
        val addMedicineViewHolder = AddMedicineViewHolder(mBiding)
        this.addMedicineViewHolder = addMedicineViewHolder
        return addMedicineViewHolder
    }

    /**
     * Rows are keyed only by index, so duplicate names appear as separate rows and report the same
     * string when tapped.
     */
    override fun onBindViewHolder(holder: AddMedicineViewHolder, position: Int) {
        val medicine = medicineList[position]
        holder.bindData(medicine)
    }

    override fun getItemCount(): Int {
        return medicineList.size
    }

    inner class AddMedicineViewHolder(private val mBiding: ItemAddMedicineNameBinding) :
        RecyclerView.ViewHolder(mBiding.root) {

        fun bindData(name: String) {
            mBiding.apply {

                textViewAddMedicineName.text = name

                // The string template yields the name itself, so the callback receives exactly the
                // text shown in the row.
                root.setOnClickListener {
                    onRecyclerViewItemClick.onItemClick("$name")
                }

            }
        }

    }


}
