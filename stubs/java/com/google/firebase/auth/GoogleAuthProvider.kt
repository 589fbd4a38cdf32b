// Stand-in for Firebase Auth (a sign-in service): makes a credential from a Google Sign-In ID token.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(null, null, idToken)
}
