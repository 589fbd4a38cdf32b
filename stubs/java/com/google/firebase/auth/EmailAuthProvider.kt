// Stand-in for Firebase Auth (a sign-in service): makes an email/password credential.
package com.google.firebase.auth

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password, null)
}
