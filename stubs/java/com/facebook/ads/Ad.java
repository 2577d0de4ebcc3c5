// Stand-in for com.facebook.ads.Ad of Meta Audience Network (com.facebook.android:audience-network-sdk 6.x).
// Written from the app's callers only: they take it as a callback parameter and call nothing on it.
package com.facebook.ads;

/**
 * An ad unit (interstitial or banner view) as handed back to the listener callbacks.
 */
public interface Ad {
}
