// Stand-in for com.appodeal.ads.utils.app.AppState of the Appodeal SDK (2.x). Written from the
// callers in app/event/log only.
package com.appodeal.ads.utils.app;

/**
 * The app's states as the SDK reports them.
 */
public enum AppState {
    Resumed,
    Paused
}
