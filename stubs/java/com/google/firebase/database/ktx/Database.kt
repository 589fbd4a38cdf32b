// Replacement for Firebase Realtime Database KTX (no server can be had): Firebase.database gives the in-process database.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.instance
