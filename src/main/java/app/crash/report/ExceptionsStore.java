/*
 * Keeps crash reports as JSON strings joined by ":::" under one SharedPreferences key, with the
 * active log level and a retry time beside them. storeException appends with a synchronous write
 * and trims once ten entries are stored. SendTask reads the first two entries and removes them
 * after a 200 response. setRetryAfter and canRetry hold uploads back after a 503 response.
 */
package app.crash.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crash.CrashHunterLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ExceptionsStore {

    public final SharedPreferences prefs;

    /**
     * Loaded from prefs in the constructor; OFF when nothing valid is saved.
     */
    public LogLevel level;

    public ExceptionsStore(Context context) {
        prefs = context.getSharedPreferences("exceptions", Context.MODE_PRIVATE);
        level = loadLevel();
    }

    /**
     * Puts the delimiter only between items, e.g. [a, b] with ":::" gives "a:::b"; an empty
     * collection gives "".
     */
    public static String join(Collection<String> list, String delimiter) {
        StringBuilder buf = new StringBuilder();
        int num = 0;
        for (String item : list) {
            buf.append(item);
            if ((++num) < list.size()) {
                buf.append(delimiter);
            }
        }
        return buf.toString();
    }

    /**
     * delim is compiled as a case-insensitive regex. Only count 0 adds the text after the last
     * match, e.g. "a:::b:::c" gives [a, b, c] with 0 and [a, b] with 2.
     */
    public List<String> split(String str, int count, String delim) {
        Pattern pattern = Pattern.compile(delim, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        ArrayList<String> result = new ArrayList<>(count);
        int start = 0;
        while (matcher.find() && (result.size() < count || count == 0)) {
            result.add(str.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        if (count == 0 && start > 0) {
            result.add(str.subSequence(start, str.length()).toString());
        }
        // A string with no delimiter comes back as a single item, and an empty string gives an
        // empty list.
        if (str.length() > 0 && result.size() == 0) {
            result.add(str);
        }
        return result;
    }

    /**
     * allItems false asks split for at most 2 entries, the batch SendTask uploads.
     */
    public List<String> getExceptions(boolean allItems) {
        final String stored = prefs.getString("exceptions", "");
        return TextUtils.isEmpty(stored)
                ? new ArrayList<>()
                : split(stored, allItems ? 0 : 2, ":::");
    }

    public void setLevel(LogLevel level) {
        this.level = level;
        // Saved under "active" so loadLevel finds it on the next construction.
        prefs.edit().putString("active", level.name()).apply();
    }

    @SuppressLint("ApplySharedPref")
    public synchronized void storeException(String json) {
        final String details;
        if (!TextUtils.isEmpty(json)) {
            final List<String> exceptions = getExceptions(true);
            // Trimming removes at most one entry before the new one is appended.
            if (exceptions.size() >= 10) {
                trimExceptions(exceptions, json);
            }
            exceptions.add(json);
            prefs.edit().putString("exceptions", join(exceptions, ":::")).commit();
            details = "done";
        } else {
            details = "skip";
        }
        CrashHunterLog.logDebugDetails("ExceptionsStore", "storeException", details);
    }

    /**
     * removeAll drops every equal string, duplicates included; nothing is written when none
     * matched.
     */
    public synchronized void removeExceptions(List<String> exceptions) {
        if (exceptions != null && exceptions.size() > 0) {
            final List<String> list = getExceptions(true);
            if (list.removeAll(exceptions)) {
                prefs.edit().putString("exceptions", join(list, ":::")).apply();
            }
        }
    }

    // Drops the first non-fatal report; if all are fatal and the new one is too, drops the oldest
    public final synchronized void trimExceptions(List<String> exceptions, String next) {
        try {
            boolean deleted = false;
            // The loop stops at the first removal.
            for (Iterator<String> iterator = exceptions.iterator(); iterator.hasNext() && !deleted; ) {
                final JSONObject exception = new JSONObject(iterator.next());
                if (!exception.optBoolean("fatal")) {
                    iterator.remove();
                    deleted = true;
                }
            }
            if (!deleted) {
                final JSONObject exception = new JSONObject(next);
                if (exception.optBoolean("fatal")) {
                    exceptions.remove(0);
                }
            }
        } catch (Throwable t) {
            // An entry that fails to parse ends trimming early; storeException still appends the
            // new report.
            CrashHunterLog.logException(t);
        }
    }

    public boolean isEnabled() {
        // ALL and FATAL both count as enabled; this class does not filter by fatality.
        return level != LogLevel.OFF;
    }

    public LogLevel getLevel() {
        return level;
    }

    // Retry-After holds either an HTTP date or a delay in seconds
    public void setRetryAfter(String retryAfter) {
        if (retryAfter == null) return;

        Date date = null;
        long time = 0;
        try {
            final SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            // The HTTP-date form is tried first. If parsing fails, date stays null and the value
            // is read as seconds instead.
            date = format.parse(retryAfter);
            time = date != null ? date.getTime() : 0L;
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        }
        if (date == null) {
            // E.g. "120" stores now plus 120000 ms. A value in neither form throws
            // NumberFormatException to the caller.
            time = Long.parseLong(retryAfter) * 1000 + System.currentTimeMillis();
        }
        if (time != 0) {
            prefs.edit().putLong("retry", time).apply();
        }
    }

    public boolean hasNoExceptions() {
        return TextUtils.isEmpty(prefs.getString("exceptions", ""));
    }

    public boolean canRetry() {
        // With no saved time, the default equals now, so uploads are allowed. clear does not
        // remove this key.
        return prefs.getLong("retry", System.currentTimeMillis()) <= System.currentTimeMillis();
    }

    public void clear() {
        prefs.edit()
                .remove("exceptions")
                .remove("active")
                .apply();
    }

    /**
     * A missing or unreadable name gives OFF, and an unreadable one also clears saved reports and
     * the level.
     */
    public final LogLevel loadLevel() {
        try {
            final String strLevel = prefs.getString("active", "");
            if (!TextUtils.isEmpty(strLevel)) {
                return LogLevel.valueOf(strLevel.toUpperCase());
            }
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
            clear();
        }
        return LogLevel.OFF;
    }

    public enum LogLevel {
        OFF,
        ALL,
        FATAL
    }
}
