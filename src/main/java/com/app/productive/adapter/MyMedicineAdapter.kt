/*
 * Lists medicines by name with their next reminder text, and reports the row position when a row's
 * edit icon is tapped. The reminder text comes from a ReminderUtils instance that getItemCount
 * assigns. RecyclerView calls getItemCount before it binds any row.
 */
package com.app.productive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.productive.databinding.ItemMyMedicineBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Medicine
import com.app.productive.model.MedicineInsert
import com.app.productive.util.ReminderUtils
import com.google.gson.Gson

class MyMedicineAdapter(
    private var medicineList: ArrayList<Medicine>,
    private val onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<MyMedicineAdapter.MyMedicineViewHolder>() {

    private lateinit var reminderUtils: ReminderUtils
    private var myMedicineViewHolder: MyMedicineViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMedicineViewHolder {
        val binding =
            ItemMyMedicineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        myMedicineViewHolder = MyMedicineViewHolder(binding)
        return myMedicineViewHolder!!
    }

    override fun onBindViewHolder(holder: MyMedicineViewHolder, position: Int) {
        holder.bindData(medicineList[position])
    }

    override fun getItemCount(): Int {
        // Assigned here rather than at construction. bindData reads this lateinit field, so it
        // must have been set by at least one getItemCount call before any row binds.
        reminderUtils = ReminderUtils.getRemindUtils()
        return medicineList.size
    }

    inner class MyMedicineViewHolder(private val mBiding: ItemMyMedicineBinding) :
        RecyclerView.ViewHolder(mBiding.root) {

        fun bindData(medicine: Medicine) {
            mBiding.apply {
                textViewMyMedicineName.text = medicine.medicinename
                textViewMyMedicineDate.text = reminderUtils.getMedicineNextReminder(
                    Gson().fromJson(Gson().toJson(medicine), MedicineInsert::class.java)
                )
                imageViewMyMedicineEdit.setOnClickListener {
                    // Sends the adapter position as text, for example "2" for the third row, so a
                    // receiver gets the list index only as a string.
                    onRecyclerViewItemClick.onItemClick(adapterPosition.toString())
                }
            }
        }
    }
}
