// Stand-in for com.unity3d.services.banners.BannerErrorInfo of Unity Ads (unity-ads 4.x). Written
// from the app's callers only: they read nothing from it.
package com.unity3d.services.banners;

/**
 * Why a banner failed to load.
 */
public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
