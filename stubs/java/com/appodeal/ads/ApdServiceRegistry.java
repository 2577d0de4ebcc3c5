// Stand-in for com.appodeal.ads.ApdServiceRegistry of the Appodeal SDK (2.x), which holds the SDK's
// services and starts them from the init response. Written from the callers in ad/model only; it
// holds the two services in the tree, app/crash and app/event/log.
package com.appodeal.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.app.AppState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ad.model.AdContext;
import ad.model.PersonalDataProvider;
import ad.model.ServiceEventsDispatcher;
import app.ads.display.AppStateCallbacks;
import app.crash.CrashHunterService;
import app.event.log.EventService;

/**
 * Holds each service under the name it gives itself. initialize starts each service that an entry
 * of the init response's "init" array names ({"name": ..., "settings": {...}}), with those
 * settings, once per process. A started service's events handler joins eventsDispatcher, which
 * the SDK's Log hands every event, and its app state listener hears appStateCallbacks.
 */
public class ApdServiceRegistry {
    private static ApdServiceRegistry instance;

    private final Map<String, ApdService> services = new LinkedHashMap<>();

    private final Set<ApdService> started = new HashSet<>();

    public final ServiceEventsDispatcher eventsDispatcher = new ServiceEventsDispatcher();

    /**
     * The started services' app state listeners, each with whether its first state (the first
     * launch) is still to come.
     */
    private final Map<UnifiedAppStateChangeListener, Boolean> appStateListeners = new ConcurrentHashMap<>();

    /**
     * Hands each app state to the started services and configuration changes to the banner
     * controller, once there is one.
     */
    public final AppStateCallbacks appStateCallbacks = new AppStateCallbacks() {
        @Override
        public void dispatchAppState(Activity activity, AppState appState) {
            for (Map.Entry<UnifiedAppStateChangeListener, Boolean> entry : appStateListeners.entrySet()) {
                entry.getKey().onAppStateChanged(activity, appState, entry.setValue(false));
            }
        }

        @Override
        public void dispatchConfiguration(Configuration newConfig) {
            if (AdContext.bannerController != null) {
                AdContext.bannerController.onConfigurationChanged(newConfig);
            }
        }
    };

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
     * Registers appStateCallbacks on the application, once however often the SDK starts.
     */
    public void registerAppStateCallbacks(Application application) {
        application.unregisterActivityLifecycleCallbacks(appStateCallbacks);
        application.registerActivityLifecycleCallbacks(appStateCallbacks);
        application.unregisterComponentCallbacks(appStateCallbacks);
        application.registerComponentCallbacks(appStateCallbacks);
    }

    /**
     * Starts the named services; entries naming no service held here, or one started already, are
     * skipped.
     */
    public synchronized void initialize(Context context, JSONArray init) {
        for (int i = 0; init != null && i < init.length(); i++) {
            JSONObject entry = init.optJSONObject(i);
            final ApdService service = entry != null ? services.get(entry.optString("name")) : null;
            if (service == null || !started.add(service)) {
                continue;
            }
            ApdServiceInitParams params = new ApdServiceInitParams(entry.optJSONObject("settings"),
                    new ApplicationData(context), new DeviceData(), PersonalDataProvider.instance);
            service.onInitialize(context, params, () -> {
                Log.d("ApdServiceRegistry", service.getName() + " initialized");
                eventsDispatcher.addHandler(service, service.createEventsHandler(context));
                UnifiedAppStateChangeListener listener = service.getAppStateChangeListener();
                if (listener != null) {
                    appStateListeners.put(listener, true);
                }
            });
        }
    }
}
