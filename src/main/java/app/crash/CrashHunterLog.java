/*
 * Writes verbose logs under one tag; debug messages print only while enabled is set, but
 * exceptions are logged regardless.
 */
package app.crash;

import android.text.TextUtils;
import android.util.Log;

public final class CrashHunterLog {

    private static final String TAG = "CrashHunter";

    public static boolean enabled = false;

    /**
     * Setting a flag to enable/disable debug messages.
     */
    public static void setEnabled(boolean logging) {
        CrashHunterLog.enabled = logging;
    }

    public static void logException(Throwable ex) {
        if (ex != null) {
            Log.v(TAG, "Exception", ex);
        }
    }

    public static void logDebug(String source, String message) {
        logDebugDetails(source, message, null);
    }

    public static void logDebugDetails(String source, String message, String details) {
        if (enabled) {
            // Null or empty details give "source [message]", otherwise "source [message]:
            // details"; for example, "Init", "ok", "x" gives "Init [ok]: x".
            Log.v(TAG, TextUtils.isEmpty(details) ? String.format("%s [%s]", source, message)
                    : String.format("%s [%s]: %s", source, message, details)
            );
        }
    }
}
