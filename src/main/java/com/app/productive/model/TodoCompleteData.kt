/*
 * Both fields are nullable despite non-null defaults, so null checks remain needed.
 */
package com.app.productive.model

class TodoCompleteData {
    var todoCompleteDate: String? = ""
    var todoComplete: Boolean? = false
}
