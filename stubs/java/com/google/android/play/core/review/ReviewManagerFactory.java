// Stand-in for Play in-app review (play-core 1.x is not served by any registry): hands out a ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

import androidx.annotation.NonNull;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        return new ReviewManager();
    }
}
