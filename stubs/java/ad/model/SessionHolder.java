// Stand-in for ad.model.SessionHolder of the Appodeal mediation SDK's internals (not in the tree), also
// called SdkState there: the SDK's process-wide state. Written from the callers in ad/model only.
package ad.model;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ad.model.display.SessionManager;

/**
 * The SDK's context, its init flags, the registry of each ad type by code, and the session.
 */
public class SessionHolder {
    public static Context context;
    public static Activity currentActivity;
    public static boolean initInProgress;
    public static boolean initialized;
    public static int loadedCount;
    public static String framework;
    public static String frameworkVersion;
    public static String pluginVersion;
    public static final Map<Integer, AdRegistry<?, ?, ?>> registries = new HashMap<>();
    public static final SettingsStore settingsStore = new SettingsStore();
    public static final SessionManager sessionManager = new SessionManager();

    public static void onInitComplete() {
        Log.log("SDK", "Initialize", initialized ? "done" : "failed");
    }

    /**
     * Whether the current request of the ad type with this code holds a loaded ad.
     */
    public static boolean isLoaded(int code) {
        AdRegistry<?, ?, ?> registry = registries.get(code);
        AdRequest2<?> request = registry == null ? null : registry.getCurrentRequest();
        return request != null && request.isLoaded();
    }

    public static boolean isPrecache(int code) {
        AdRegistry<?, ?, ?> registry = registries.get(code);
        AdRequest2<?> request = registry == null ? null : registry.getCurrentRequest();
        return request != null && request.getCurrentAd() != null && request.getCurrentAd().isPrecache();
    }

    public static void trackLoaded() {
        loadedCount++;
    }

    public static SettingsStore getSettingsStore() {
        return settingsStore;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static String getFramework() {
        return framework;
    }

    public static String getFrameworkVersion() {
        return frameworkVersion;
    }

    public static String getPluginVersion() {
        return pluginVersion;
    }

    /**
     * The settings of the last applied init response.
     */
    public static class SettingsStore {
        public JSONObject settings;

        public void save(Context context, JSONObject settings) {
            this.settings = settings;
        }
    }
}
