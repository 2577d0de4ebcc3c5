/*
 * Finishes SDK initialization from the server's init response. Both onResult callbacks end in
 * finishInit. A failure, or a null response, falls back to the response saved earlier in
 * SharedPreferences. A non-null response is saved together with the save time before it is used.
 * finishInit marks initialization done. It applies settings and initializes services only when a
 * response is available, and always calls SessionHolder.onInitComplete.
 */
package ad.model;

import android.content.SharedPreferences;

import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitHandler implements ResultListener {

    /**
     * Returns null when nothing is saved under init_response or when the stored text fails to
     * parse; parse errors are logged.
     */
    public static JSONObject loadSavedInitResponse() {
        JSONObject response = null;
        SharedPreferences prefs = SharedPrefsCache.getDefault(SessionHolder.context).getPrefs();
        try {
            String str = prefs.getString("init_response", null);
            if (str != null) {
                response = new JSONObject(str);
            }
        } catch (Throwable e) {
            Log.log(e);
        }
        return response;
    }

    @Override
    public void onResult(LoadingError e) {
        JSONObject response = null;
        try {
            response = loadSavedInitResponse();
        } catch (Exception ex) {
            Log.log(ex);
        }
        finishInit(response);
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            if (response == null) {
                response = loadSavedInitResponse();
            }
            else {
                // apply() writes asynchronously, so the settings below are applied without waiting
                // for the save.
                SharedPrefsCache.getDefault(SessionHolder.context).edit()
                        .putLong("init_saved_time", System.currentTimeMillis())
                        .putString("init_response", response.toString())
                        .apply();
            }
        } catch (Exception e) {
            Log.log(e);
        }
        finishInit(response);
    }

    public void finishInit(JSONObject response) {
        // The flags are updated before settings are parsed, so they are set even when no response
        // is available.
        SessionHolder.initInProgress = false;
        SessionHolder.initialized = true;
        if (response != null) {
            applyInitSettings(response);
            initServices(response);
        }
        SessionHolder.onInitComplete();
    }

    public void applyInitSettings(JSONObject response) {
        // A token object takes precedence; fingerprint is used only when token is absent.
        JSONObject token = response.optJSONObject("token");
        if (token == null) {
            token = response.optJSONObject("fingerprint");
        }
        if (token != null) {
            MiscUtils.storeToken(token);
        }

        AdRefresher.parseRefreshSettings(response);
        AdRefresher.parseCacheSettings(response);
        AdRefresher.parseBannerSettings(response);
        AppSettings.parseForKids(response);
        MiscUtils.applyDeviceConfig(response);

        // Only a present key changes the queue setting; an absent key leaves it as it was.
        if (response.has("initialize_with_queue")) {
            AdRefresher.setInitializeWithQueue(response.optBoolean("initialize_with_queue"));
        }
        SessionHolder.getSettingsStore().save(SessionHolder.context, response);
    }

    public void initServices(JSONObject response) {
        // optJSONArray yields null when the key is missing or is not an array, and that value is
        // passed on as is.
        JSONArray initializations = response.optJSONArray("init");
        ApdServiceRegistry.getInstance().initialize(SessionHolder.context, initializations);
    }
}
