// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads;

/**
 * Callbacks of a shown full-screen ad, on the main thread. Each does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
