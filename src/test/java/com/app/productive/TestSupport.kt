package com.app.productive

import android.os.Looper
import com.app.productive.util.AppPreference
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import org.robolectric.Shadows.shadowOf

/** State shared by the tests: a clean database, no accounts, fresh preferences; and a way to let work finish. */
object TestSupport {

    fun reset() {
        FirebaseDatabase.resetForTesting()
        Firebase.auth.resetForTesting()
        AppPreference.setAppPreference(null)
        // Material keeps the showing snackbar in a static queue; one left by an earlier test would hold back the next.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the app's background coroutines and posted callbacks have all finished. */
    fun settle(rounds: Int = 6) {
        var quiet = 0
        var guard = 0
        while (quiet < rounds && guard++ < 200) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(10)
        }
    }

    /** Creates an account and signs it in; returns its uid. */
    fun signIn(email: String = "user@example.com", password: String = "secret1"): String {
        Firebase.auth.createUserWithEmailAndPassword(email, password)
        settle()
        return Firebase.auth.currentUser!!.uid
    }
}
