// Stand-in for Firebase Auth (a sign-in service): a signed-in user; an anonymous one can be linked to a credential and keep its uid.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(val uid: String, email: String?, isAnonymous: Boolean) {
    var email: String? = email
        internal set

    var isAnonymous: Boolean = isAnonymous
        internal set

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = FirebaseAuth.instance.link(this, credential)
}
