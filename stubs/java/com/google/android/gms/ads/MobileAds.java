// Stand-in for Google Mobile Ads (not served by any registry): initialisation completes at once, without a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Calls the listener on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike Google Mobile Ads, the listener receives no InitializationStatus argument.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
