// Stand-in for Google Mobile Ads (not served by any registry): the error passed to onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
    private final String message;

    /**
     * Takes only a message; the Google Mobile Ads AdError also takes a code and a domain.
     */
    public AdError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
