/*
 * Builds the JSON pieces of a fatal crash event from the application, device and user data passed
 * in at service initialization. buildEvent assembles the top-level event with a timestamp, install
 * tags, a contexts object (app, os, device) and an extra object of SDK and session fields. The
 * static helpers turn a throwable and its cause chain into a values array of exceptions with stack
 * frames. App and OS contexts are cached on the instance after they are first filled, while the
 * device context is rebuilt on every call. Most builders catch any Throwable, log it, and return
 * whatever was filled so far.
 */
package app.crash.report;

import android.content.Context;

import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApplicationData;
import com.appodeal.ads.DeviceData;
import com.appodeal.ads.UserPersonalData;

import app.crash.CrashHunterLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportBuilder {

    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    public static final SimpleDateFormat isoDateFormat;

    static {
        // Locale.ROOT keeps the output independent of the device locale; the literal 'Z' is
        // correct only because the zone is fixed to UTC on the next line.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        isoDateFormat.setTimeZone(UTC_ZONE);
    }

    public final ApplicationData applicationData;
    public final DeviceData deviceData;
    public final UserPersonalData userPersonalData;

    /**
     * Caches that getOsJson and getAppJson fill lazily; an empty object means not yet filled.
     */
    public final JSONObject cachedOsInfo = new JSONObject();
    public final JSONObject cachedAppInfo = new JSONObject();

    /**
     * Reads the three data sources once; all later lookups go through them.
     */
    public CrashReportBuilder(ApdServiceInitParams initParams) {
        applicationData = initParams.getApplicationData();
        deviceData = initParams.getDeviceData();
        userPersonalData = initParams.getUserPersonalData();
    }

    public static JSONArray stackTraceToJson(StackTraceElement[] stackTraceElements) throws JSONException {
        // Returns null rather than an empty array for a null or zero-length trace, so callers can
        // leave the frames key out.
        if (stackTraceElements != null && stackTraceElements.length > 0) {
            JSONArray array = new JSONArray();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                JSONObject frame = new JSONObject();
                frame.put("native", stackTraceElement.isNativeMethod());
                // Frames without a source file name are reported as "Unknown".
                frame.put("filename", stackTraceElement.getFileName() == null ? "Unknown"
                        : stackTraceElement.getFileName());
                frame.put("function", stackTraceElement.getMethodName());
                frame.put("lineno", stackTraceElement.getLineNumber());
                // module carries the fully qualified class name of the frame.
                frame.put("module", stackTraceElement.getClassName());
                array.put(frame);
            }
            return array;
        }
        return null;
    }

    public static JSONObject exceptionChainToJson(Throwable curThrowable) {
        JSONObject parent = new JSONObject();
        try {
            JSONArray values = new JSONArray();
            Throwable currentThrowable = curThrowable;
            // Walks the cause chain from the outermost throwable inward, so values[0] is the
            // throwable passed in; for a RuntimeException caused by an IOException, the array
            // holds two entries in that order.
            for (; currentThrowable != null; currentThrowable = currentThrowable.getCause()) {
                values.put(exceptionToJson(currentThrowable));
            }
            parent.put("values", values);
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return parent;
    }

    public static JSONObject exceptionToJson(Throwable throwable) {
        JSONObject value = new JSONObject();
        try {
            Package pkg = throwable.getClass().getPackage();
            // Classes without a package give null here, which drops the module key from the
            // object.
            value.put("module", pkg != null ? pkg.getName() : null);
            // Records the thread running this code, which need not be the thread that threw.
            value.put("thread_id", Thread.currentThread().getId());
            value.put("type", throwable.getClass().getSimpleName());
            value.put("value", throwable.getLocalizedMessage());
            JSONObject stacktrace = new JSONObject();
            // A null frames array from stackTraceToJson leaves the frames key out, which leaves an
            // empty stacktrace object.
            stacktrace.put("frames", stackTraceToJson(throwable.getStackTrace()));
            value.put("stacktrace", stacktrace);
            JSONObject mechanism = new JSONObject();
            // Thread dumps are tagged as ANR and carry no handled flag; every other throwable is
            // tagged Exception, with handled set from its class.
            if (throwable instanceof ThreadDumpError) {
                mechanism.put("type", "ANR");
            } else {
                mechanism.put("type", "Exception");
                mechanism.put("handled", (throwable instanceof Error) || (throwable instanceof RuntimeException));
            }
            value.put("mechanism", mechanism);
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return value;
    }

    public final String formatTimestamp(long unixTimestamp) {
        // Reads the value as milliseconds since the epoch in UTC; for example, 0 gives
        // 1970-01-01T00:00:00.000Z. Returns null if formatting throws.
        try {
            Calendar cal = Calendar.getInstance(UTC_ZONE);
            cal.setTimeInMillis(unixTimestamp);
            return isoDateFormat.format(cal.getTime());
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return null;
    }

    public final JSONObject getAppJson(Context context) {
        // Filled only while empty. If a getter throws after some puts, the partial object stays
        // cached and is never refilled; if the first put throws, the next call tries again.
        if (cachedAppInfo.length() == 0) {
            try {
                // @formatter:off
                cachedAppInfo.put("app_build", applicationData.getVersionCode(context));
                cachedAppInfo.put("app_identifier", applicationData.getPackageName(context));
                cachedAppInfo.put("app_name", applicationData.getAppName());
                cachedAppInfo.put("app_start_time", formatTimestamp(applicationData.getStartAppTime()));
                cachedAppInfo.put("app_version", applicationData.getVersionName(context));
                // @formatter:on
            } catch (Throwable ex) {
                CrashHunterLog.logException(ex);
            }
        }
        return cachedAppInfo;
    }

    public final JSONObject getOsJson() {
        // Follows the same fill-once rule as getAppJson; the name is fixed to Android and the
        // version comes from the application data.
        if (cachedOsInfo.length() == 0) {
            try {
                cachedOsInfo.put("build", deviceData.getOsBuildVersion());
                cachedOsInfo.put("kernel_version", deviceData.getKernelVersion());
                cachedOsInfo.put("name", "Android");
                cachedOsInfo.put("rooted", deviceData.isDeviceRooted());
                cachedOsInfo.put("version", applicationData.getBuildVersion());
            } catch (Throwable ex) {
                CrashHunterLog.logException(ex);
            }
        }
        return cachedOsInfo;
    }

    public final JSONObject getDeviceJson(Context context) {
        // Built fresh on each call, so changing values such as battery level, free memory and
        // connectivity reflect the moment of the report.
        JSONObject device = new JSONObject();
        try {
            String[] supportedAbis = deviceData.getSupportedAbis();
            // archs is left out when the device data reports no ABIs.
            if (supportedAbis != null) {
                device.put("archs", new JSONArray(Arrays.asList(supportedAbis)));
            }
            device.put("battery_level", deviceData.getBatteryLevel(context));
            device.put("boot_time", formatTimestamp(deviceData.getBootTime()));
            device.put("brand", deviceData.getBrandName());
            device.put("connection_type", deviceData.getConnectionType(context));
            device.put("family", deviceData.getModelName());
            device.put("free_memory", deviceData.getTotalFreeRam(context));
            device.put("free_storage", deviceData.getStorageFree());
            device.put("id", userPersonalData.getIfa());
            device.put("language", deviceData.getDeviceLanguage());
            device.put("low_memory", deviceData.getLowRamMemoryStatus(context));
            device.put("manufacturer", deviceData.getBrandName());
            device.put("memory_size", deviceData.getAppRamSize(context));
            device.put("model", deviceData.getModelName());
            device.put("model_id", deviceData.getModelId());
            device.put("name", deviceData.getDeviceName(context));
            device.put("online", isConnected(context));
            device.put("screen_height_pixels", deviceData.getScreenHeight(context));
            device.put("screen_width_pixels", deviceData.getScreenWidth(context));
            device.put("simulator", deviceData.isDeviceEmulator());
            device.put("storage_size", deviceData.getStorageSize());
            device.put("timezone", deviceData.getTimeZone());
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return device;
    }

    public boolean isConnected(Context context) {
        return deviceData.isConnected(context);
    }

    /**
     * Unlike the other builders, this one lets a JSONException from its own puts propagate; the
     * nested context and extra builders catch their own failures.
     */
    public JSONObject buildEvent(Context context) throws JSONException {
        JSONObject event = new JSONObject();
        // @formatter:off
        event.put("timestamp", formatTimestamp(System.currentTimeMillis()));
        event.put("level", "fatal");
        JSONObject tags = new JSONObject();
        tags.put("installerStore", applicationData.getInstaller(context));
        tags.put("isSideLoaded", applicationData.isSideLoaded(context));
        event.put("tags", tags);
        event.put("contexts", buildContextsJson(context));
        event.put("extra", buildExtraJson(context));
        // @formatter:on
        return event;
    }

    /**
     * Gathers SDK, identifier, session and package fields under a single appodeal key; the ifa
     * also appears as the device id in getDeviceJson.
     */
    public final JSONObject buildExtraJson(Context context) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject appodeal = new JSONObject();
            //  @formatter:off
            appodeal.put("sdk", applicationData.getSdkVersion());
            appodeal.put("app_key", applicationData.getSdkKey(context));
            appodeal.put("ifa", userPersonalData.getIfa());
            appodeal.put("adidg", userPersonalData.wasAdIdGenerated());
            appodeal.put("timestamp", deviceData.getTimeStamp());
            appodeal.put("framework", applicationData.getFrameworkName());
            appodeal.put("framework_version", applicationData.getFrameworkVersion());
            appodeal.put("plugin_version", applicationData.getPluginVersion());
            appodeal.put("segment_id", applicationData.getSegmentId());
            appodeal.put("session_uuid", applicationData.getSessionUuid());
            appodeal.put("session_uptime", applicationData.getUptime());
            appodeal.put("session_uptime_m", applicationData.getUptimeMono());
            appodeal.put("token", userPersonalData.getCachedToken());
            appodeal.put("ext", userPersonalData.getExtraData());
            appodeal.put("package", applicationData.getPackageName(context));
            appodeal.put("package_version", applicationData.getVersionName(context));
            appodeal.put("package_code", applicationData.getVersionCode(context));
            // @formatter:on
            extra.put("appodeal", appodeal);
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return extra;
    }

    public final JSONObject buildContextsJson(Context context) {
        JSONObject contexts = new JSONObject();
        try {
            // A failure in one of these leaves the later keys out, since the three puts share one
            // try block.
            contexts.put("app", getAppJson(context));
            contexts.put("os", getOsJson());
            contexts.put("device", getDeviceJson(context));
        } catch (Throwable ex) {
            CrashHunterLog.logException(ex);
        }
        return contexts;
    }
}
