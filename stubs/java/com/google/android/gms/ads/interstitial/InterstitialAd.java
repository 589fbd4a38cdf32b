// Stand-in for Google Mobile Ads (not served by any registry): loads complete with a stand-in ad; show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    @Nullable
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /** Always succeeds: onAdLoaded gets a new stand-in ad on the main thread. */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
                            @NonNull InterstitialAdLoadCallback callback) {
        // The ad unit id and request are ignored; the real load can fail through onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows nothing; on the main thread the callback hears "shown", then "dismissed". */
    public void show(@NonNull Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
