// Stand-in for com.appodeal.ads.ApdServiceRegistry of the Appodeal mediation SDK (2.x): the services
// the SDK knows. Written from the callers in ad/model only.
package com.appodeal.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registered services by name, and the settings the init response gave each of them.
 */
public class ApdServiceRegistry {
    private static ApdServiceRegistry instance;

    public final Map<String, ApdService> services = new LinkedHashMap<>();
    public final Map<String, JSONObject> settings = new LinkedHashMap<>();

    public static synchronized ApdServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ApdServiceRegistry();
        }
        return instance;
    }

    public Map<String, ApdService> getServices() {
        return services;
    }

    /**
     * Keeps the settings of each "init" entry under the name it gives; a null list changes nothing.
     */
    public void initialize(Context context, JSONArray initializations) {
        if (initializations == null) {
            return;
        }
        for (int i = 0; i < initializations.length(); i++) {
            JSONObject entry = initializations.optJSONObject(i);
            if (entry != null && entry.has("name")) {
                settings.put(entry.optString("name"), entry);
            }
        }
    }
}
