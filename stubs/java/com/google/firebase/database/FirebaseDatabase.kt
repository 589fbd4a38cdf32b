// Replacement for Firebase Realtime Database (no server can be had): references into one in-process tree.
package com.google.firebase.database

import androidx.annotation.VisibleForTesting

/**
 * There is no getInstance(); only Firebase.database gives the instance.
 */
class FirebaseDatabase private constructor() {

    fun getReference(path: String): DatabaseReference = DatabaseReference(DatabaseTree.path(path))

    companion object {
        internal val instance = FirebaseDatabase()

        /** Drops all data and listeners; the tree starts again with the habit catalogue only. */
        @VisibleForTesting
        @JvmStatic
        fun resetForTesting() = DatabaseTree.reset()
    }
}
