/*
 * Named Int sound value with a mutable selected flag, false by default.
 */
package com.app.productive.model

class Sound(val name: String, val sound: Int, var selected: Boolean = false)
