// Stand-in for com.appodeal.ads.ApplicationData of the Appodeal SDK (2.x): what the SDK knows of
// the app and its session. Written from the callers in app/crash and app/event/log only.
package com.appodeal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.util.UUID;

/**
 * Reads the app's data from the package manager; the session is this process, from when the SDK's
 * classes were loaded. The app key is the one the SDK keeps in its "Appodeal" preferences.
 */
public class ApplicationData {
    private static final String SESSION_UUID = UUID.randomUUID().toString();
    private static final long START_TIME = System.currentTimeMillis();
    private static final long START_TIME_MONO = SystemClock.elapsedRealtime();

    private final Context context;

    public ApplicationData(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getSdkVersion() {
        return Appodeal.getVersion();
    }

    public String getSdkKey(Context context) {
        return context.getSharedPreferences("Appodeal", Context.MODE_PRIVATE).getString("appKey", null);
    }

    /**
     * @return the plugin framework the app is built with; null for a plain Android app
     */
    public String getFrameworkName() {
        return null;
    }

    public String getFrameworkVersion() {
        return null;
    }

    public String getPluginVersion() {
        return null;
    }

    /**
     * @return the matched segment's id; -1, as no segment is matched here
     */
    public long getSegmentId() {
        return -1;
    }

    public String getSessionUuid() {
        return SESSION_UUID;
    }

    /**
     * @return the session's uptime in seconds, by the wall clock
     */
    public long getUptime() {
        return (System.currentTimeMillis() - START_TIME) / 1000;
    }

    /**
     * @return the session's uptime in seconds, by the monotonic clock
     */
    public long getUptimeMono() {
        return (SystemClock.elapsedRealtime() - START_TIME_MONO) / 1000;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionName : null;
    }

    public long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.getLongVersionCode() : 0;
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public long getStartAppTime() {
        return START_TIME;
    }

    public String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /**
     * @return true when no store installed the app
     */
    public boolean isSideLoaded(Context context) {
        return getInstaller(context) == null;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
