// Stand-in for ad.model.IntegrationUtils of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model and app/ads/display only. Integration reports go to
// Android's log under the tag "Appodeal".
package ad.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.appodeal.ads.utils.Log;

/**
 * Checks and names used by the SDK's integration and request code.
 */
public class IntegrationUtils {

    /**
     * True until the second session has started.
     */
    public static boolean isFirstLaunch(Context context) {
        return SharedPrefsCache.getDefault(context).getPrefs().getLong("session_id_active", 0) <= 1;
    }

    /**
     * A key no saved waterfall has, so the server is asked afresh.
     */
    public static String buildWaterfallKey(String key) {
        return String.format("%s_%s", key, System.currentTimeMillis());
    }

    /**
     * The version of the WebView package, or null when there is none.
     */
    public static String getWebViewVersion(Context context) {
        try {
            PackageInfo info = WebView.getCurrentWebViewPackage();
            return info == null ? null : info.versionName;
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isMultidex() {
        return isClassAvailable("androidx.multidex.MultiDex");
    }

    /**
     * "some_network" gives "Some network".
     */
    public static String formatNetworkName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        String spaced = name.replace('_', ' ');
        return Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
    }

    public static void reportIntegrationError(Context context, String message) {
        android.util.Log.e(Log.TAG, String.format("Integration error: %s", message));
    }

    public static void reportIntegrationIssue(Context context, String title, String message) {
        android.util.Log.w(Log.TAG, String.format("Integration issue: %s: %s", title, message));
    }

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasApacheHttpLegacy(Context context) {
        return isClassAvailable("org.apache.http.client.HttpClient");
    }
}
