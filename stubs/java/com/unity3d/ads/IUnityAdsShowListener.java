// Stand-in for com.unity3d.ads.IUnityAdsShowListener of Unity Ads (unity-ads 4.x). Written from the
// app's callers only.
package com.unity3d.ads;

/**
 * Callbacks of one UnityAds.show, on the main thread.
 */
public interface IUnityAdsShowListener {
    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowClick(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
