// Stand-in for ad.model.PrivacyUtils of the Appodeal mediation SDK's internals (not in the tree): the
// user's consent. Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.RestrictedData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The consent the app gave at initialize (null before), and what it allows a request to carry.
 */
public class PrivacyUtils {
    public static Boolean consent;

    public static boolean getConsent() {
        return consent != null && consent;
    }

    /**
     * Without consent the user's id, advertising id and location are taken out of the request.
     */
    public static void fillPrivacy(JSONObject params, RestrictedData restrictedData) {
        if (!getConsent()) {
            params.remove("user_id");
            params.remove("ifa");
            params.remove("lat");
            params.remove("lon");
        }
    }

    public static JSONObject getToken() {
        return UserDataStore.getCachedToken();
    }

    public static boolean getAdIdg() {
        return UserDataStore.wasAdIdGenerated();
    }

    /**
     * Null until the app has given or refused consent.
     */
    public static ConsentReport getConsentReport() {
        return consent == null ? null : new ConsentReport(consent);
    }

    /**
     * The consent the app gave, as sent to the ad server.
     */
    public static class ConsentReport {
        public final boolean consent;

        public ConsentReport(boolean consent) {
            this.consent = consent;
        }

        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("consent", consent);
        }
    }
}
