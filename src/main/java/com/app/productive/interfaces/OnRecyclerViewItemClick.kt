/*
 * Single-method click callback that reports the tapped item by its name string.
 */
package com.app.productive.interfaces

interface OnRecyclerViewItemClick {
    fun onItemClick(name : String)
}
