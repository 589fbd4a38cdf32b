/*
 * Runs a bottom-menu screen that swaps five fragments into one frame and keeps exactly one menu
 * icon selected. onCreate builds the binding, preferences, view model and fragments, then calls
 * setObserver, initData and setListener in that order. That order means the observer exists before
 * getUser runs, and every lateinit field is set before any click can arrive. Remote config decides
 * whether a banner ad loads and whether the review dialog may appear. Each menu switch goes
 * through unselectMenu, replaceFragment and isThreeTimeTab, and preference flags stop the guided
 * tour and the review prompt from repeating once they have been completed.
 */
package com.app.productive.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHomeBinding
import com.app.productive.fragment.AnalyticsFragment
import com.app.productive.fragment.HomeFragment
import com.app.productive.fragment.MedicareFragment
import com.app.productive.fragment.SettingFragment
import com.app.productive.fragment.TodoFragment
import com.app.productive.model.User
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.Constant
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class HomeActivity : BaseActivity(), View.OnClickListener {

    lateinit var appViewModel: AppViewModel

    lateinit var binding: ActivityHomeBinding
    lateinit var homeFragment: HomeFragment
    lateinit var todoFragment: TodoFragment
    lateinit var medicareFragment: MedicareFragment
    lateinit var analyticsFragment: AnalyticsFragment
    lateinit var settingFragment: SettingFragment
    /**
     * Counts menu switches since the last review check; isThreeTimeTab resets it to 0 each time it
     * reaches 3.
     */
    private var tabCount = 0

    lateinit var appPreference: AppPreference
    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) {}
        appPreference = AppPreference.getInstance(this)!!

        // The factory's create builds a new AppViewModel on every onCreate instead of taking one
        // from this activity's ViewModelStore.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(AppViewModel::class.java)

        // Each fragment is created once per activity instance and reused, so every click on a tab
        // puts the same fragment object back into the frame.
        homeFragment = HomeFragment()
        todoFragment = TodoFragment()
        medicareFragment = MedicareFragment()
        analyticsFragment = AnalyticsFragment()
        settingFragment = SettingFragment()

        remoteConfig = FirebaseRemoteConfig.getInstance()

        setObserver()
        initData()
        setListener()
    }

    private fun setObserver() {
        // Each userData emission is copied into the shared Constant.user, so code outside this
        // activity reads whatever was observed last.
        appViewModel.userData.observe(this, Observer {
            Log.i("res", "observer homeActivity userData")
            Constant.user = it
        })
    }

    private fun initData() {
        val auth: FirebaseAuth = Firebase.auth
        val currentUser = auth.currentUser
        Log.i("res", "auth " + currentUser?.uid)

        // With 3600 seconds, an ordinary fetch reuses cached values that are younger than an hour.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // fetch(0) requests values regardless of cache age; fetchAndActivate then activates the
        // fetched values so the getLong calls see them.
        remoteConfig.fetch(0)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.i("res remote", "fetch success")
                // The banner loads only when the value under this key is exactly 1; any other
                // value, or a failed fetch, leaves the ad view unloaded.
                val adsOn = remoteConfig.getLong("ph_8958")
                Log.i("res", "adsOn home " + adsOn)
                if (adsOn == 1L) {
                    initializeBannerAd()
                }
            } else {
                Log.i("res remote failed", task.exception?.localizedMessage.toString())
            }
        }

        // Its result arrives through the userData observer registered in setObserver.
        appViewModel.getUser()

        unselectMenu()
        binding.imageViewHomeHabit.isSelected = true
        // The extra "Guest Converted" set to 1 opens the settings tab with a fresh empty User;
        // missing extras give null, which is not 1, so the home tab opens.
        val guestConverted = intent.extras
        if (guestConverted?.getInt("Guest Converted", -1) == 1) {
            unselectMenu()
            binding.imageViewHomeSetting.isSelected = true
            Constant.user = User()
            replaceFragment(settingFragment)
        } else {
            replaceFragment(homeFragment)
        }
        // The first screen counts as one of the three switches, so the first review check happens
        // after two menu clicks.
        isThreeTimeTab()

        //The following code if for Notification Permission Android 13 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (appPreference.readInt("SharedPreference Habit SpotView Pending", 0) == 0) {   //If spotView is not showed
            setSpotView()
        }
    }

    private fun initializeBannerAd() {
        val adRequest = AdRequest.Builder().build()
        binding.bannerAdHome.loadAd(adRequest)
        Log.i("res", "bannerAd")
    }

    /**
     * Chains three guides, each dismiss listener showing the next one. Only dismissing the third
     * writes 1 to the pending flag, so if the activity is left midway, the tour restarts from the
     * first step next time.
     */
    private fun setSpotView() {
        GuideView.Builder(this)
            .setContentText("Track your daily habits.")
            .setTargetView(binding.imageViewHomeHabit)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                GuideView.Builder(this)
                    .setContentText("Track your daily todo task.")
                    .setTargetView(binding.imageViewHomeTodo)
                    .setPointerType(PointerType.circle)
                    .setContentTextSize(14)
                    .setTitleTextSize(15)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener {
                        GuideView.Builder(this)
                            .setContentText("Analytics of your habits and todo tasks.")
                            .setTargetView(binding.imageViewHomeAnalytics)
                            .setPointerType(PointerType.circle)
                            .setContentTextSize(14)
                            .setTitleTextSize(15)
                            .setDismissType(DismissType.anywhere)
                            .setGuideListener {
                                appPreference.writeInt("SharedPreference Habit SpotView Pending", 1)
                            }
                            .build()
                            .show()
                    }
                    .build()
                    .show()
            }
            .build()
            .show()
    }

    /**
     * Clears all five icons so that callers can then mark exactly one as selected.
     */
    private fun unselectMenu() {
        binding.imageViewHomeHabit.isSelected = false
        binding.imageViewHomeTodo.isSelected = false
        binding.imageViewHomeMedicare.isSelected = false
        binding.imageViewHomeAnalytics.isSelected = false
        binding.imageViewHomeSetting.isSelected = false
    }

    /**
     * No back-stack entry is added, so back navigation does not step back through the previous
     * tabs.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutHome, fragment)
            .commit()
    }

    /**
     * Trace: tabCount goes 0→1 in initData, and two clicks bring it to 3. The check runs and the
     * count resets to 0, so the next check comes after three more switches. The dialog appears
     * only if the review flag is still 0 and the remote value is 1.
     */
    private fun isThreeTimeTab() {
        tabCount++
        if (tabCount == 3) {
            val reviewOn = remoteConfig.getLong("ph_8957")
            Log.i("res", "reviewOn home " + reviewOn)
            if (appPreference.readInt("SharedPreference Review Pending", 0) == 0 && reviewOn == 1L) {
                dialogReview()
            }
          tabCount = 0
        }
    }

    /**
     * Cancel only closes the dialog and leaves the flag at 0, so the prompt can come back after
     * three more switches.
     */
    private fun dialogReview() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.review_message))
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                reviewInApp()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            }
            .show()
    }

    /**
     * The flag becomes 1 only when launchReviewFlow succeeds; a failed request or a failed launch
     * leaves it at 0, and the dialog is offered again later.
     */
    private fun reviewInApp() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                Log.i("res", "inAppReview success")
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnSuccessListener {
                    Log.i("res", "review show success")
                    appPreference.writeInt("SharedPreference Review Pending", 1)
                }.addOnFailureListener {
                    Log.i("res", "review show failed " + it.localizedMessage)
                }
            } else {
                Log.i("res", "inAppReview fail " + task.exception?.message)
            }
        }
    }

    private fun setListener() {
        binding.imageViewHomeHabit.setOnClickListener(this)
        binding.imageViewHomeTodo.setOnClickListener(this)
        binding.imageViewHomeMedicare.setOnClickListener(this)
        binding.imageViewHomeAnalytics.setOnClickListener(this)
        binding.imageViewHomeSetting.setOnClickListener(this)
    }

    /**
     * Every branch runs the same four steps for its own icon and fragment; a null view or an
     * unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewHomeHabit -> {
                unselectMenu()
                binding.imageViewHomeHabit.isSelected = true
                replaceFragment(homeFragment)
                isThreeTimeTab()
            }

            R.id.imageViewHomeTodo -> {
                unselectMenu()
                binding.imageViewHomeTodo.isSelected = true
                replaceFragment(todoFragment)
                isThreeTimeTab()
            }

            R.id.imageViewHomeMedicare -> {
                unselectMenu()
                binding.imageViewHomeMedicare.isSelected = true
                replaceFragment(medicareFragment)
                isThreeTimeTab()
            }

            R.id.imageViewHomeAnalytics -> {
                unselectMenu()
                binding.imageViewHomeAnalytics.isSelected = true
                replaceFragment(analyticsFragment)
                isThreeTimeTab()
            }

            R.id.imageViewHomeSetting -> {
                unselectMenu()
                binding.imageViewHomeSetting.isSelected = true
                replaceFragment(settingFragment)// Fragment replace
                isThreeTimeTab()
            }
        }
    }

    /**
     * This is declared as a property initializer so registration happens before the activity is
     * started, which registerForActivityResult requires. A denial only shows a toast and is not
     * retried.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted)
            Toast.makeText(this, "Please provide Notification permission", Toast.LENGTH_SHORT)
                .show()
    }
}
