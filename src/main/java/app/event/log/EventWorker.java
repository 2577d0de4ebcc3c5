/*
 * Batches stored events and posts them to the collector, one request at a time. add and report run
 * on TaskExecutor and both funnel into doSendBatch, which the reporting flag guards so that only
 * one batch is in flight. A successful send removes its rows and calls report again to drain the
 * rest. flushRequested lets a send go out below the batch size; the periodic timer started by
 * resume and the app state listener set it. Instances come from builder(), which fills fields on
 * the worker before build returns it.
 */
package app.event.log;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class EventWorker {

    private final Context context;
    private EventStore store;
    private EventParams params;
    private String url;

    private Future<?> scheduledReport;

    private long intervalMillis;
    private long batchSize;

    /**
     * True while a batch is being prepared or awaiting a response. Every exit of doSendBatch and
     * every request outcome resets it; a path that skipped this would stop all sending.
     */
    private final AtomicBoolean reporting = new AtomicBoolean(false);
    /**
     * One-shot permission to send fewer than batchSize events; doSendBatch clears it when it reads
     * it.
     */
    final AtomicBoolean flushRequested = new AtomicBoolean(false);

    private EventWorker(Context context) {
        this.context = context;
    }

    public static EventWorkerBuilder builder(Context context) {
        // The builder is an inner class bound to this new worker, so its setters write straight
        // into the instance that build returns.
        return new EventWorker(context).new EventWorkerBuilder();
    }

    public void report() {
        EventLogger.logEvent("EventWorker", "report");
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A report that arrives while another batch is in flight is dropped, not queued;
                // the in-flight success path calls report again.
                if (reporting.compareAndSet(false, true)) {
                    try {
                        doSendBatch();
                    } catch (Throwable throwable) {
                        reporting.set(false);
                        EventLogger.logException(throwable);
                    }
                }
            }
        });
    }

    public void add(final Event event) {
        EventLogger.logEvent("EventWorker", "add");
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The event is stored first, so it is kept even when no send happens now.
                getStore().add(event);
                if (reporting.compareAndSet(false, true)) {
                    try {
                        doSendBatch();
                    } catch (Throwable throwable) {
                        reporting.set(false);
                        EventLogger.logException(throwable);
                    }
                }
            }
        });
    }

    public void resume() {
        EventLogger.logEvent("EventWorker", "resume");
        // Cancelling first leaves a single timer when resume is called again, for example on each
        // app resume.
        if (scheduledReport != null) {
            scheduledReport.cancel(false);
            scheduledReport = null;
        }
        // The first run comes one interval after this call, and each later run waits that interval
        // after the previous one ends.
        scheduledReport = TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                EventLogger.logEventDetail("EventWorker", "report runnable", "run");
                // Each tick forces a flush, so leftover events below the batch size still go out.
                flushRequested.compareAndSet(false, true);
                report();
            }
        }, intervalMillis, intervalMillis, TimeUnit.MILLISECONDS);
    }

    public void pause() {
        EventLogger.logEvent("EventWorker", "pause");
        if (scheduledReport != null) {
            scheduledReport.cancel(false);
            scheduledReport = null;
        }
    }

    private void doSendBatch() {
        if (params == null) {
            EventLogger.logEventDetail("EventWorker", "report", "stopping: dataHandler is null.");
            reporting.compareAndSet(true, false);
            return;
        }
        if (!params.isDeviceConnected(context)) {
            EventLogger.logEventDetail("EventWorker", "report", "stopping: worker offline.");
            reporting.compareAndSet(true, false);
            return;
        }

        long size = getStore().size();
        if (size <= 0) {
            EventLogger.logEventDetail("EventWorker", "report", "stopping: store is empty.");
            reporting.compareAndSet(true, false);
            return;
        }

        // Sends when the store holds at least batchSize events or a flush was requested. The
        // single & evaluates both sides, so a pending flush flag is cleared even when size alone
        // allows the send. For example, with batchSize 50, 20 stored events and no flag stop here,
        // while 20 events with the flag, or 60 events, go on.
        if (size < batchSize & !flushRequested.compareAndSet(true, false)) {
            EventLogger.logEventDetail("EventWorker", "report", "stopping: batch size not reached or time hasn't passed.");
            reporting.compareAndSet(true, false);
            return;
        }

        if (TextUtils.isEmpty(url)) {
            EventLogger.logEventDetail("EventWorker", "report", "stopping: url is null or empty.");
            reporting.compareAndSet(true, false);
            return;
        }

        // Takes up to batchSize events, newest ids first; the rest wait for a later call.
        List<StoredEvent> events = getStore().getEvents(batchSize);

        EventLogger.logEventDetail("EventWorker", "report",
                String.format("default report size: %s, report size: %s, storeSize: %s",
                        batchSize, events.size(), size));

        assert url != null;

        EventRequest request = new EventRequest(
                url,
                events,
                params.toJson(context)
        );

        request.setCallback(new EventRequest.ResponseCallback() {
            @Override
            public void onSuccess(List<Long> sentIds) {
                EventLogger.logEventDetail("EventWorker", "request", "onSuccess");
                // Deletes the ids that were sent, releases the flag, then reports again. For
                // example, with batchSize 50 and 120 events stored after a flush, the next call
                // sends 50 more and then stops at 20 until another flush.
                getStore().remove(sentIds);
                reporting.compareAndSet(true, false);
                report();
            }

            @Override
            public void onFailure(EventRequest.RequestError error) {
                EventLogger.logEventDetail("EventWorker", "request", (error != null ? error : EventRequest.RequestError.UNKNOWN).toString());
                // On failure the events stay stored, and a later add or flush sends them again.
                reporting.compareAndSet(true, false);
            }
        });

        request.execute();

        EventLogger.logEvent("EventWorker", "request");
    }

    private EventWorker setParams(EventParams params) {
        this.params = params;
        return this;
    }

    private EventWorker setStore(EventStore store) {
        this.store = store;
        return this;
    }

    EventStore getStore() {
        return store;
    }

    private EventWorker setUrl(String url) {
        this.url = url;
        return this;
    }

    private EventWorker setBatchSize(long batchSize) {
        this.batchSize = batchSize;
        return this;
    }

    private EventWorker setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    class EventWorkerBuilder {

        EventWorkerBuilder() {
        }

        EventWorkerBuilder setParams(EventParams params) {
            EventWorker.this.setParams(params);
            return this;
        }

        EventWorkerBuilder setStore(EventStore store) {
            EventWorker.this.setStore(store);
            return this;
        }

        EventWorkerBuilder setUrl(String url) {
            EventWorker.this.setUrl(url);
            return this;
        }

        EventWorkerBuilder setIntervalMillis(long intervalMillis) {
            EventWorker.this.setIntervalMillis(intervalMillis);
            return this;
        }

        EventWorkerBuilder setBatchSize(long batchSize) {
            EventWorker.this.setBatchSize(batchSize);
            return this;
        }

        EventWorker build() {
            return EventWorker.this;
        }

    }

}
