/*
 * The wakeup, achieve and focus fields are nullable Longs defaulting to 0 or -1.
 */
package com.app.productive.model

//User with default data
class User {
    var userId: String = ""
    var userName: String = ""
    var userEmail: String = ""

    var userWakeupTime: Long? = 0
    var userExpectToAchieve: Long? = -1
    var userHardToFocus: Long? = -1
}
