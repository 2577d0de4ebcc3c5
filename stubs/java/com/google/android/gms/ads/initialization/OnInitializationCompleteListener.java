// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of the
// Google Mobile Ads SDK (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads.initialization;

/**
 * Told on the main thread once MobileAds.initialize is done.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
