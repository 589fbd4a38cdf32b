/*
 * Shows a bottom sheet with a habit's name as its title and, when present, its note text; it
 * closes on the back icon or a touch outside. getBottomSheetShowNote creates the sheet and sets
 * both strings before it is shown, and the view setup copies them into the layout.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetShowNoteBinding

class BottomSheetShowNote : BaseBottomSheetDialogFragment(isCancelableOnTouchOutsideEnable = true, fixedHeight = false) {
    lateinit var binding : BottomsheetShowNoteBinding
    var note : String = ""
    var habitName : String = ""
    companion object {
        private var bottomSheetShowNote: BottomSheetShowNote? = null
        /**
         * The strings are kept as fields rather than arguments, so a sheet recreated by the
         * framework shows empty values.
         */
        fun getBottomSheetShowNote(mNote : String,hName : String): BottomSheetShowNote? {
            bottomSheetShowNote = BottomSheetShowNote()
            bottomSheetShowNote?.note = mNote
            bottomSheetShowNote?.habitName = hName
            return bottomSheetShowNote
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetShowNoteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        binding.imageViewBackShowNote.setOnClickListener {
            dismiss()
        }
        binding.textViewShowNoteTitle.text = habitName
        // With an empty note, the note view keeps whatever text the layout defines.
        if (note.isNotEmpty()){
            binding.textViewHabitSelectedNoteShowNote.setText(note)
        }
    }
}
