/*
 * Shows onboarding pages in one frame, starting with the first page fragment. replaceFragment and
 * startApp are public so that callers outside the class can change the page or leave. startApp
 * opens HomeActivity, passes on the guest-converted flag, and finishes this activity.
 */
package com.app.productive.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityInitialPagesBinding
import com.app.productive.fragment.InitialPage1Fragment
import com.app.productive.util.AppPreference

class InitialPagesActivity : BaseActivity() {

    lateinit var binding: ActivityInitialPagesBinding
    lateinit var appPreference: AppPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInitialPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
    }

    private fun initData() {
        appPreference = AppPreference.getInstance(this)!!

        replaceFragment(InitialPage1Fragment())
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutInitialPages, fragment)
            .commit()
    }

    fun startApp() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Only the value 1 is passed on; a missing extra reads -1, nothing is added, and
        // HomeActivity opens on the habit tab.
        val guestConverted = this.intent.getIntExtra("Guest Converted", -1)
        if (guestConverted == 1) intent.putExtra("Guest Converted", 1)
        startActivity(intent)
        // Finishing removes onboarding from the task, so pressing back on the home screen does not
        // return here.
        finish()
    }
}
