/*
 * Shows a bottom sheet in which the user types a medicine strength or picks one from three fixed
 * values. The companion factory creates the instance and sets its starting text and result
 * callback before the sheet is shown. When the view is ready, the field and master list are filled
 * and the adapter is built over a separate filtered list. Edits refilter that list by
 * case-insensitive substring match, and the final field text goes to the callback in onDestroy.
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
import com.app.productive.databinding.BottomsheetMedicareAddMedicineStrengthBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick

class BottomSheetMedicareAddMedicineStrength : BaseBottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        private var bottomSheetMedicareAddMedicineStrength: BottomSheetMedicareAddMedicineStrength? = null
        /**
         * Creates a fresh instance on every call and keeps it in the companion field, setting the
         * callback and starting text before the fragment is attached.
         */
        fun getBottomSheetMedicareAddMedicineStrength(
            mName: String,
            mCallback: (name: String) -> Unit,
        ): BottomSheetMedicareAddMedicineStrength? {
            bottomSheetMedicareAddMedicineStrength = BottomSheetMedicareAddMedicineStrength()
            bottomSheetMedicareAddMedicineStrength?.myCallback = mCallback
            bottomSheetMedicareAddMedicineStrength?.name = mName
            return bottomSheetMedicareAddMedicineStrength
        }
    }

    private lateinit var myCallback: (name: String) -> Unit

    lateinit var binding: BottomsheetMedicareAddMedicineStrengthBinding
    lateinit var addStrengthNameAdapter: AddMedicineNameAdapter
    private var name: String = ""
    private var stregnths = ArrayList<String>()
    private var strengthList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onDestroy() {
        // The callback is set only through the factory, so this check keeps a directly created
        // instance from throwing on the unset lateinit.
        if (::myCallback.isInitialized) {
            myCallback.invoke(binding.editTextAddMedicineSetStrength.text.toString())
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetMedicareAddMedicineStrengthBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData() {
        // Filled before the watcher is added, so this starting value does not narrow the list and
        // all three strengths appear.
        binding.editTextAddMedicineSetStrength.setText(name)
        stregnths.clear()
        stregnths.add("10 mg")
        stregnths.add("20 mg")
        stregnths.add("30 mg")
        setRecyclerViewMedicineName()
    }

    private fun setRecyclerViewMedicineName() {
        // The adapter gets strengthList, which the watcher edits in place and then refreshes,
        // while stregnths stays the unchanged source.
        strengthList.clear()
        strengthList.addAll(stregnths)
        addStrengthNameAdapter = AddMedicineNameAdapter(strengthList, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                // Writing the chosen value into the field triggers the watcher, so the list
                // narrows to matching entries; for example, "20 mg" leaves only "20 mg".
                binding.editTextAddMedicineSetStrength.setText(name)
            }
        })
        binding.recyclerViewAddMedicineStrength.adapter = addStrengthNameAdapter
    }

    private fun setListener() {
        binding.apply {
            imageViewAddMedicineStrengthClose.setOnClickListener(this@BottomSheetMedicareAddMedicineStrength)

            binding.editTextAddMedicineSetStrength.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Empty text brings back all three values; otherwise a case-insensitive
                    // substring match is used, so "10" keeps only "10 mg", while "mg" or "0 mg"
                    // keeps all three.
                    if (p0!!.isEmpty()) {
                        strengthList.clear()
                        strengthList.addAll(stregnths)
                        addStrengthNameAdapter.notifyDataSetChanged()
                    } else {
                        strengthList.clear()
                        strengthList.addAll(stregnths.filter {
                            it.contains(
                                binding.editTextAddMedicineSetStrength.text.toString(), true
                            )
                        })
                        addStrengthNameAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Only the close icon uses this listener; the dismissed sheet's onDestroy then sends
            // the field's current text to the callback.
            R.id.imageViewAddMedicineStrengthClose -> {
                dismiss()
            }
        }
    }
}
