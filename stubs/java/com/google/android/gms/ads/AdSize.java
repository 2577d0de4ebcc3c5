// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads;

/**
 * Size of a banner in density-independent pixels.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
