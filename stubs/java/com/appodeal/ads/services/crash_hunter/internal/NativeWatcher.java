// Stand-in for com.appodeal.ads.services.crash_hunter.internal.NativeWatcher of the Appodeal SDK
// (2.x), the native crash watcher of its crash service. Written from the callers in app/crash
// only. There is no native code here, so no native crash is ever reported.
package com.appodeal.ads.services.crash_hunter.internal;

import org.json.JSONObject;

/**
 * Hands native crash reports to its listener while enabled, until stopped with a().
 */
public class NativeWatcher {
    private Listener listener;

    public NativeWatcher(boolean enabled, Listener listener) {
        this.listener = enabled ? listener : null;
    }

    /**
     * Stops watching.
     */
    public void a() {
        listener = null;
    }

    public interface Listener {
        void onNativeCrash(JSONObject report);
    }
}
