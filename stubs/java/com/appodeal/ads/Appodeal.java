// Stand-in for com.appodeal.ads.Appodeal of the Appodeal mediation SDK (2.x). Written from the app's
// callers only. It hands the calls on to the SDK's parts in the tree (ad/model, app/ads/display) and
// holds this stand-in's test switch, testFill.
package com.appodeal.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.utils.EventsTracker;
import com.appodeal.ads.utils.Log;

import java.util.Collections;

import ad.model.AdContext;
import ad.model.AdRequestBuilder;
import ad.model.BannerPosition;
import ad.model.IntegrationUtils;
import ad.model.InterstitialAd;
import ad.model.InterstitialAds;
import ad.model.InterstitialManager;
import ad.model.InterstitialRequest;
import ad.model.NetworkMonitor;
import ad.model.NetworkSelector;
import ad.model.PrivacyUtils;
import ad.model.SessionHolder;
import ad.model.SessionTracker;
import ad.model.SharedPrefsCache;
import app.ads.display.IntegrationChecker;
import app.ads.display.ShowTimeouts;

/**
 * The mediation SDK's facade. There is no ad server here: every load answers "no fill" unless a
 * test sets {@link #testFill}, and then every load fills. initialize starts the SDK and loads
 * (caches) the ad types it is given. A shown interstitial posts shown, then closed, and is loaded
 * again; nothing is drawn.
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

    private static boolean muteVideosIfCallsMuted;

    /**
     * @return the SDK's version, as its request builder sends it
     */
    public static String getVersion() {
        return "2.10.3";
    }

    public static void setBannerViewId(int id) {
        AdContext.getViewHandler().bannerViewId = id;
    }

    /**
     * Keeps the app key and consent, starts the session, the services' app state callbacks, the
     * network monitor, the integration checks and the init request (install too on a first launch),
     * then loads the ad types asked.
     */
    public static void initialize(Activity activity, String key, int adTypes, boolean hasConsent) {
        Context context = activity.getApplicationContext();
        SessionHolder.context = context;
        SessionHolder.initInProgress = true;
        SharedPrefsCache.getDefault(context).edit().putString("appKey", key).apply();
        PrivacyUtils.consent = hasConsent;
        SessionTracker.getInstance().start(context);
        ApdServiceRegistry.getInstance().registerAppStateCallbacks((Application) context);
        NetworkMonitor.init(context);
        IntegrationChecker.checkPermissions(context);
        IntegrationChecker.checkMetaData(context);
        NetworkSelector selector = new NetworkSelector();
        selector.init(context);
        IntegrationChecker.checkIntegration(context, selector.networks, Collections.<AdNetworkBuilder>emptyList());
        if (IntegrationUtils.isFirstLaunch(context)) {
            AdRequestBuilder.forInstall(context).send();
        }
        AdRequestBuilder.forInit(context).send();
        if ((adTypes & INTERSTITIAL) != 0) {
            InterstitialManager.getInstance().primaryPipeline.load(context, new InterstitialAds.RequestParams());
        }
        if ((adTypes & (BANNER | BANNER_VIEW)) != 0) {
            AdContext.show(context, new AdContext.BannerParams(BannerPosition.VIEW));
        }
    }

    public static void setLogLevel(Log.LogLevel level) {
        Log.logLevel = level;
    }

    /**
     * Only stored in this stub, and nothing reads the value back, whereas the Appodeal SDK mutes
     * its video ads while the device's call volume is muted.
     */
    public static void muteVideosIfCallsMuted(boolean mute) {
        muteVideosIfCallsMuted = mute;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        InterstitialManager.getInstance().setCallbacks(callbacks);
    }

    public static boolean isLoaded(int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            return InterstitialManager.isLoaded(InterstitialManager.getInstance());
        }
        return SessionHolder.isLoaded(AdType.Banner.getCode());
    }

    /**
     * Shows a loaded ad of the given type. An interstitial posts shown, then closed, to the
     * callbacks set at that time, and reports the show. A banner is loaded and "shown" in the banner
     * view without drawing anything. Each show is counted in EventsTracker.
     *
     * @return false when no ad of that type could be shown
     */
    public static boolean show(final Activity activity, int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            final InterstitialManager manager = InterstitialManager.getInstance();
            final InterstitialRequest request = InterstitialAds.getRegistry().getCurrentRequest();
            if (!InterstitialManager.isLoaded(manager) || request == null || request.getCurrentAd() == null) {
                return false;
            }
            final InterstitialAd ad = request.getCurrentAd();
            ShowTimeouts.scheduleTimeout(AdType.Interstitial, ad.network);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ShowTimeouts.cancelTimeout(AdType.Interstitial);
                    manager.primaryPipeline.onAdShown(request, ad, activity);
                    EventsTracker.get().add(AdType.Interstitial, EventsTracker.EventType.Impression);
                    AdRequestBuilder.forShow(activity, request, ad).send();
                    manager.primaryPipeline.onAdClosed(request, ad);
                }
            });
            return true;
        }
        AdContext.getViewHandler().show(activity, BannerPosition.VIEW);
        boolean shown = AdContext.tryShow(activity);
        if (shown) {
            EventsTracker.get().add(AdType.Banner, EventsTracker.EventType.Impression);
        }
        return shown;
    }
}
