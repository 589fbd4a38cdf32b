/*
 * Waits one second on the main looper and then opens the first screen that applies: the intro,
 * sign-up, the initial pages or home. initData checks the saved flags and the Firebase sign-in
 * state in a fixed order, and each branch finishes so back does not return here.
 */
package com.app.productive.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.app.productive.base.BaseActivity
import com.app.productive.util.AppPreference
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SplashActivity : BaseActivity() {

    lateinit var appPreference: AppPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appPreference = AppPreference.getInstance(this)!!

        Handler(Looper.getMainLooper()).postDelayed({
            initData()
        }, 1000)

    }

    private fun initData() {

        // A flag still at 0, which is also the result when the key was never written, means the
        // intro is pending. Because this check runs first, it wins even for a signed-in user.
        if( appPreference.readInt("SharedPreference Intro Pending", 0) == 0){

            val intent = Intent(this, IntroActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()

        }else if( Firebase.auth.currentUser == null){

            startActivity(Intent(this, SignUpActivity::class.java))
            finish()

        }else if( appPreference.readInt("SharedPreference Initial Pending", 0) == 0){

            startActivity(Intent(this, InitialPagesActivity::class.java))
            finish()

        }else{

            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()

        }

    }

}
