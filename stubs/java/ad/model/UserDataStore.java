// Stand-in for ad.model.UserDataStore of the Appodeal mediation SDK's internals (not in the tree): the
// user data, token and advertising id. Written from the callers in ad/model only.
package ad.model;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Keeps the user data and token the server sent. With no advertising id from Play services here,
 * the id is generated once and kept in the SDK's preferences.
 */
public class UserDataStore {
    private static final UserDataStore instance = new UserDataStore();

    public static JSONObject cachedToken;
    public static boolean adIdGenerated;
    public JSONObject userData;

    public static UserDataStore getInstance() {
        return instance;
    }

    /**
     * Keeps the data and tells whether it differs from what was kept; null is ignored.
     */
    public boolean update(JSONObject data) {
        if (data == null || (userData != null && userData.toString().equals(data.toString()))) {
            return false;
        }
        userData = data;
        return true;
    }

    public static JSONObject getCachedToken() {
        return cachedToken;
    }

    public static boolean wasAdIdGenerated() {
        return adIdGenerated;
    }

    public static synchronized String getIfa() {
        SharedPreferences prefs = SharedPrefsCache.getDefault(SessionHolder.context).getPrefs();
        String ifa = prefs.getString("ifa", null);
        if (ifa == null) {
            ifa = UUID.randomUUID().toString();
            prefs.edit().putString("ifa", ifa).apply();
        }
        adIdGenerated = true;
        return ifa;
    }
}
