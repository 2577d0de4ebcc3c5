/*
 * Writes debug lines under the EventService tag, controlled by a process-wide flag that starts
 * false; logException writes whether or not the flag is set.
 */
package app.event.log;

import android.text.TextUtils;
import android.util.Log;

public class EventLogger {
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void logEvent(String event, String state) {
        logEventDetail(event, state, null);
    }

    public static void logEventDetail(String event, String state, String detail) {
        if (enabled) {
            // A null or empty detail drops the colon part, e.g. ("load", "start") logs "load
            // [start]".
            Log.d(
                    "EventService",
                    TextUtils.isEmpty(detail) ? String.format("%s [%s]", event, state) : String.format("%s [%s]: %s", event, state, detail));
        }
    }

    public static void logException(Throwable t) {
        if (t != null) {
            Log.d("EventService", "Exception", t);
        }
    }
}
