// Stand-in for com.appodeal.ads.UserPersonalData of the Appodeal SDK (2.x). Written from the
// callers in app/crash, app/event/log and ad/model only.
package com.appodeal.ads;

import org.json.JSONObject;

/**
 * The user's advertising id, token and extra data as the SDK holds them.
 */
public interface UserPersonalData {
    String getIfa();

    boolean wasAdIdGenerated();

    JSONObject getCachedToken();

    JSONObject getExtraData();
}
