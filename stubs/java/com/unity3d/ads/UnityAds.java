// Stand-in for com.unity3d.ads.UnityAds of Unity Ads (com.unity3d.ads:unity-ads 4.x). Written from
// the app's callers only. It also holds this stand-in's test switch, testFill.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The network's entry point. There is no ad server here: every ad answers "no fill" unless a test
 * sets {@link #testFill}, and then every ad fills. Nothing is ever drawn.
 */
public class UnityAds {
    /**
     * Test switch: true makes every later interstitial show and banner load of this network fill.
     */
    public static boolean testFill = false;

    private static boolean initialized = false;

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    /**
     * Initialisation completes on the main thread a little later, like a network reply.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The app never loads the placement first, so the show fetches it: with no fill the listener
     * hears onUnityAdsShowFailure (NOT_READY); with {@link #testFill} it hears start then complete.
     */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener showListener) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    showListener.onUnityAdsShowStart(placementId);
                    showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                } else {
                    showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No fill for placement " + placementId);
                }
            }
        });
    }
}
