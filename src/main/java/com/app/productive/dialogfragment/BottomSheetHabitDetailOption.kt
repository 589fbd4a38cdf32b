/*
 * Bottom sheet offering four habit actions. It is not stretched to full height because false is
 * passed as fullHeight. Each button sends a fixed code to the callback, 1 for history, 2 for add,
 * 3 for note and 4 for setting, and then dismisses the sheet. The callback is set only through the
 * companion factory, so an instance made any other way, such as one recreated by the system
 * through the no-argument constructor, has no callback. In that case the isInitialized checks skip
 * the call, and the sheet still dismisses.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetHabitDetailOptionBinding

class BottomSheetHabitDetailOption : BaseBottomSheetDialogFragment(false) {

    lateinit var binding: BottomsheetHabitDetailOptionBinding

    private lateinit var myCallback: (Int) -> Unit


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomsheetHabitDetailOptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {

        binding.apply {
            buttonHistoryHabitOption.setOnClickListener {
                if (::myCallback.isInitialized) myCallback(1)
                dismiss()
            }
            buttonAddHabitOption.setOnClickListener {
                if (::myCallback.isInitialized) myCallback(2)
                dismiss()
            }
            buttonNoteHabitOption.setOnClickListener {
                if (::myCallback.isInitialized) myCallback(3)
                dismiss()
            }
            buttonSettingHabitOption.setOnClickListener {
                if (::myCallback.isInitialized) myCallback(4)
                dismiss()
            }
        }


    }

    companion object {
        /**
         * Holds the instance most recently built by the factory; each call creates a new one and
         * replaces it.
         */
        private var bottomSheetHabitDetailOption: BottomSheetHabitDetailOption? = null

        fun getBottomSheetHabitDetailOption(mCallback: (Int) -> Unit): BottomSheetHabitDetailOption? {
            bottomSheetHabitDetailOption = BottomSheetHabitDetailOption()
            bottomSheetHabitDetailOption?.myCallback = mCallback
            return bottomSheetHabitDetailOption
        }
    }
}
