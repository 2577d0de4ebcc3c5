// Stand-in for com.appodeal.ads.MrecCallbacks of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only.
package com.appodeal.ads;

/**
 * MREC events for the app.
 */
public interface MrecCallbacks {
    void onMrecLoaded(boolean isPrecache);

    void onMrecFailedToLoad();

    void onMrecShown();

    void onMrecShowFailed();

    void onMrecExpired();

    void onMrecClicked();
}
