/*
 * Selectable icon choice holding a name, an Int image value and a selected flag defaulting to
 * false.
 */
package com.app.productive.model

class Icon(val name: String,val image:Int, var selected:Boolean = false) {
}
