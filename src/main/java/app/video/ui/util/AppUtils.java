package app.video.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.Locale;

/**
 * Shared static state and small helpers used by every screen: the connectivity flag, the values
 * sent with each API call, logging, link opening and installed-app checks.
 */
public class AppUtils {

    /**
     * Last known network state. Screens and the connectivity receiver write it, and the loaders
     * read it before asking the server.
     */
    public static boolean isConnected = false;
    /**
     * Second value of every API call.
     */
    public static String apiKey = "cake-videos-app";
    /**
     * Last value of the registration call.
     */
    public static String serviceSecret = "cake-videos-secret";
    /**
     * Country of the device. It is sent with video requests and is part of the local video cache
     * key.
     */
    public static String regionCode = Locale.getDefault().getCountry();
    /**
     * Base url of the API, ending with '/'. Remote config may replace it at start-up.
     */
    public static String diyUrl = "http://api.example/diyprojects/api/cake/";

    /**
     * Used only by the one-argument log.
     */
    private static final String TAG = "AppUtils";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Level is "e", "d" or "i"; any other value logs as verbose.
     */
    public static void log(String level, String tag, String msg) {
        // A null level throws NullPointerException. The match is case-sensitive, so "E" logs as
        // verbose.
        if (level.equals("e")) {
            Log.e(tag, msg);
        } else if (level.equals("d")) {
            Log.d(tag, msg);
        } else if (level.equals("i")) {
            Log.i(tag, msg);
        } else {
            Log.v(tag, msg);
        }
    }

    /**
     * Opens the url in whatever app handles it, usually a browser.
     */
    public static void openLink(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app handles the url.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isPlayStoreInstalled(Context context) {
        return isPackageInstalled(context, "com.android.vending");
    }

    public static boolean isYoutubeInstalled(Context context) {
        return isPackageInstalled(context, "com.google.android.youtube");
    }

    /**
     * On Android 11 and later, a package this app cannot see, for example one not listed under
     * <queries> in the manifest, reads as not installed.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // This exception is the only answer that counts as not installed.
            return false;
        }
    }

    /**
     * The device key sent as the first value of every API call: the device's ANDROID_ID.
     */
    public static String getDeviceKey(Context context) {
        // From Android 8.0 on, ANDROID_ID differs per app signing key and per user, and a factory
        // reset changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
