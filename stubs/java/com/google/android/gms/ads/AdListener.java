// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads;

/**
 * Banner callbacks, on the main thread. Each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
