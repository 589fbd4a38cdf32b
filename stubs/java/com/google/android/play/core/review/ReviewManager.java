// Stand-in for Play in-app review (play-core 1.x is not served by any registry): the request yields a ReviewInfo and the launch completes, showing nothing, as the store may.
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    @NonNull
    public Task<ReviewInfo> requestReviewFlow() {
        // Always succeeds, while the real request can fail.
        return new Task<>(new ReviewInfo());
    }

    @NonNull
    public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
        return new Task<>(null);
    }
}
