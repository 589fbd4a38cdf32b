/*
 * Shows the signed-in user's saved medicines in a bottom sheet and keeps the list live while the
 * sheet's view exists. onViewCreated builds the adapter over medicineList first. Then, when
 * Utils.isInternetOn lets its block run, it attaches a value listener to MedicineList/<uid>. Each
 * change clears medicineList, refills it from the snapshot's children and notifies the adapter,
 * which holds that same list. Tapping a row opens the edit sheet for the medicine at that
 * position, and onDestroyView detaches the listener kept in the two reference fields.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.MyMedicineAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetMedicareMyMedicineBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Medicine
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.ArrayList

/**
 * Implements View.OnClickListener itself, so the close icon is handled by this class's onClick.
 */
class BottomSheetMedicareMyMedicine : BaseBottomSheetDialogFragment(), View.OnClickListener
{
    lateinit var binding: BottomsheetMedicareMyMedicineBinding
    // This same ArrayList instance is handed to MyMedicineAdapter, so it has to be changed in
    // place with clear and add rather than reassigned, or the adapter would keep showing the old
    // list.
    @JvmField
    var medicineList = ArrayList<Medicine>()
    private var myCallback: (() -> Unit?)? = null
    lateinit var myMedicineAdapter: MyMedicineAdapter
    // Kept together with medicineListener so onDestroyView removes exactly the listener that
    // getMedicineList attached; both stay null when the internet check never runs its block.
    private var medicineListReference: DatabaseReference? = null
    private var medicineListener: ValueEventListener? = null

    companion object
    {
        private var bottomSheetMedicareMyMedicine: BottomSheetMedicareMyMedicine? = null
        // Creates a new instance on every call and stores it in the companion field before
        // returning it, so the result is never null here.
        fun getBottomSheetMedicareMyMedicine(mCallback: () -> Unit): BottomSheetMedicareMyMedicine?
        {
            bottomSheetMedicareMyMedicine = BottomSheetMedicareMyMedicine()
            bottomSheetMedicareMyMedicine?.myCallback = mCallback
            return bottomSheetMedicareMyMedicine
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = BottomsheetMedicareMyMedicineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData()
    {
        // The adapter must exist before getMedicineList runs, because onDataChange calls
        // myMedicineAdapter.notifyDataSetChanged.
        setMyMedicineRecyclerView()
        getMedicineList()
    }

    private fun getMedicineList()
    {
        Utils.isInternetOn(requireContext()) {
            val mDatabaseMedicineList = Firebase.database.getReference("MedicineList").child(
                Firebase.auth.currentUser?.uid!!)
            showProgress()
            medicineListReference = mDatabaseMedicineList
            medicineListener = mDatabaseMedicineList.addValueEventListener(object : ValueEventListener
            {
                override fun onDataChange(snapshot: DataSnapshot)
                {
                    hideProgress()
                    // Clearing first makes each snapshot a full replacement: if the node holds two
                    // children, the list has exactly two entries after every update instead of
                    // growing each time.
                    medicineList.clear()
                    snapshot.children.forEach {
                        medicineList.add(Medicine().apply {
                            medicineid = it.child("medicineid").value.toString()
                            // The Realtime Database returns whole numbers as Long, which is why
                            // the two numeric fields are cast to Long while the rest go through
                            // toString.
                            medicinenumber = it.child("medicinenumber").value as Long
                            medicinename = it.child("medicinename").value.toString()
                            medicinestrength = it.child("medicinestrength").value.toString()
                            medicinetime = it.child("medicinetime").value as Long
                            medicineschedulepattern = it.child("medicineschedulepattern").value.toString()
                            medicineschedulenumberofday = it.child("medicineschedulenumberofday").value.toString()
                            medicinecount = it.child("medicinecount").value.toString()
                        })
                    }
                    myMedicineAdapter.notifyDataSetChanged()
                }

                override fun onCancelled(error: DatabaseError)
                {
                    // On error the progress indicator is hidden and the message is logged; the
                    // list keeps its previous contents.
                    hideProgress()
                    Log.i("res", "firebase error: " + error.message)
                }
            })
        }
    }

    private fun setMyMedicineRecyclerView()
    {
        myMedicineAdapter = MyMedicineAdapter(medicineList, object : OnRecyclerViewItemClick
        {
            override fun onItemClick(name: String)
            {
                // The adapter reports the clicked position as a string
                BottomSheetMedicareAddMedicine.getBottomSheetMedicareEditMedicine(medicineList[name.toInt()]) {
                }!!.show(childFragmentManager, "BottomSheetMedicareAddMedicine")
            }
        })
        binding.recyclerViewMyMedicine.adapter = myMedicineAdapter
    }

    private fun setListener()
    {
        binding.imageViewMyMedicineClose.setOnClickListener(this)
    }

    override fun onDestroyView()
    {
        // Removing the listener here stops onDataChange from touching the adapter after the view
        // is gone; clearing both fields lets a later onViewCreated attach a fresh listener.
        medicineListener?.let { medicineListReference?.removeEventListener(it) }
        medicineListener = null
        medicineListReference = null
        super.onDestroyView()
    }

    override fun onClick(v: View?)
    {
        // A null view matches no branch, so nothing happens.
        when (v?.id)
        {
            R.id.imageViewMyMedicineClose ->
            {
                dismiss()
            }
        }
    }
}
