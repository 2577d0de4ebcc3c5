// Stand-in for com.facebook.ads.AdView of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only. Loads answer "no fill" unless AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner, added to the screen by the app. loadAd answers on the main thread a little later:
 * with onError ("No fill") or, when {@link AudienceNetworkAds#testFill} is set, with onAdLoaded.
 * The view stays empty either way: nothing is drawn.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed = false;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        // The fill choice is fixed when loadAd is called; changing testFill afterwards leaves a
        // posted load as it was.
        final boolean fill = AudienceNetworkAds.testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError("No fill"));
                }
            }
        });
    }

    /**
     * Ends the banner; callbacks still pending are not delivered.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Builder of the load configuration, which carries the listener.
     */
    public class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    /**
     * What loadAd needs to know for one load.
     */
    public static class AdViewLoadConfig {
        private final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
