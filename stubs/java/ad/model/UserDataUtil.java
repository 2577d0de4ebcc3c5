// Stand-in for ad.model.UserDataUtil of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import org.json.JSONObject;

/**
 * Applies the user data the server sent to the data that requests carry.
 */
public class UserDataUtil {

    /**
     * A "user_id" in the data becomes the user's id; null data changes nothing.
     */
    public static void apply(JSONObject userData) {
        if (userData != null && userData.has("user_id")) {
            RestrictedDataHolder.data.userId = userData.optString("user_id");
        }
    }
}
