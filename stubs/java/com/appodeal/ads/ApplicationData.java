// Stand-in for com.appodeal.ads.ApplicationData of the Appodeal SDK (2.x): what the SDK knows of
// the app and its session. Written from the callers in app/crash and app/event/log only; it reads
// the SDK's state in ad/model.
package com.appodeal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ad.model.SessionHolder;
import ad.model.SharedPrefsCache;

/**
 * Reads the app's data from the package manager, and the app key, framework and session from the
 * SDK's own state.
 */
public class ApplicationData {
    private static final long START_TIME = System.currentTimeMillis();

    private final Context context;

    public ApplicationData(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getSdkVersion() {
        return Appodeal.getVersion();
    }

    public String getSdkKey(Context context) {
        return SharedPrefsCache.getDefault(context).getPrefs().getString("appKey", null);
    }

    /**
     * @return the plugin framework the app is built with; null for a plain Android app
     */
    public String getFrameworkName() {
        return SessionHolder.getFramework();
    }

    public String getFrameworkVersion() {
        return SessionHolder.getFrameworkVersion();
    }

    public String getPluginVersion() {
        return SessionHolder.getPluginVersion();
    }

    /**
     * @return the matched segment's id; -1, as no segment is matched here
     */
    public long getSegmentId() {
        return -1;
    }

    public String getSessionUuid() {
        return SessionHolder.getSessionManager().getSessionUuid();
    }

    /**
     * @return the session's uptime in seconds
     */
    public long getUptime() {
        return SessionHolder.getSessionManager().getSessionUptime();
    }

    /**
     * @return the session's uptime in milliseconds
     */
    public long getUptimeMono() {
        return SessionHolder.getSessionManager().getSessionUptimeM();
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
