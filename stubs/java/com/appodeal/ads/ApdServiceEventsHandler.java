// Stand-in for com.appodeal.ads.ApdServiceEventsHandler of the Appodeal mediation SDK (2.x). Written
// from the callers in ad/model and app/event/log only.
package com.appodeal.ads;

import com.appodeal.ads.utils.Log;

import java.util.Map;

/**
 * Takes the SDK's events for one service.
 */
public interface ApdServiceEventsHandler {
    void logEvent(String event, Log.LogLevel logLevel, Map<String, Object> params);
}
