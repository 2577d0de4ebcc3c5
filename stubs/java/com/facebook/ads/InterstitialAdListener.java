// Stand-in for com.facebook.ads.InterstitialAdListener of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only.
package com.facebook.ads;

/**
 * The banner callbacks plus the two full-screen ones: displayed, then dismissed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
