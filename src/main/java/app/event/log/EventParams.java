/*
 * Captures the application, device and user data objects from ApdServiceInitParams once. On each
 * toJson call it reads their current values into a fresh JSONObject, which EventWorker uses as the
 * body of every batch request. isDeviceConnected lets the worker skip sending while offline.
 */
package app.event.log;

import android.content.Context;

import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApplicationData;
import com.appodeal.ads.DeviceData;
import com.appodeal.ads.UserPersonalData;

import org.json.JSONObject;

class EventParams {

    private final ApplicationData applicationData;
    private final DeviceData deviceData;
    private final UserPersonalData userPersonalData;

    EventParams(ApdServiceInitParams initParams) {
        this.applicationData = initParams.getApplicationData();
        this.deviceData = initParams.getDeviceData();
        this.userPersonalData = initParams.getUserPersonalData();
    }

    /**
     * Keys are filled in order, and if any getter or put throws, the remaining keys are skipped.
     * The partly filled object is still returned, so a request always gets a body. In Android's
     * org.json, putting a null value removes the key instead of storing it.
     */
    JSONObject toJson(Context context) {
        JSONObject data = new JSONObject();
        try {
            data.put("sdk", applicationData.getSdkVersion());
            data.put("app_key", applicationData.getSdkKey(context));

            data.put("ifa", userPersonalData.getIfa());
            data.put("adidg", userPersonalData.wasAdIdGenerated());

            data.put("timestamp", deviceData.getTimeStamp());

            data.put("framework", applicationData.getFrameworkName());
            data.put("framework_version", applicationData.getFrameworkVersion());
            data.put("plugin_version", applicationData.getPluginVersion());

            data.put("segment_id", applicationData.getSegmentId());

            data.put("session_uuid", applicationData.getSessionUuid());
            data.put("session_uptime", applicationData.getUptime());
            data.put("session_uptime_m", applicationData.getUptimeMono());

            data.put("token", userPersonalData.getCachedToken());
            data.put("ext", userPersonalData.getExtraData());

            data.put("package", applicationData.getPackageName(context));
            data.put("package_version", applicationData.getVersionName(context));
            data.put("package_code", applicationData.getVersionCode(context));
        } catch (Throwable t) {
            EventLogger.logException(t);
        }

        return data;
    }

    boolean isDeviceConnected(Context context) {
        return deviceData.isConnected(context);
    }

}
