/*
 * Base activity that builds a non-cancelable loading dialog in onCreate and gives subclasses
 * helpers to show or hide it, to hide the soft keyboard and to clear NumberPicker dividers.
 * Showing the dialog also sets FLAG_NOT_TOUCHABLE on the activity window so the screen ignores
 * touches, and hiding clears that flag, so showProgressbar and hideProgressbar are meant to be
 * called as a pair. The dialog exists only after onCreate has run initProgressDialog; before that,
 * both methods still change the window flag but show nothing.
 */
package com.app.productive.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.productive.R
import com.app.productive.databinding.DialogProgressBarBinding

/**
 * A base class for app's Activities that provides commonly used functions and properties.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * A Loading indicator for the app.
     */
    private var progressbarDialogialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProgressDialog()
    }

    /**
     * Swaps the picker's selection divider for a drawable of color_transparent via reflection; any
     * reflection failure is logged as a warning and leaves the picker unchanged. The same
     * assignment repeats once per child view, so a picker with zero children is never touched.
     */
    fun setNumberPickerDividerColour(number_picker: NumberPicker) {
        val count = number_picker.childCount
        for (i in 0 until count) {
            try {
                // The divider drawable is a private field of NumberPicker, reached via reflection
                val dividerField = number_picker.javaClass.getDeclaredField("mSelectionDivider")
                dividerField.isAccessible = true
                val colorDrawable =
                    ColorDrawable(ContextCompat.getColor(this, R.color.color_transparent))
                dividerField[number_picker] = colorDrawable
                number_picker.invalidate()
            } catch (nfe: NoSuchFieldException) {
                Log.w("setNumberPickerTxtClr", nfe)
            } catch (nfe: IllegalAccessException) {
                Log.w("setNumberPickerTxtClr", nfe)
            } catch (nfe: IllegalArgumentException) {
                Log.w("setNumberPickerTxtClr", nfe)
            }
        }
    }


    /**
     * Both cancel options are turned off so neither the back button nor a tap outside closes the
     * dialog; only hideProgressbar dismisses it.
     */
    private fun initProgressDialog() {
        val mBuilder = AlertDialog.Builder(this, R.style.styleDialogProgresBar)
        val dialogProgressBinding = DialogProgressBarBinding.inflate(layoutInflater)
        mBuilder.setView(dialogProgressBinding.root)
        progressbarDialogialog = mBuilder.create()
        progressbarDialogialog?.setCancelable(false)
        progressbarDialogialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * If the dialog is already showing, the call only sets the touch-blocking flag again. Either
     * path leaves FLAG_NOT_TOUCHABLE set, so even showProgressbar(false) blocks touches until
     * hideProgressbar runs.
     */
    fun showProgressbar(show: Boolean = true) {
        Log.i("progress", "show")
        if (show && progressbarDialogialog != null) {
            if (!progressbarDialogialog!!.isShowing) {
                progressbarDialogialog?.show()
                // The dialog's own window background is made transparent so only the inflated
                // progress layout is visible.
                progressbarDialogialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                return
            }
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgressbar() {
        Log.i("progress", "hide")
        if (progressbarDialogialog != null) {
            if (progressbarDialogialog!!.isShowing) {
                progressbarDialogialog?.dismiss()
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
        // This runs whether or not the dialog was showing, so it also releases a window that was
        // blocked without a dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showKeyboard() {
        val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // visible can hide it.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun dismissKeyboard(mInputField: View) {
        val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(mInputField.windowToken, 0)
    }

    open fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in so the call still has a view to read a
        // window token from.
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
