// Stand-in for com.appodeal.ads.Appodeal of the Appodeal mediation SDK (2.x). Written from the app's
// callers only; it does not use the SDK parts in the tree yet. It also holds this stand-in's test
// switch, testFill.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.utils.Log;

/**
 * The mediation SDK's facade. There is no ad server here: every load answers "no fill" unless a
 * test sets {@link #testFill}, and then every load fills. initialize loads (caches) the ad types
 * it is given, on the main thread a little later; an interstitial that was shown and closed is
 * loaded again. A shown ad posts shown then closed; nothing is drawn.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    /**
     * A banner shown in the view set by setBannerViewId.
     */
    public static final int BANNER_VIEW = 64;

    /**
     * Test switch: true makes every later interstitial and banner load of this network fill.
     */
    public static boolean testFill = false;

    private static int bannerViewId;
    private static String appKey;
    private static boolean consent;
    private static Log.LogLevel logLevel;
    private static boolean muteVideosIfCallsMuted;
    private static InterstitialCallbacks interstitialCallbacks;
    private static boolean interstitialLoaded = false;
    private static boolean bannerLoaded = false;

    /**
     * @return the SDK's version, as its request builder sends it
     */
    public static String getVersion() {
        return "2.10.3";
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void initialize(Activity activity, String key, int adTypes, boolean hasConsent) {
        appKey = key;
        consent = hasConsent;
        if ((adTypes & INTERSTITIAL) != 0) {
            loadInterstitial();
        }
        if ((adTypes & (BANNER | BANNER_VIEW)) != 0) {
            final boolean fill = testFill;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bannerLoaded = fill;
                }
            });
        }
    }

    public static void setLogLevel(Log.LogLevel level) {
        logLevel = level;
    }

    public static void muteVideosIfCallsMuted(boolean mute) {
        muteVideosIfCallsMuted = mute;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            return interstitialLoaded;
        }
        return bannerLoaded;
    }

    /**
     * Shows a loaded ad of the given type. An interstitial posts shown, then closed, to the
     * callbacks set at that time, and is loaded again. A banner is "shown" in the banner view
     * without drawing anything.
     *
     * @return false when no ad of that type is loaded
     */
    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            if (!interstitialLoaded) {
                return false;
            }
            interstitialLoaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialCallbacks != null) {
                        interstitialCallbacks.onInterstitialShown();
                        interstitialCallbacks.onInterstitialClosed();
                    }
                    loadInterstitial();
                }
            });
            return true;
        }
        return bannerLoaded;
    }

    /**
     * Answers an interstitial load on the main thread: loaded with {@link #testFill}, else failed.
     */
    private static void loadInterstitial() {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                interstitialLoaded = fill;
                if (interstitialCallbacks == null) {
                    return;
                }
                if (fill) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                } else {
                    interstitialCallbacks.onInterstitialFailedToLoad();
                }
            }
        });
    }
}
