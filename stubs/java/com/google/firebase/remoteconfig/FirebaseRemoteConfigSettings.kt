// Stand-in for Firebase Remote Config (a config service): settings are accepted and have no effect, as nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        /**
         * A negative interval is accepted here, where the real builder throws.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
