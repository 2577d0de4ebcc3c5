// Stand-in for com.appodeal.ads.ApdServiceEventsHandler of the Appodeal SDK (2.x). Written from
// the callers in app/event/log and ad/model only.
package com.appodeal.ads;

import com.appodeal.ads.utils.Log;

import java.util.Map;

/**
 * Takes the SDK's events for a service.
 */
public interface ApdServiceEventsHandler {
    void logEvent(String event, Log.LogLevel level, Map<String, Object> params);
}
