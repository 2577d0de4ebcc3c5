/*
 * Captures Java uncaught exceptions, errors reported by AnrWatcher and native crash payloads,
 * turns each into a JSON event and saves it through ExceptionsStore, then uploads saved reports on
 * a background thread via SendTask. The constructor reads the remote config. From the resulting
 * log level it either installs the hooks and starts an upload, or removes them and wipes saved
 * data. The recording and storing methods are synchronized on this instance, so events from the
 * crash handler and from both watchers are written one at a time.
 */
package app.crash.report;

import android.content.Context;

import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.services.crash_hunter.internal.NativeWatcher;

import app.crash.CrashHunterLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class CrashHandler {

    public final Context context;
    public final ExceptionsStore store;
    public final CrashReportBuilder reportBuilder;
    public ExecutorService executor;
    /**
     * Handler that was the process default before start ran; crashes are forwarded to it and stop
     * puts it back.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Pending upload; sendReports checks it so a new SendTask is not queued while one is still
     * running.
     */
    public Future<?> sendFuture;
    public AnrWatcher watcher;
    public NativeWatcher nativeWatcher;
    /**
     * Set from crash_report_native in configure, which runs before start passes it to
     * NativeWatcher.
     */
    public boolean nativeEnabled = false;

    public CrashHandler(final Context context, ApdServiceInitParams params) {
        this.context = context;
        store = new ExceptionsStore(context);
        reportBuilder = new CrashReportBuilder(params);
        // Runs last because its finally block may call start or stop, and both need store and
        // reportBuilder to exist already.
        configure(context, params.getJsonData());
    }

    public void stop() {
        CrashHunterLog.logDebug("ExceptionHandler", "stop");
        // Null if start never ran, in which case the current default handler is left in place.
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }

        if (watcher != null) {
            watcher.stopWatching();
        }
        if (nativeWatcher != null) {
            nativeWatcher.a();
        }
    }

    public void start(final Context context) {
        CrashHunterLog.logDebug("ExceptionHandler", "start");
        // Saved before replacing it, so crashes can still be passed on and stop can restore it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Recorded before forwarding, because the previous handler may end the process.
                recordException(throwable);
                // Pass the crash on to the handler that was installed before this one
                if (defaultHandler != null && !defaultHandler.equals(this)) {
                    try {
                        defaultHandler.uncaughtException(thread, throwable);
                    } catch (Throwable ignored) {
                    }
                }
            }
        });

        // Each error the watcher reports is stored like a Java crash, with its thread dump added
        // in recordException.
        watcher = new AnrWatcher(context, 5000, false, error ->reportAnr(error));
        watcher.start();

        // Native payloads come back as JSON and are stored with platform set to native.
        nativeWatcher = new NativeWatcher(nativeEnabled, (json) -> reportNative(json));

        // Uploads reports that an earlier run saved to SharedPreferences.
        sendReports();
    }

    public void configure(final Context context, JSONObject data) {
        try {
            if (data != null) {
                // Without crash_log_level the saved level is kept, and the finally block still
                // starts or stops based on it.
                if (data.has("crash_log_level")) {
                    final String levelStr = data.optString("crash_log_level");
                    nativeEnabled = data.optBoolean("crash_report_native", false);
                    // valueOf throws for an unknown name such as "debug"; the catch logs it, the
                    // level stays as it was, and nativeEnabled keeps the value just read.
                    final ExceptionsStore.LogLevel newLevel = ExceptionsStore.LogLevel.valueOf(levelStr.toUpperCase());
                    final ExceptionsStore.LogLevel oldLevel = store.getLevel();
                    if (newLevel != oldLevel) {
                        store.setLevel(newLevel);
                    }
                    CrashHunterLog.logDebugDetails("ExceptionHandler", "switchCrashLogLevel", String.format("%s -> %s", oldLevel, newLevel));
                }
            }
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        } finally {
            // Runs even after a parse failure, so start or stop always follows the level now in
            // effect.
            if (store.isEnabled()) {
                start(context);
            } else {
                stop();
                // Turning the level off also deletes saved reports and the saved level.
                store.clear();
            }
        }
    }

    /**
     * Adds the cause chain and, for a ThreadDumpError, its threads to a base event. Errors are
     * logged, not thrown, because this runs inside the crash handler.
     */
    public final synchronized void recordException(Throwable exception) {
        try {
            JSONObject json = reportBuilder.buildEvent(context);
            json.put("platform", "java");
            json.put("exception", CrashReportBuilder.exceptionChainToJson(exception));

            if (exception instanceof ThreadDumpError) {
                json.put("threads", ((ThreadDumpError) exception).toJson());
            }
            storeReport(json);
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        }
    }
    /**
     * Uses the native payload unchanged as the exception object.
     */
    public final synchronized void recordNative(JSONObject nativeJson) {
        try {
            JSONObject json = reportBuilder.buildEvent(context);
            json.put("exception", nativeJson);
            json.put("platform", "native");
            storeReport(json);
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        }
    }

    /**
     * Returns early with a log line when any guard fails, checked in order: context, network, the
     * retry time saved after a 503, an empty store, then a still-running upload.
     */
    public void sendReports() {
        try {
            if (context == null) {
                CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "skip: no context");
                return;
            }

            if (!reportBuilder.isConnected(context)) {
                CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "skip: no network connection");
                return;
            }

            if (!store.canRetry()) {
                CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "skip: no network connection");
                return;
            }

            if (store.hasNoExceptions()) {
                CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "skip: store is empty");
                return;
            }

            // A finished future, or none at all, allows a new submission.
            if (sendFuture != null && !sendFuture.isDone()) {
                CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "skip: previous task not finished");
                return;
            }

            CrashHunterLog.logDebugDetails("ExceptionHandler", "send", "start");

            sendFuture = getExecutor().submit(new SendTask(store));
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        }
    }

    public final synchronized void storeReport(JSONObject json) {
        // Drops the event when the level is OFF; otherwise the JSON text is appended to the store.
        if (json == null || !store.isEnabled()) {
            CrashHunterLog.logDebugDetails("ExceptionHandler", "store", "skip: report json is null or store is disabled.");
            return;
        }
        store.storeException(json.toString());
    }

    /**
     * Created lazily as a single-thread executor, so uploads run one after another off the
     * caller's thread.
     */
    public final ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void reportAnr(ThreadDumpError anr) {
        recordException(anr);
    }

    private void reportNative(JSONObject json) {
        recordNative(json);
    }
}
