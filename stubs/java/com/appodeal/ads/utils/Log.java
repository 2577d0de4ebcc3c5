// Stand-in for com.appodeal.ads.utils.Log of the Appodeal SDK (2.x). Written from the app's callers
// only: for now just the log level it sets.
package com.appodeal.ads.utils;

/**
 * The SDK's logging.
 */
public class Log {
    public enum LogLevel {
        verbose
    }
}
