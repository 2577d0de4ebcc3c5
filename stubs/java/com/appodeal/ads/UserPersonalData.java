// Stand-in for com.appodeal.ads.UserPersonalData of the Appodeal mediation SDK (2.x). Written from
// the callers in ad/model, app/crash and app/event/log only.
package com.appodeal.ads;

import org.json.JSONObject;

/**
 * The user's data that services may read.
 */
public interface UserPersonalData {
    String getIfa();

    JSONObject getCachedToken();

    boolean wasAdIdGenerated();

    JSONObject getExtraData();
}
