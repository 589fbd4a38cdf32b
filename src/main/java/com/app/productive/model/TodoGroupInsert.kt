package com.app.productive.model

class TodoGroupInsert {
    var groupid: String = ""
    var groupname: String = ""
    var groupcolor: String = "#00000000"
    var defaultgroup: Boolean = false
    var grouporderid: Long = 0
}
