package com.app.productive.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.util.Collections

/**
 * Strips the known unit labels and all spaces, then parses what is left as an Int, e.g. "8 hours"
 * gives 8. Any leftover non-digit text, or an empty field, throws NumberFormatException.
 */
fun EditText.replaceValues():Int{
    return this.text.toString().replace("count","").replace("US oz","").replace("min","").replace("kcal","").replace("lbs","").replace("steps","").replace("mile","").replace("hours","").replace(" ","").trim().toString().toInt()
}

/**
 * Moves the entry at [fromPosition] to [toPosition] in single-step swaps, so a drag that jumps
 * several rows ends in the order notifyItemMoved shows. [onSwap] is told each step's positions
 * before that swap. Like Collections.swap, it needs a list that is mutable underneath.
 */
fun <T> List<T>.moveBySwaps(fromPosition: Int, toPosition: Int, onSwap: (Int, Int) -> Unit) {
    val step = if (toPosition > fromPosition) 1 else -1
    var position = fromPosition
    while (position != toPosition) {
        onSwap(position, position + step)
        Collections.swap(this, position, position + step)
        position += step
    }
}

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}



/**
 * The snackbar that waits while the one on screen leaves. Material's SnackbarManager holds it only
 * weakly, so without this a garbage collection in that time would drop its message unseen.
 */
private var waitingSnackbar: Snackbar? = null

fun View.showSnakbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view
    // Widens the snackbar to the full width of its parent before it is shown.
    val params = snackbarView.layoutParams as ViewGroup.LayoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    snackbarView.layoutParams = params
    waitingSnackbar = snackbar.addCallback(object : Snackbar.Callback() {
        override fun onShown(shown: Snackbar?) {
            if (waitingSnackbar === shown) waitingSnackbar = null
        }
    })
    snackbar.show()
}

/**
 * Function forms of the two extensions above; the JVM names differ because an extension compiles
 * to the same static signature.
 */
@JvmName("replaceValuesOf")
fun replaceValues(editText: EditText): Int = editText.replaceValues()

@JvmName("showSnakbarOn")
fun showSnakbar(view: View, message: String) = view.showSnakbar(message)
