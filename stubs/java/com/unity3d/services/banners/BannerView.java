// Stand-in for com.unity3d.services.banners.BannerView of Unity Ads (unity-ads 4.x). Written from
// the app's callers only. Loads answer "no fill" unless com.unity3d.ads.UnityAds.testFill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

/**
 * A banner view. load() answers on the main thread a little later: onBannerFailedToLoad (no fill)
 * or, when {@link UnityAds#testFill} is set, onBannerLoaded. The view stays empty: nothing is drawn.
 */
public class BannerView extends FrameLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fill = UnityAds.testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onBannerLoaded(BannerView.this);
                } else {
                    listener.onBannerFailedToLoad(BannerView.this,
                            new BannerErrorInfo("No fill for placement " + placementId));
                }
            }
        });
    }

    /**
     * Banner callbacks, on the main thread. Each does nothing unless overridden.
     */
    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }
    }
}
