/*
 * Shows the color strings from Utils.getColorStringList in a bottom sheet and returns the tapped
 * one to the caller. The factory stores the callback on a new instance. onViewCreated wires the
 * back icon to dismiss and builds the adapter. Its click handler calls the callback with the
 * item's string and then dismisses, so one tap both reports the color and closes the sheet.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.SelectColorAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetSelectColorBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.util.Utils
import java.util.ArrayList

class BottomSheetSelectColor : BaseBottomSheetDialogFragment(isChangeStatusBar = true, isClearWindowFlag = false)
{
    lateinit var binding: BottomsheetSelectColorBinding
    /**
     * Replaced by setColorRecyclerView before the adapter is created, so the initial empty list is
     * never shown.
     */
    var colorList = ArrayList<String>()
    private lateinit var myCallback: ((String) -> Unit)
    lateinit var selectColorAdapter: SelectColorAdapter

    companion object
    {
        private var bottomSheetSelectColor: BottomSheetSelectColor? = null
        fun getBottomSheetSelectColor(mCallback: (String) -> Unit): BottomSheetSelectColor?
        {
            bottomSheetSelectColor = BottomSheetSelectColor()
            bottomSheetSelectColor?.myCallback = mCallback
            return bottomSheetSelectColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Uses the dimmed-background style, while the other two sheets here use styleBottomSheet.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = BottomsheetSelectColorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData()
    {
        binding.imageViewBackSelectColor.setOnClickListener { dismiss() }
        setColorRecyclerView()
    }

    private fun setColorRecyclerView()
    {
        colorList = Utils.getColorStringList()
        selectColorAdapter = SelectColorAdapter(colorList, object : OnRecyclerViewItemClick
        {
            override fun onItemClick(name: String)
            {
                // myCallback is set only through getBottomSheetSelectColor. An instance created
                // any other way, such as the framework rebuilding the fragment with its
                // no-argument constructor, leaves it uninitialized, hence the check before calling
                // it.
                if (::myCallback.isInitialized) myCallback(name)
                dismiss()
            }
        })
        binding.recyclerViewSelectColor.adapter = selectColorAdapter
    }
}
