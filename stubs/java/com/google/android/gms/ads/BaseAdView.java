// Stand-in for com.google.android.gms.ads.BaseAdView of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only. Loads answer "no fill" unless
// MobileAds.testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. loadAd answers on the main thread a little later: onAdFailedToLoad (no fill) or,
 * when {@link MobileAds#testFill} is set, onAdLoaded. The view stays empty: nothing is drawn.
 */
public class BaseAdView extends FrameLayout {
    /**
     * The error code of a request that got no ad.
     */
    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ad unit id and size go unchecked here; the real view throws IllegalStateException when
     * either is unset.
     */
    public void loadAd(AdRequest adRequest) {
        final boolean fill = MobileAds.testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }
}
