package com.app.productive.model

class Todo {
    var todoid: String = ""
    var todocomplete: Boolean = false
    var todotask: String = ""
    var todocolor: String = ""
    var todotimestamp: Long = 0
    var tododisplaydate: Long = 0
    var todogroupid: String = ""
    var todopin: Boolean = false
    var todonotify: Boolean = false
    var todonotifytime: Long = 0
    var todorecurring: Boolean = false
    var todorecurringtime: Long = 0
    var todorecurringpattern: String = "Daily"
    /**
     * The default is 1 to 7 separated by literal '$' characters.
     */
    var todorecurringnumberofday: String = "1$2$3$4$5$6$7"
    var todoorderid: Long = 0
    var todonumber: Long = 0
    var isOrderUpdatePending: Boolean = false
    /**
     * Null by default, so callers must handle a missing list as well as an empty one.
     */
    var todoCompleteData: ArrayList<TodoCompleteData>? = null
}
