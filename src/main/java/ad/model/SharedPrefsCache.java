/*
 * Keeps one wrapper per preferences name in a static map, so repeated lookups for a name reuse one
 * private-mode SharedPreferences handle; getDefault uses a fixed name. Lookup is double-checked: a
 * read without the lock, then a second read and insert under the class lock, so two threads asking
 * for a new name build only one wrapper.
 */
package ad.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPrefsCache {

    public static Map<String, SharedPrefsCache> instances = new ConcurrentHashMap<>(5);
    public SharedPreferences prefs;

    /**
     * Only the context given on the first lookup of a name is used; later contexts for that name
     * are ignored.
     */
    public SharedPrefsCache(Context context, String prefKey) {
        prefs = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    public static SharedPrefsCache getDefault(Context context) {
        return getInstance(context, "appodeal");
    }

    public static SharedPrefsCache getInstance(Context context, String prefKey) {
        // This first read is not synchronized; the concurrent map keeps it safe beside the write
        // inside the lock.
        SharedPrefsCache cache = instances.get(prefKey);
        if (cache == null) {
            synchronized (SharedPrefsCache.class) {
                cache = instances.get(prefKey);
                if (cache == null) {
                    instances.put(prefKey, cache = new SharedPrefsCache(context, prefKey));
                }
            }
        }

        return cache;
    }


    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
