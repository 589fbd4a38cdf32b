// Stand-in for Firebase Auth (a sign-in service): the credential or email already belongs to another account.
package com.google.firebase.auth

class FirebaseAuthUserCollisionException internal constructor(val errorCode: String, message: String) :
    Exception(message)
