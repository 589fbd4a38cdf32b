// Stand-in for Firebase Auth KTX (a sign-in service): Firebase.auth gives the local accounts.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance
