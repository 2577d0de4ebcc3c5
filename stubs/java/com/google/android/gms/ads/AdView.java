// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The banner view the app builds in code; all of its work is in {@link BaseAdView}.
 */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
