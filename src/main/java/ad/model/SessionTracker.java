/*
 * Measures foreground time per app session and keeps counters in SharedPreferences. start runs
 * once: it bumps the session counter, folds the last session's uptime into app uptime, resets
 * session uptime and registers activity lifecycle callbacks. Activity resume and pause start and
 * stop an elapsedRealtime clock. A pause schedules a save one second later on a background thread;
 * a resume before then cancels it. Destroy saves at once. The getters add the live, unsaved span
 * to the stored values.
 */
package ad.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.model.lifecycle.callbacks.ActivityLifecycleAdapter;
import app.ads.display.AppLifecycle.ActivityLifecycleListener;

public class SessionTracker {
    /**
     * Volatile together with the double check in getInstance ensures only one instance is created
     * across threads.
     */
    public static volatile SessionTracker instance;

    public static final long SECOND_MS = TimeUnit.SECONDS.toMillis(1);

    public final Handler handler;

    public SharedPrefsCache storage;

    /**
     * Milliseconds from finished foreground spans; resumedAt of 0 means the clock is stopped.
     */
    public long accumulatedUptime = 0L;

    public long resumedAt = 0L;
    public boolean started = false;
    public Long firstLaunchTime = null;
    public long startWallTime = 0L;

    public final ActivityLifecycleListener lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            accumulateUptime();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            saveUptime();
        }
    };

    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker();
                }
            }
        }
        return instance;
    }

    public SessionTracker() {
        // Saves run on this dedicated thread instead of the caller's.
        HandlerThread handlerThread = new HandlerThread("Appodeal App Session writer"); //create a new thread
        handlerThread.start(); //start new thread
        handler = new Handler(handlerThread.getLooper()) {//create a handler on that thread
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 is the delayed save scheduled by accumulateUptime and cancelled by
                // onResume.
                if (msg.what == 1) {
                    saveUptime();
                }
            }
        };
    }

    public void start(Context ctx) {
        // A second call on the same instance changes nothing.
        if (started) {
            return;
        }

        storage = SharedPrefsCache.getDefault(ctx);
        SharedPreferences prefs = storage.getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        startWallTime = System.currentTimeMillis();

        // A new first-launch time is written unless this is the first launch and a session id is
        // already stored. In that case the stored value is read back when present.
        if (!IntegrationUtils.isFirstLaunch(ctx) || prefs.getLong("session_id", 0) == 0) {
            editor.putLong("first_launch_time", firstLaunchTime = SystemClock.elapsedRealtime());
        } else if (storage.getPrefs().contains("first_launch_time")) {
            firstLaunchTime = prefs.getLong("first_launch_time", 0);
        }

        // The _active keys fall back to the plain keys when absent. For example, with no
        // session_id_active and session_id 4, the new id is 5. With app_uptime_active 1000 and
        // session_uptime_active 300, app uptime becomes 1300 and session uptime restarts at 0.
        editor.putLong("session_id_active",
                        prefs.getLong("session_id_active", prefs.getLong("session_id", 0)) + 1)
                .putLong("app_uptime_active",
                        prefs.getLong("app_uptime_active", prefs.getLong("app_uptime", 0)) +
                                prefs.getLong("session_uptime_active", prefs.getLong("session_uptime", 0)))
                .putLong("session_uptime_active", 0)
                .apply();

        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // The clock starts here, so a later onResume keeps this start instead of restarting it.
        resumedAt = SystemClock.elapsedRealtime();
        started = true;
    }

    @Deprecated
    public void fillSessionJson(Context ctx, JSONObject json) throws JSONException {
        json.put("session_id_active", getSessionId(ctx));
        json.put("app_uptime_active", getAppUptime(ctx));
        json.put("session_uptime_active", getSessionUptime());
    }

    @Deprecated
    public long getSessionId(Context ctx) {
        SharedPrefsCache storage = getStorage(ctx);
        return storage != null ? storage.getPrefs().getLong("session_id_active", 0) : 0;
    }

    /**
     * Stored app uptime plus the uptime of the current session.
     */
    @Deprecated
    public long getAppUptime(Context ctx) {
        SharedPrefsCache storage = getStorage(ctx);
        return storage != null ? storage.getPrefs().getLong("app_uptime_active", 0) +
                getSessionUptime() : 0;
    }

    public synchronized void onResume() {
        // An already-running clock is left alone, so repeated resumes do not lose time.
        if (resumedAt == 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
        handler.removeMessages(1);
    }

    public synchronized void accumulateUptime() {
        // For example, resumed at 10000 and paused at 25000 adds 15000 ms. The clock then stops
        // until the next resume.
        if (resumedAt > 0) {
            accumulatedUptime += SystemClock.elapsedRealtime() - resumedAt;
        }
        resumedAt = 0;
        handler.sendMessageDelayed(Message.obtain(handler, 1), SECOND_MS);
    }

    public final SharedPrefsCache getStorage(Context ctx) {
        // Before start, a ctx still gives the default cache; with neither, callers get null and
        // report 0.
        if (storage != null) {
            return storage;
        } else if (ctx != null) {
            return SharedPrefsCache.getDefault(ctx);
        } else {
            return null;
        }
    }

    public void saveUptime() {
        // Does nothing before start has set storage.
        if (storage != null) {
            storage.edit().putLong("session_uptime_active", getSessionUptime()).apply();
        }
    }

    @Deprecated
    public synchronized long getSessionUptime() {
        // Includes the running span when the clock is active, so the value is current even between
        // saves.
        long uptime = accumulatedUptime;
        if (resumedAt > 0) {
            uptime += (SystemClock.elapsedRealtime() - resumedAt);
        }
        return uptime;
    }

    public long getStartWallTime() {
        return startWallTime;
    }
}
