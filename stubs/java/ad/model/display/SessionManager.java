// Stand-in for ad.model.display.SessionManager of the Appodeal mediation SDK's internals (not in the
// tree): the SDK's sessions. Written from the callers in ad/model only. It keeps "session_id",
// "app_uptime" and "session_uptime" in the SDK's preferences, the keys SessionTracker falls back to.
package ad.model.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import ad.model.SharedPrefsCache;

/**
 * The current session: the first update starts it, counts it and files the one before it among
 * the previous sessions; later updates save its uptime. Plain times are in seconds, the "M" ones
 * in milliseconds; uptimes run on the monotonic clock.
 */
public class SessionManager {
    public long sessionId;
    public long startTs;
    public long startTsM;
    public String sessionUuid;

    public void update(Context context) {
        SharedPreferences prefs = SharedPrefsCache.getDefault(context).getPrefs();
        if (sessionUuid != null) {
            prefs.edit().putLong("session_uptime", getSessionUptimeM()).apply();
            return;
        }
        JSONArray previous = getPreviousSessions(context);
        if (prefs.contains("session_id")) {
            try {
                previous.put(new JSONObject()
                        .put("session_id", prefs.getLong("session_id", 0))
                        .put("session_uptime", prefs.getLong("session_uptime", 0) / 1000));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        sessionId = prefs.getLong("session_id", 0) + 1;
        prefs.edit()
                .putLong("session_id", sessionId)
                .putLong("app_uptime", prefs.getLong("app_uptime", 0) + prefs.getLong("session_uptime", 0))
                .putLong("session_uptime", 0)
                .putString("previous_sessions", previous.toString())
                .apply();
        startTs = System.currentTimeMillis();
        startTsM = SystemClock.elapsedRealtime();
        sessionUuid = UUID.randomUUID().toString();
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getSessionUptime() {
        return getSessionUptimeM() / 1000;
    }

    public long getSessionUptimeM() {
        return sessionUuid == null ? 0 : SystemClock.elapsedRealtime() - startTsM;
    }

    public long getSessionStartTs() {
        return startTs / 1000;
    }

    public long getSessionStartTsM() {
        return startTs;
    }

    public long getAppUptime(Context context) {
        return getAppUptimeM(context) / 1000;
    }

    /**
     * The uptime of the ended sessions plus this one's.
     */
    public long getAppUptimeM(Context context) {
        return SharedPrefsCache.getDefault(context).getPrefs().getLong("app_uptime", 0) + getSessionUptimeM();
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void dropStore(Context context) {
        SharedPrefsCache.getDefault(context).edit().remove("previous_sessions").apply();
    }

    public JSONArray getPreviousSessions(Context context) {
        try {
            return new JSONArray(SharedPrefsCache.getDefault(context).getPrefs().getString("previous_sessions", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
