// Replacement for Firebase Realtime Database (no server can be had): told the data at its path now and after each change.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
