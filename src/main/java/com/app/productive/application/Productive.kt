/*
 * Application subclass that registers notification channels before the base onCreate runs, then
 * obtains the AppOpenManager with this application.
 */
package com.app.productive.application

import android.app.Application
import com.app.productive.util.AppOpenManager
import com.app.productive.util.createNotificationChannels

class Productive : Application() {
    override fun onCreate() {
        createNotificationChannels(this, 0)
        super.onCreate()

        AppOpenManager.getAppOpenManager(this)
    }
}
