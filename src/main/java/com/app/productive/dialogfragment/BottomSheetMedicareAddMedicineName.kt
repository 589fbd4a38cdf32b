/*
 * Shows a bottom sheet in which the user types a medicine name or picks one from a fixed list of
 * ten names. The companion factory builds each instance and sets its starting text and callback
 * before the sheet is shown. After the view is created, initData fills the text field and the
 * master list, then builds the adapter over a second, filtered list. The text watcher rebuilds
 * that filtered list on every edit, and whatever text the field holds is handed to the callback in
 * onDestroy.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.productive.R
import com.app.productive.adapter.AddMedicineNameAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetMedicareAddMedicineNameBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick

class BottomSheetMedicareAddMedicineName : BaseBottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        private var bottomSheetMedicareAddMedicineName: BottomSheetMedicareAddMedicineName? = null
        /**
         * Always returns a new instance, replacing the one held in the companion field, with the
         * callback and starting name set before any lifecycle method runs.
         */
        fun getBottomSheetMedicareAddMedicineName(
            mName: String,
            mCallback: (name: String) -> Unit,
        ): BottomSheetMedicareAddMedicineName? {
            bottomSheetMedicareAddMedicineName = BottomSheetMedicareAddMedicineName()
            bottomSheetMedicareAddMedicineName?.myCallback = mCallback
            bottomSheetMedicareAddMedicineName?.name = mName
            return bottomSheetMedicareAddMedicineName
        }
    }

    private lateinit var myCallback: (name: String) -> Unit

    lateinit var binding: BottomsheetMedicareAddMedicineNameBinding
    lateinit var addMedicineNameAdapter: AddMedicineNameAdapter
    private var name: String = ""
    private var medicines = ArrayList<String>()
    private var medicineList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the styleBottomSheet theme; this must happen before the dialog is created, which
        // is why it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onDestroy() {
        // An instance created without the factory has no callback, so the check skips the call
        // instead of throwing on the unset lateinit.
        if (::myCallback.isInitialized) {
            myCallback.invoke(binding.editTextAddMedicineNameSetName.text.toString())
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetMedicareAddMedicineNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData() {
        // The starting text is set before setListener adds the watcher, so it does not trigger
        // filtering and the full list shows first.
        binding.editTextAddMedicineNameSetName.setText(name)
        medicines.clear()
        medicines.add("Dolo")
        medicines.add("Paracetamol")
        medicines.add("Abacavir")
        medicines.add("Amlodipine")
        medicines.add("Calcium")
        medicines.add("Cefepime")
        medicines.add("Dapsone")
        medicines.add("Erythromycine")
        medicines.add("Hydralazine")
        medicines.add("Hdroxyurea")
        setRecyclerViewMedicineName()
    }

    private fun setRecyclerViewMedicineName() {
        // medicineList is the list the adapter is given; the watcher later edits this same object
        // in place and then notifies the adapter.
        medicineList.clear()
        medicineList.addAll(medicines)
        addMedicineNameAdapter = AddMedicineNameAdapter(medicineList, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                // Setting the field fires afterTextChanged, so choosing "Dolo" narrows the list to
                // entries that contain "Dolo", here just "Dolo".
                binding.editTextAddMedicineNameSetName.setText(name)
            }
        })
        binding.recyclerViewAddMedicineName.adapter = addMedicineNameAdapter
    }

    private fun setListener() {
        binding.apply {
            imageViewAddMedicineNameClose.setOnClickListener(this@BottomSheetMedicareAddMedicineName)

            binding.editTextAddMedicineNameSetName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // An empty field restores all ten names, while any other text keeps the names
                    // that contain it with case ignored; for example "ca" keeps "Abacavir" and
                    // "Calcium".
                    if (p0!!.isEmpty()) {
                        medicineList.clear()
                        medicineList.addAll(medicines)
                        addMedicineNameAdapter.notifyDataSetChanged()
                    } else {
                        medicineList.clear()
                        medicineList.addAll(medicines.filter {
                            it.contains(
                                binding.editTextAddMedicineNameSetName.text.toString(), true
                            )
                        })
                        addMedicineNameAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Only the close icon is registered with this listener; dismissing the sheet leads to
            // onDestroy, which passes the current text to the callback.
            R.id.imageViewAddMedicineNameClose -> {
                dismiss()
            }
        }
    }
}
