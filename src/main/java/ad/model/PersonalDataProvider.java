/*
 * Implements UserPersonalData by reading shared static state: the cached token and the ad-id flag
 * come from UserDataStore, extra data from ExtraData's JSON.
 */
package ad.model;

import com.appodeal.ads.ExtraData;
import com.appodeal.ads.UserPersonalData;

import org.json.JSONObject;

public class PersonalDataProvider extends BaseUserData implements UserPersonalData {
    /**
     * One shared instance, typed as the interface so callers see only the UserPersonalData
     * methods.
     */
    public static final UserPersonalData instance = new PersonalDataProvider();

    @Override
    public JSONObject getCachedToken() {
        return UserDataStore.getCachedToken();
    }

    @Override
    public boolean wasAdIdGenerated() {
        return UserDataStore.wasAdIdGenerated();
    }

    @Override
    public JSONObject getExtraData() {
        return com.appodeal.ads.ExtraData.getJson();
    }
}
