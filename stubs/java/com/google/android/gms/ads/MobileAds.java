// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only. It also holds this stand-in's
// test switch, testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Start of the network. There is no ad server here: every load answers "no fill" unless a test
 * sets {@link #testFill}, and then every load fills. Nothing is ever drawn.
 */
public class MobileAds {
    /**
     * Test switch: true makes every later interstitial and banner load of this network fill.
     */
    public static boolean testFill = false;

    /**
     * Nothing has to start; the listener hears so on the main thread.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
