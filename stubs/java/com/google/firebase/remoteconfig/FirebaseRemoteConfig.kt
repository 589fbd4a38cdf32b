// Stand-in for Firebase Remote Config (a config service): values are the app's XML defaults; fetches complete with no server.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.firebase.MainThreadTasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = MainThreadTasks.success(null)

    /**
     * Reads a <defaultsMap><entry><key/><value/></entry></defaultsMap> file now, so getLong sees
     * it at once. The app never hands Firebase a Context (the real library takes the application
     * from a start-up provider merged into the manifest, which this build has no manifest merger
     * for), so it is read from ActivityThread.currentApplication(), a non-public call made by
     * reflection.
     */
    @Synchronized
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = application().resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType == XmlResourceParser.START_TAG && parser.name == "key") key = parser.nextText()
            else if (parser.eventType == XmlResourceParser.START_TAG && parser.name == "value") value = parser.nextText()
            else if (parser.eventType == XmlResourceParser.END_TAG && parser.name == "entry") {
                if (key != null && value != null) values[key] = value
                key = null
                value = null
            }
        }
        parser.close()
        return MainThreadTasks.success(null)
    }

    /**
     * The interval is ignored and nothing is downloaded, unlike the real call, which fetches
     * values from the server.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = MainThreadTasks.success(null)

    /** Completes with false: there is no server, so no fetched values are activated. */
    fun fetchAndActivate(): Task<Boolean> = MainThreadTasks.success(false)

    /** The value of [key], or 0 when it is unset or not a number. */
    @Synchronized
    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: 0L

    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
