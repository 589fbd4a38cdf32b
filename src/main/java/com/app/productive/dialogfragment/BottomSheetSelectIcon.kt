/*
 * Lets the user pick one icon from Utils.getIconsList in a bottom sheet and reports the final
 * choice when the sheet is destroyed. The factory seeds icon with the current choice and stores
 * the callback. setIconRecyclerView marks that entry selected before building the adapter, and
 * each tap only overwrites icon. The value survives recreation through the saved-state bundle.
 * onDestroy passes whatever icon holds at that moment to the callback, so closing with the back
 * icon or any other way still delivers the latest tap.
 */
package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.SelectIconAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetSelectIconBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Icon
import com.app.productive.util.Utils
import java.util.ArrayList

class BottomSheetSelectIcon : BaseBottomSheetDialogFragment(isChangeStatusBar = false, isClearWindowFlag = true)
{
    lateinit var binding: BottomsheetSelectIconBinding
    var iconList = ArrayList<Icon>()
    private lateinit var myCallback: ((String) -> Unit)
    lateinit var selectIconAdapter: SelectIconAdapter
    private var icon: String=""

    companion object
    {
        private var bottomSheetSelectIcon: BottomSheetSelectIcon? = null
        fun getBottomSheetSelection(mIcon: String, mCallback: (String) -> Unit): BottomSheetSelectIcon?
        {
            bottomSheetSelectIcon = BottomSheetSelectIcon()
            bottomSheetSelectIcon?.myCallback = mCallback
            bottomSheetSelectIcon?.icon = mIcon
            return bottomSheetSelectIcon
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
        // Restores the value written in onSaveInstanceState, so a recreated sheet marks the same
        // icon; the key must match the one used there.
        savedInstanceState?.getString("selected_icon")?.let { icon = it }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putString("selected_icon", icon)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = BottomsheetSelectIconBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData()
    {
        binding.imageViewBackSelectIcon.setOnClickListener { dismiss() }
        setIconRecyclerView()
    }

    private fun setIconRecyclerView()
    {
        iconList = Utils.getIconsList()
        // Marks the currently chosen icon; throws if it is not in the list
        iconList.first { it.name == icon }.selected = true
        selectIconAdapter = SelectIconAdapter(iconList, object : OnRecyclerViewItemClick
        {
            override fun onItemClick(name: String)
            {
                // A tap does not dismiss the sheet; the choice is only held here until onDestroy
                // reports it.
                icon = name
            }
        })
        binding.recyclerViewSelectIcon.adapter = selectIconAdapter
    }

    override fun onDestroy()
    {
        // Guarded because only the factory sets myCallback. With taps on A and then B, the
        // callback receives B.
        if (::myCallback.isInitialized) myCallback(icon)
        super.onDestroy()
    }
}
