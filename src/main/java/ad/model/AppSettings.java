/*
 * Keeps process-wide ad settings in static fields, filled from a configuration JSON by init, which
 * parses app data, then the for-kids flag, then the corona flag. The for-kids state combines a
 * config value with a caller override. Whenever a change to either one flips the effective result
 * of isForKids, AdRefresher.refresh is called.
 */
package ad.model;

import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

/**
 * Application wide settings
 */
public class AppSettings {

    /**
     * Caller override from setForKids; while it is non-null, it decides isForKids and the config
     * value is ignored.
     */
    public static Boolean forKidsOverride;
    /**
     * Null until a config containing "for_kids" is parsed, and null counts as false.
     */
    public static Boolean forKidsConfig;

    public static String storeUrl = null;
    public static String appName = null;
    public static boolean corona = false;
    public static boolean hrEnabled = true;
    public static JSONObject extData;
    public static int adBoxSize;

    public static void init(Context context, JSONObject json) {
        AppSettings.parseAppData(context, json);
        AppSettings.parseForKids(json);
        AppSettings.parseCorona(json);
    }

    /**
     * Sets global override for ads with configured targeted audience.
     * Null value means no override.
     *
     * @param forKids boolean
     */
    public static void setForKids(Boolean forKids) {
        // The effective value is read before and after the change, so refresh runs only on a real
        // flip: setting the override to true while the config is already true does nothing.
        boolean old = isForKids();
        AppSettings.forKidsOverride = forKids;
        if (old != isForKids()) {
            AdRefresher.refresh();
        }
    }

    public static void parseCorona(JSONObject json) {
        if (json == null) return;
        // optBoolean gives false for a missing key, so a config without "corona" resets the flag.
        corona = json.optBoolean("corona");
    }

    public static boolean isCorona() {
        return corona;
    }

    public static void parseAppData(Context context, JSONObject json) {
        if (context == null || json == null) return;
        JSONObject app = json.optJSONObject("app_data");
        if (app == null) return;
        // When the key is absent, a Play Store URL built from the package name is used instead.
        storeUrl = app.has("store_url") ? app.optString("store_url", storeUrl) : "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        appName = app.optString("name");
        // A missing or empty name falls back to the application label; if that lookup throws, the
        // error is only logged and appName stays empty.
        if (TextUtils.isEmpty(appName)) {
            try {
                appName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            } catch (Exception e) {
                Log.log(e);
            }
        }
        extData = app.optJSONObject("ext");
        adBoxSize = app.optInt("ad_box_size");
        // Missing "hr" keeps it enabled.
        hrEnabled = app.optBoolean("hr", true);
    }

    public static void parseForKids(JSONObject json) {
        if (json == null) return;
        if (!json.has("for_kids")) return;
        boolean old = isForKids();
        AppSettings.forKidsConfig = json.optBoolean("for_kids", false);
        if (old != isForKids()) {
            AdRefresher.refresh();
        }
    }


    /**
     * Returns if application has ads with configured targeted audience.
     * Override option has higher priority.
     */
    public static boolean isForKids() {
        if (AppSettings.forKidsOverride != null) {
            return forKidsOverride;
        }
        // With no override and no config, the result is false.
        return forKidsConfig != null && forKidsConfig;
    }

}
