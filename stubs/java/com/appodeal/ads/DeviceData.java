// Stand-in for com.appodeal.ads.DeviceData of the Appodeal SDK (2.x): what the SDK knows of the
// device. Written from the callers in app/crash and app/event/log only.
package com.appodeal.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device's state from the system services, Build and the file system.
 */
public class DeviceData {

    public long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public String getOsBuildVersion() {
        return Build.DISPLAY;
    }

    public String getKernelVersion() {
        return System.getProperty("os.version");
    }

    /**
     * @return true for a build signed with test keys
     */
    public boolean isDeviceRooted() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * @return the battery's charge in percent
     */
    public int getBatteryLevel(Context context) {
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public String getBrandName() {
        return Build.MANUFACTURER;
    }

    /**
     * @return the active network's type name, e.g. "WIFI", or "none"
     */
    public String getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null ? info.getTypeName() : "none";
    }

    public String getModelName() {
        return Build.MODEL;
    }

    public long getTotalFreeRam(Context context) {
        return memoryInfo(context).availMem;
    }

    public long getStorageFree() {
        return Environment.getDataDirectory().getFreeSpace();
    }

    public String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public boolean getLowRamMemoryStatus(Context context) {
        return memoryInfo(context).lowMemory;
    }

    public long getAppRamSize(Context context) {
        return Runtime.getRuntime().maxMemory();
    }

    public String getModelId() {
        return Build.DEVICE;
    }

    public String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return true for an emulator's generic build
     */
    public boolean isDeviceEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("ranchu");
    }

    public long getStorageSize() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
