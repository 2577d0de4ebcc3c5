// Stand-in for com.appodeal.ads.utils.Log of the Appodeal mediation SDK (2.x). Written from the
// callers in the app, ad/model, app/ads/display and app/event/log only. It writes to Android's log
// under the tag "Appodeal" and hands the SDK's events to its services.
package com.appodeal.ads.utils;

import com.appodeal.ads.ApdServiceRegistry;

import org.json.JSONObject;

import ad.model.display.DebugEvents;

/**
 * The SDK's logging. Messages with a level above the one set are dropped; messages without a
 * level and errors are always written. Every event with a level goes to the started services'
 * handlers, which filter it by their own level.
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
        android.util.Log.d(TAG, line(key, event, message));
    }

    private static String line(String key, String event, String message) {
        return String.format("[%s] %s: %s", key, event, message);
    }

    public static void log(String key, String event, LogLevel level) {
        log(key, event, "", level);
    }

    public static void log(String key, String event, String message, LogLevel level) {
        ApdServiceRegistry.getInstance().eventsDispatcher.logEvent(line(key, event, message), level, null);
        if (level.ordinal() <= logLevel.ordinal()) {
            log(key, event, message);
        }
    }

    public static void logObject(String key, String event, JSONObject object, LogLevel level) {
        log(key, event, String.valueOf(object), level);
    }
}
