// Stand-in for com.appodeal.ads.ApdServiceRegistry of the Appodeal SDK (2.x), which holds the SDK's
// services and starts them from the init response. Written from the callers in ad/model only; it
// holds the two services in the tree, app/crash and app/event/log.
package com.appodeal.ads;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.model.PersonalDataProvider;
import app.crash.CrashHunterService;
import app.event.log.EventService;

/**
 * Holds each service under the name it gives itself. initialize starts each service that an entry
 * of the init response's "init" array names ({"name": ..., "settings": {...}}), with those
 * settings.
 */
public class ApdServiceRegistry {
    private static ApdServiceRegistry instance;

    private final Map<String, ApdService> services = new LinkedHashMap<>();

    private ApdServiceRegistry() {
        add(new CrashHunterService());
        add(new EventService());
    }

    public static synchronized ApdServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ApdServiceRegistry();
        }
        return instance;
    }

    private void add(ApdService service) {
        services.put(service.getName(), service);
    }

    public Map<String, ApdService> getServices() {
        return services;
    }

    /**
     * Starts the named services; entries naming no service held here are skipped.
     */
    public void initialize(Context context, JSONArray init) {
        for (int i = 0; init != null && i < init.length(); i++) {
            JSONObject entry = init.optJSONObject(i);
            final ApdService service = entry != null ? services.get(entry.optString("name")) : null;
            if (service == null) {
                continue;
            }
            ApdServiceInitParams params = new ApdServiceInitParams(entry.optJSONObject("settings"),
                    new ApplicationData(context), new DeviceData(), PersonalDataProvider.instance);
            service.onInitialize(context, params, () -> Log.d("ApdServiceRegistry", service.getName() + " initialized"));
        }
    }
}
