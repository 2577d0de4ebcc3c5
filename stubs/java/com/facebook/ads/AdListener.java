// Stand-in for com.facebook.ads.AdListener of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only.
package com.facebook.ads;

/**
 * Callbacks of one ad load. They arrive on the main thread.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
