/*
 * Resolves the store label once at class load from Build.MANUFACTURER, using an exact,
 * case-sensitive match.
 */
package app.ads.display;

import android.os.Build;

public class AppStore {
    public static final String store;

    static {
        store = Build.MANUFACTURER.equals("Amazon") ? "amazon" : "google";
    }
}
