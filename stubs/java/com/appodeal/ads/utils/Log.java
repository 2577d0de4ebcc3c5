// Stand-in for com.appodeal.ads.utils.Log of the Appodeal SDK (2.x). Written from the app's callers
// and app/event/log only: for now just its log levels.
package com.appodeal.ads.utils;

/**
 * The SDK's logging.
 */
public class Log {
    public enum LogLevel {
        none,
        verbose;

        /**
         * @return the level's rank: none is lowest, a level passes a filter of the same or higher rank
         */
        public int getValue() {
            return ordinal();
        }
    }
}
