// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
// Ads SDK (play-services-ads 20.x+). Written from the app's callers only: it reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * The outcome of MobileAds.initialize, handed to the completion listener.
 */
public interface InitializationStatus {
}
