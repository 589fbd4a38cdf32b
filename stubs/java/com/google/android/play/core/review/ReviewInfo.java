// Stand-in for Play in-app review (play-core 1.x is not served by any registry): the token requestReviewFlow hands back.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
