/*
 * Loads and shows a Google Mobile Ads app-open ad. Creating the manager registers it for activity
 * lifecycle callbacks and starts a load; onActivityResumed keeps the latest resumed activity,
 * which showAdIfAvailable uses as the ad's host. A loaded ad stays in appOpenAd until it is shown,
 * and dismissal or a failed show clears it and starts the next load, while isShowingAd blocks
 * overlapping shows. The companion hands out one shared instance.
 */
package com.app.productive.util

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class AppOpenManager(private val myApplication: Application) : ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Set only once the SDK reports the ad on screen and reset when it closes or fails to show, so
     * calls during display only reach fetchAd, which returns early because the ad is still held.
     */
    private var isShowingAd = false
     fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        Log.i(LOG_TAG, "onAdDismissedFullScreenContent")
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    // The ad is cleared and another fetched here, so a later call does not try to
                    // show the same ad again.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.i(LOG_TAG, "onAdShowedFullScreenContent")
                        isShowingAd = true
                    }
                }
            // The callback is attached before show so that the shown, dismissed and failed events
            // reach this instance.
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd?.show(currentActivity)
        } else {
            // if there's no ad, fetch one
            fetchAd()
        }
    }

    fun fetchAd() {
        // Returns early while an ad is held, so an ad that has not been shown is never replaced.
        if (isAdAvailable()) return
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                Log.i(LOG_TAG, "onAdLoaded")
                appOpenAd = ad
            }

            // A failed load leaves appOpenAd null, so the next showAdIfAvailable call falls
            // through to another load.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.i(LOG_TAG, "eonAdFailedToLoad: " + loadAdError.message)
            }
        }
        val adRequest = adRequest
        AppOpenAd.load(
            myApplication,
            AD_UNIT_ID,
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!,
        )
    }

    private val adRequest: AdRequest
        private get() = AdRequest.Builder().build()

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(p0: Activity) {

    }

    override fun onActivityResumed(p0: Activity) {
        // Each resume overwrites the host, so the ad appears over whichever activity was resumed
        // most recently.
        currentActivity = p0
    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityStopped(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    /**
     * Only destroying the current activity clears the reference.
     */
    override fun onActivityDestroyed(p0: Activity) {
        if (currentActivity === p0) {
            currentActivity = null
        }
    }

    companion object {
        private const val LOG_TAG = "OpenAd"
        private var appOpenManager: AppOpenManager? = null
        private val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

        /**
         * Only the first call builds an instance, which registers its callbacks and starts
         * loading; later calls return that instance and ignore the Application passed in.
         */
        fun getAppOpenManager( mApplication: Application): AppOpenManager {
            if (appOpenManager==null){
                synchronized(this){
                    appOpenManager = AppOpenManager(mApplication)
                }
                return appOpenManager as AppOpenManager
            }
            return appOpenManager as AppOpenManager
        }


    }

    /**
     * Runs after the property initializers above, so the fields that fetchAd and its callbacks
     * touch exist before the first load starts.
     */
    init {
        // Register to listen activity lifecycle
        myApplication.registerActivityLifecycleCallbacks(this)

        // We can request ad in the initialization method
        fetchAd()
    }
}
