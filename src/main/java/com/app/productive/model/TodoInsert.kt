package com.app.productive.model

class TodoInsert {
    var todoid: String = ""
    var todotask: String = ""
    var todocolor: String = ""
    var todotimestamp: Long = 0
    var todogroupid: String = ""
    var todopin: Boolean = false
    var todonotify: Boolean = false
    var todorecurring: Boolean = false
    var todorecurringpattern: String = "Daily"
    /**
     * "$" before a digit stays literal, so this is plain text.
     */
    var todorecurringnumberofday: String = "1$2$3$4$5$6$7"
    var tododisplaydate: Long = 0
    var todoorderid: Long = 0
    var todonotifytime: Long = 0
    var todorecurringtime: Long = 0
    var todonumber: Long = 0
    /**
     * Null rather than empty until completion data is assigned.
     */
    var todoCompleteData: ArrayList<TodoCompleteData>? = null
}
