// Stand-in for app.mediation.sdk.base.Logger of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in app/ads/display only.
package app.mediation.sdk.base;

/**
 * Writes to Android's log.
 */
public class Logger {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
