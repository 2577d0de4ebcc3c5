// Stand-in for com.appodeal.ads.utils.Log of the Appodeal mediation SDK (2.x). Written from the
// callers in the app, ad/model, app/ads/display and app/event/log only. It writes to Android's log
// under the tag "Appodeal".
package com.appodeal.ads.utils;

import org.json.JSONObject;

import ad.model.display.DebugEvents;

/**
 * The SDK's logging. Messages with a level above the one set are dropped; messages without a
 * level and errors are always written.
 */
public class Log {
    public static final String TAG = "Appodeal";

    public static LogLevel logLevel = LogLevel.debug;

    public enum LogLevel {
        none, debug, verbose;

        /**
         * @return the level's rank: none is lowest, a level passes a filter of the same or higher rank
         */
        public int getValue() {
            return ordinal();
        }
    }

    public static void log(Throwable throwable) {
        android.util.Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(DebugEvents.Message message) {
        android.util.Log.d(TAG, message.text);
    }

    public static void log(String key, String event, String message) {
        android.util.Log.d(TAG, String.format("[%s] %s: %s", key, event, message));
    }

    public static void log(String key, String event, LogLevel level) {
        log(key, event, "", level);
    }

    public static void log(String key, String event, String message, LogLevel level) {
        if (level.ordinal() <= logLevel.ordinal()) {
            log(key, event, message);
        }
    }

    public static void logObject(String key, String event, JSONObject object, LogLevel level) {
        log(key, event, String.valueOf(object), level);
    }
}
