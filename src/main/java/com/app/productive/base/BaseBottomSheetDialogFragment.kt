/*
 * Base bottom sheet fragment whose dialog, once shown, expands the sheet, optionally stretches it
 * to full height, and applies the draggable and cancel-on-outside-touch settings from the
 * constructor. It keeps the host activity only between onStart and onStop, so showProgress and
 * hideProgress reach the BaseActivity loading dialog only while the fragment is started and
 * otherwise do nothing.
 */
package com.app.productive.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment(private val fullHeight:Boolean = true, private val draggable:Boolean = true,
    private val isCancelableOnTouchOutsideEnable: Boolean = true, fixedHeight: Boolean = false,
    isChangeStatusBar: Boolean = false, isClearWindowFlag: Boolean = false) : BottomSheetDialogFragment() {

    private var baseActivity: BaseActivity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutsideEnable)
        // The sheet container view is looked up in the show listener, by Material's
        // design_bottom_sheet id, so its layout params and behavior are changed only once the
        // dialog is displayed.
        dialog.setOnShowListener { dia ->
            val bsDialog = dia as BottomSheetDialog
            val bottomSheet = bsDialog.findViewById<View?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                if (fullHeight) setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = draggable
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    override fun onStart() {
        // If the host activity is not a BaseActivity, this cast throws a ClassCastException.
        baseActivity = requireActivity() as BaseActivity?
        super.onStart()
    }

    override fun onStop() {
        baseActivity = null
        super.onStop()
    }

    fun showProgress() {
        if (baseActivity != null) {
            baseActivity!!.showProgressbar()
        }
    }

    fun hideProgress() {
        if (baseActivity != null) {
            baseActivity!!.hideProgressbar()
        }
    }
}
