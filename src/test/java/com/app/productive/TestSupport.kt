package com.app.productive

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** State shared by the tests: a clean database, no accounts, fresh preferences; and a way to let work finish. */
object TestSupport {

    /** The activities and fragments created since the last reset: their view models run the app's background work. */
    private val owners = LinkedHashSet<Any>()
    /**
     * This is the application the Tracker is registered with, so each new application gets it
     * exactly once.
     */
    private var tracked: Application? = null

    fun reset() {
        // Work that the previous test left running ends first, against that test's own state.
        settle()
        owners.clear()
        // The database, auth and the preference singleton all start afresh for the next test.
        FirebaseDatabase.resetForTesting()
        Firebase.auth.resetForTesting()
        AppPreference.setAppPreference(null)
        // Material keeps the showing snackbar in a static queue; one left by an earlier test would hold back the next.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        if (tracked !== app) app.registerActivityLifecycleCallbacks(Tracker).also { tracked = app }
    }

    /**
     * Runs the main looper until nothing is due on it and no coroutine that the app's view models launched on
     * Dispatchers.IO or Default is still running; such a coroutine is waited for until it ends, and what it
     * posted to the main thread is then run too.
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        // The loop is bounded, so work that keeps rescheduling itself fails the test instead of
        // hanging it.
        repeat(1000) {
            looper.idle()
            val running = owners.toList().flatMap(::backgroundJobs)
            // Both conditions must hold, because joined coroutines may have posted new main-thread
            // work.
            if (running.isEmpty() && looper.isIdle) return
            // This blocks the test thread until those coroutines end; the next round then runs
            // what they posted.
            runBlocking { running.joinAll() }
        }
        error("the app's work did not come to rest")
    }

    /**
     * Walks the class and its superclasses for fields typed exactly AppViewModel. The children of
     * each viewModelScope job are the coroutines it launched.
     */
    private fun backgroundJobs(owner: Any): List<Job> =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.type == AppViewModel::class.java }
            .mapNotNull { it.isAccessible = true; it.get(owner) as AppViewModel? }
            .flatMap { it.viewModelScope.coroutineContext.job.children }.toList()

    /** Notes every activity, and every fragment of theirs, as it is created. */
    private object Tracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) {
            owners += activity
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // The callbacks are registered recursively, so fragments nested inside
                    // fragments are noted too.
                    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        owners += f
                    }
                }, true)
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Creates an account and signs it in; returns its uid. */
    fun signIn(email: String = "user@example.com", password: String = "secret1"): String {
        // Creating the account also signs it in once the task completes, which settle() waits for.
        Firebase.auth.createUserWithEmailAndPassword(email, password)
        settle()
        return Firebase.auth.currentUser!!.uid
    }
}
