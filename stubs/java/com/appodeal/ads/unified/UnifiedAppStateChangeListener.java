// Stand-in for com.appodeal.ads.unified.UnifiedAppStateChangeListener of the Appodeal SDK (2.x).
// Written from the callers in app/event/log only.
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;

/**
 * Told when the app changes state, e.g. goes to the background.
 */
public interface UnifiedAppStateChangeListener {
    void onAppStateChanged(Activity activity, AppState state, boolean firstLaunch);
}
