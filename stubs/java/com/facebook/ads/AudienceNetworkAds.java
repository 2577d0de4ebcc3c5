// Stand-in for com.facebook.ads.AudienceNetworkAds of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only. It also holds this stand-in's test switch, testFill.
package com.facebook.ads;

import android.content.Context;

/**
 * Start of the network. There is no ad server here: every load answers "no fill" unless a test
 * sets {@link #testFill}, and then every load fills. Nothing is ever drawn.
 */
public class AudienceNetworkAds {
    /**
     * Test switch: true makes every later interstitial and banner load of this network fill.
     */
    public static boolean testFill = false;

    public static void initialize(Context context) {
        // Nothing to start: loads are answered locally.
    }
}
