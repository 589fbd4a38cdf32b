/*
 * Wraps a color string with a mutable selected flag that starts false.
 */
package com.app.productive.model

class TodoColor(val color: String) {
    var selected: Boolean = false
}
