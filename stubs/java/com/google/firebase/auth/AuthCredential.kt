// Stand-in for Firebase Auth (a sign-in service): an email/password pair or a Google ID token.
package com.google.firebase.auth

class AuthCredential internal constructor(
    internal val email: String?,
    internal val password: String?,
    internal val googleIdToken: String?
)
