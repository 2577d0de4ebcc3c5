// Stand-in for ad.model.MiscUtils of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The token, the device settings of the init response, and the user id check.
 */
public class MiscUtils {
    public static JSONObject deviceConfig;

    public static void storeToken(JSONObject token) {
        UserDataStore.cachedToken = token;
    }

    /**
     * Keeps the response's "device" settings, when it has them.
     */
    public static void applyDeviceConfig(JSONObject response) {
        if (response.has("device")) {
            deviceConfig = response.optJSONObject("device");
        }
    }

    /**
     * A user id is valid when it is not empty and has no white space.
     */
    public static boolean isUserIdValid(String userId) {
        return !TextUtils.isEmpty(userId) && !userId.matches(".*\\s.*");
    }
}
