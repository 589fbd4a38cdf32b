package com.app.productive.model

class TodoGroup {
    var groupid: String = ""
    var groupname: String = ""
    /**
     * Eight-digit ARGB with zero alpha, so the default is fully transparent.
     */
    var groupcolor: String = "#00000000"
    var todocount: Int = 0
    var defaultgroup: Boolean = false
    var grouporderid: Long = 0
    var isOrderUpdatePending: Boolean = false
    var groupselected: Boolean = false
}
