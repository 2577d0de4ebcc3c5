// Stand-in for com.appodeal.ads.InterstitialCallbacks of the Appodeal SDK (2.x). Written from the
// app's callers only.
package com.appodeal.ads;

/**
 * Interstitial events, on the main thread, for the callbacks last given to
 * Appodeal.setInterstitialCallbacks.
 */
public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();
}
