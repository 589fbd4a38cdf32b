/*
 * Wraps one private SharedPreferences file for string and integer settings behind a process-wide
 * instance. getInstance must run before any read or write, because it opens the file and the
 * shared editor that the instance methods use; each write commits immediately.
 */
package com.app.productive.util

import android.content.Context
import android.content.SharedPreferences

class AppPreference private constructor() {


    companion object {
        private var appPreference: AppPreference? = null
        private const val SHARED_PREF_NAME = "SharedPreference Productive"
        private var editor: SharedPreferences.Editor? = null
        private var sharedPreferences: SharedPreferences? = null


        /**
         * The context is used only on the first call; later calls return the existing instance
         * without touching it.
         */
        fun getInstance(context: Context): AppPreference? {
            if (getAppPreference() == null) {
                setAppPreference(AppPreference())
                sharedPreferences =
                    context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                editor = sharedPreferences!!.edit()
            }
            return getAppPreference()
        }

        fun getAppPreference(): AppPreference? {
            return appPreference
        }

        fun setAppPreference(appPreference: AppPreference?) {
            Companion.appPreference = appPreference
        }
    }


    fun writeString(key: String, text: String) {
        editor!!.putString(key, text)
        // commit writes synchronously on the calling thread and returns whether it succeeded, a
        // result this method does not pass on.
        editor!!.commit()
    }

    fun readString(key: String, defaultText: String): String {
        return sharedPreferences!!.getString(key, defaultText)!!
    }

    fun writeInt(key: String, value: Int) {
        editor!!.putInt(key, value)
        editor!!.commit()
    }

    fun readInt(key: String, value: Int): Int {
        return sharedPreferences!!.getInt(key, value)
    }

}
