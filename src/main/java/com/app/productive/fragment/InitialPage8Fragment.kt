/*
 * Reads three temporary onboarding answers from AppPreference once the view exists and, if the
 * device is online, writes them into the signed-in user's node under UserList in Firebase Realtime
 * Database. Only after that write succeeds does it set the initial-pending flag to 1 and schedule
 * InitialPagesActivity.startApp five seconds later. Offline, a no-internet dialog is shown and
 * nothing is written or scheduled, while a failed write is only logged.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage8Binding
import com.app.productive.util.AppPreference
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class InitialPage8Fragment : BaseFragment() {

    private lateinit var binding: FragmentInitialPage8Binding
    lateinit var appPreference: AppPreference
    /**
     * Bound to the main looper, so the delayed startApp call runs on the UI thread.
     */
    private val startHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialPage8Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before updateUserData runs, because that method reads the temporary answers
        // through this field.
        appPreference = AppPreference.getInstance(requireContext())!!

        updateUserData()
    }

    private fun updateUserData() {
        //upload data into user profile
        if (Utils.isInternetAvailable(requireContext())) {
            val database = Firebase.database
            val myRef = database.getReference("UserList")
            // updateChildren overwrites only these three keys under the user's node and leaves its
            // other children alone; a preference that was never written falls back to 0 for
            // wake-up time and 2 for the other two.
            val childUpdates = mapOf<String, Any>(
                "userWakeupTime" to appPreference.readInt(
                    "SharedPreference Temp WakeupTime", 0
                ),
                "userHardToFocus" to appPreference.readInt(
                    "SharedPreference Temp User HardToFocus", 2
                ),
                "userExpectToAchieve" to appPreference.readInt(
                    "SharedPreference Temp User ExpectToAchieve", 2
                ),
            )

            // The node path is UserList/<uid>, using the uid of the current Firebase Auth user.
            myRef.child(Firebase.auth.currentUser?.uid!!)
                .updateChildren(childUpdates)
                .addOnCompleteListener {
                    // initData runs only on success, so a failed write leaves the pending flag
                    // unset and the app is not started from here.
                    if (it.isSuccessful) {
                        Log.i("res", "update userdata success")
                        initData()
                    } else {
                        Log.i("res", "update userdata failure")
                    }
                }
        } else {
            Utils.dialogNoInternet(requireContext())
        }
    }

    private fun initData() {
        //mark the initial pages as done and start the app after a delay
        AppPreference.getInstance(requireContext())!!
            .writeInt("SharedPreference Initial Pending", 1)
        // The pending start is cancelled in onDestroy; the host must be an InitialPagesActivity,
        // or the cast throws.
        startHandler.postDelayed(
            {
            (requireActivity() as InitialPagesActivity).startApp()
            },5000L
        )
    }

    override fun onDestroy() {
        // Passing null removes every callback and message posted to this handler.
        startHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
