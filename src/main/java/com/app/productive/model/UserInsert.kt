/*
 * Same fields and defaults as User, but the three Long fields are non-nullable.
 */
package com.app.productive.model

class UserInsert {
    var userId: String = ""
    var userName: String = ""
    var userEmail: String = ""
    var userWakeupTime: Long = 0
    var userExpectToAchieve: Long = -1
    var userHardToFocus: Long = -1
}
