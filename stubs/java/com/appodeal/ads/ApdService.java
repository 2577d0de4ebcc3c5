// Stand-in for com.appodeal.ads.ApdService of the Appodeal SDK (2.x), the base of the SDK's
// services (crash reports, event log). Written from the callers in app/crash, app/event/log and
// ad/model only.
package com.appodeal.ads;

import android.content.Context;
import android.util.Log;

import com.appodeal.ads.unified.UnifiedAppStateChangeListener;

/**
 * A service the SDK starts with its settings from the init response. It names itself and its
 * versions; ApdServiceRegistry holds it under that name.
 */
public abstract class ApdService {
    private final String name;
    private final String version;
    private final String sdkVersion;

    public ApdService(String name, String version, String sdkVersion) {
        this.name = name;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public abstract void onInitialize(Context context, ApdServiceInitParams params, ApdServiceInitializationListener listener);

    public abstract void setLogging(boolean enabled);

    /**
     * Logs a line under the service's name.
     */
    protected void log(String event, String message) {
        Log.d(name, event + " [" + message + "]");
    }

    /**
     * @return the handler for the SDK's events, or null when the service takes none
     */
    public ApdServiceEventsHandler createEventsHandler(Context context) {
        return null;
    }

    /**
     * @return the listener for the app going to the foreground or background, or null
     */
    public UnifiedAppStateChangeListener getAppStateChangeListener() {
        return null;
    }
}
