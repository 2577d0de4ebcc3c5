// Stand-in for com.unity3d.services.banners.UnityBannerSize of Unity Ads (unity-ads 4.x). Written
// from the app's callers only.
package com.unity3d.services.banners;

/**
 * Size of a banner in density-independent pixels.
 */
public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
