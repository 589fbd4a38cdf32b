package com.app.productive.util

import java.util.Locale

object TimeTools {

    /**
     * Formats a duration as zero-padded "HH:mm:ss", e.g. 3723000 gives "01:02:03". Hours are not
     * wrapped at 24.
     */
    fun getCountTimeByLong(millis: Long): String {
        // Leftover milliseconds are dropped, so 1999 gives "00:00:01". Locale.ENGLISH keeps the
        // digits ASCII.
        val totalSeconds = millis / 1000
        return String.format(
            Locale.ENGLISH, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
        )
    }
}
