/*
 * Plugs event reporting into the ApdService lifecycle. onInitialize reads the level, collector
 * URL, batch size and interval from the init JSON, opens the "events" SQLite store and starts an
 * EventWorker with its periodic timer. createEventsHandler hands out handlers that filter log
 * events by that level and queue them on the worker. The app state listener forces a send on each
 * resume or pause after the first launch. If the init JSON is missing, no worker is made and
 * handlers drop every event.
 */
package app.event.log;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceEventsHandler;
import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApdServiceInitializationListener;
import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class EventService extends ApdService {

    private EventWorker worker;
    private Log.LogLevel logLevel = Log.LogLevel.none;

    public EventService() {
        super("event_service",
                "2.10.3.1",
                "1.0.1");
    }

    @Override
    public void onInitialize(Context context,
                             ApdServiceInitParams initParams,
                             ApdServiceInitializationListener listener) {
        // Only the application context is passed on, so the long-lived store and worker do not
        // hold the caller's context.
        context = context.getApplicationContext();

        JSONObject data = initParams.getJsonData();
        if (data != null) {

            logLevel = parseLogLevel(data.optString("event_log_level"));
            String url = data.optString("event_report_url");
            // optLong yields 0 for a missing or non-numeric key, so absent settings become a batch
            // size or interval of zero.
            long reportSize = data.optLong("event_report_size");
            long reportInterval = data.optLong("event_report_interval");

            EventStore store = new SQLiteEventStore(context, "events");
            EventParams params = new EventParams(initParams);
            worker = EventWorker.builder(context)
                    .setStore(store)
                    .setParams(params)
                    .setUrl(url)
                    .setBatchSize(reportSize)
                    .setIntervalMillis(reportInterval)
                    .build();
            worker.resume();

        } else {
            log("onInitialize", "settings params is null!");
        }

        // The listener is notified on both paths, so initialization finishes even when the
        // settings are missing.
        listener.onInitializationFinished();
    }

    @Override
    public void setLogging(boolean enabled) {
        EventLogger.setEnabled(enabled);
    }

    @Override
    public ApdServiceEventsHandler createEventsHandler(Context context) {
        // The worker is captured now, so a handler created before onInitialize keeps a null worker
        // and drops every event.
        return new LogEventsHandler(worker, logLevel != null ? logLevel : Log.LogLevel.none);
    }

    @Override
    public UnifiedAppStateChangeListener getAppStateChangeListener() {
        return new UnifiedAppStateChangeListener() {
            @Override
            public void onAppStateChanged(Activity activity, AppState state, boolean firstLaunch) {
                // The first launch is skipped. After that, resume and pause both set the flush
                // flag, so report sends even below the batch size. Resumed then restarts the
                // periodic timer, and Paused cancels it.
                if (firstLaunch) {
                    return;
                }
                switch (state) {
                    case Resumed:
                        if (worker != null) {
                            worker.flushRequested.set(true);
                            worker.report();
                            worker.resume();
                        }
                        break;
                    case Paused:
                        if (worker != null) {
                            worker.flushRequested.set(true);
                            worker.report();
                            worker.pause();
                        }
                        break;
                }
            }
        };
    }

    private static final class LogEventsHandler implements ApdServiceEventsHandler {

        private final EventWorker worker;
        private final Log.LogLevel level;

        private final SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        LogEventsHandler(EventWorker worker, Log.LogLevel logLevel) {
            this.worker = worker;
            this.level = logLevel;
        }

        @Override
        public void logEvent(String event, Log.LogLevel eventLevel, Map<String, Object> params) {
            // The handler's level must have a value at least that of the event's level. Params are
            // copied after message and timestamp, so a param named either of those replaces it.
            if (level.getValue() >= eventLevel.getValue() && worker != null) {
                EventData data = new EventData();
                data.putString("message", event);
                data.putString("timestamp", dateFormat.format(new Date()));
                if (params != null && params.size() > 0) {
                    data.putAll(params);
                }
                worker.add(data);
            }
        }

    }

    /**
     * Matches the enum constant name exactly and case-sensitively; an empty, missing or unknown
     * name yields none.
     */
    private Log.LogLevel parseLogLevel(String levelName) {
        Log.LogLevel logLevel = Log.LogLevel.none;
        for (Log.LogLevel level : Log.LogLevel.values()) {
            if (TextUtils.equals(level.name(), levelName)) {
                logLevel = level;
                break;
            }
        }
        return logLevel;
    }

}
