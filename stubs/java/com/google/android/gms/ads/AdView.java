// Stand-in for Google Mobile Ads (not served by any registry): a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layouts may set ads:adSize and ads:adUnitId (stubs/res/values/attrs_ads.xml); they are not read. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike Google Mobile Ads, which requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
