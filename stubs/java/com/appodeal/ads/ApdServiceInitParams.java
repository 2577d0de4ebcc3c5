// Stand-in for com.appodeal.ads.ApdServiceInitParams of the Appodeal SDK (2.x). Written from the
// callers in app/crash and app/event/log only.
package com.appodeal.ads;

import org.json.JSONObject;

/**
 * What a service is started with: its settings from the init response (null when it has none) and
 * the SDK's application, device and user data.
 */
public class ApdServiceInitParams {
    private final JSONObject jsonData;
    private final ApplicationData applicationData;
    private final DeviceData deviceData;
    private final UserPersonalData userPersonalData;

    public ApdServiceInitParams(JSONObject jsonData, ApplicationData applicationData, DeviceData deviceData,
                                UserPersonalData userPersonalData) {
        this.jsonData = jsonData;
        this.applicationData = applicationData;
        this.deviceData = deviceData;
        this.userPersonalData = userPersonalData;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    public ApplicationData getApplicationData() {
        return applicationData;
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public UserPersonalData getUserPersonalData() {
        return userPersonalData;
    }
}
