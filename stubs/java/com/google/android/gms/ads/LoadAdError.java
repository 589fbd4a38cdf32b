// Stand-in for Google Mobile Ads (not served by any registry): the error passed to onAdFailedToLoad (loads never fail here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(@NonNull String message) {
        super(message);
    }
}
