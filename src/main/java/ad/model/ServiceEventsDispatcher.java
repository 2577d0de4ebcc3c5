/*
 * Fans each service event out to every registered per-service handler, keeping at most one handler
 * per ApdService.
 */
package ad.model;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceEventsHandler;
import com.appodeal.ads.utils.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceEventsDispatcher implements ApdServiceEventsHandler {
    /**
     * ConcurrentHashMap lets logEvent iterate while addHandler runs without a
     * ConcurrentModificationException, and it rejects null keys.
     */
    public final Map<ApdService, ApdServiceEventsHandler> handlers = new ConcurrentHashMap<>();

    public void addHandler(ApdService service, ApdServiceEventsHandler handler) {
        if (handler != null) {
            // A second handler for the same service replaces the first; a null service makes this
            // put throw NullPointerException.
            handlers.put(service, handler);
        }
    }

    @Override
    public void logEvent(String eventTag, Log.LogLevel logLevel, Map<String, Object> params) {
        // Handlers are called in no set order, and each receives the same params map.
        for (Map.Entry<ApdService, ApdServiceEventsHandler> handlerEntry : handlers.entrySet()) {
            handlerEntry.getValue().logEvent(eventTag, logLevel, params);
        }
    }
}
