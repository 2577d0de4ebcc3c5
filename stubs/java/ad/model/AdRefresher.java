// Stand-in for ad.model.AdRefresher of the Appodeal mediation SDK's internals (not in the tree): the
// SDK's refresh and request settings. Written from the callers in ad/model only.
package ad.model;

import android.security.NetworkSecurityPolicy;

import org.json.JSONObject;

/**
 * Settings from the init response, and the refresh that marks every ad type's ads as expired so
 * the next load asks again.
 */
public class AdRefresher {
    public static boolean testing;
    public static String sdkVersionOverride;
    public static boolean initializeWithQueue;
    public static long refreshPeriod;
    public static boolean cacheEnabled = true;

    public static void refresh() {
        for (AdRegistry<?, ?, ?> registry : SessionHolder.registries.values()) {
            registry.expired = true;
        }
    }

    public static void parseRefreshSettings(JSONObject response) {
        refreshPeriod = response.optLong("refresh_period", refreshPeriod);
    }

    public static void parseCacheSettings(JSONObject response) {
        cacheEnabled = response.optBoolean("cache", cacheEnabled);
    }

    public static void parseBannerSettings(JSONObject response) {
        AdContext.tabletEnabled = response.optBoolean("tablet_banners", AdContext.tabletEnabled);
    }

    public static void setInitializeWithQueue(boolean queue) {
        initializeWithQueue = queue;
    }

    public static boolean isHttpAllowed() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }
}
