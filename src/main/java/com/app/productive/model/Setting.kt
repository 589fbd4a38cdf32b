/*
 * Immutable pair of an Int icon value and a name string.
 */
package com.app.productive.model

class Setting(val icon:Int,val name:String)
