// Stand-in for com.appodeal.ads.ExtraData of the Appodeal mediation SDK (2.x): the app's extra data
// for the ad server. Written from the callers in ad/model only.
package com.appodeal.ads;

import org.json.JSONObject;

/**
 * Extra key-value data sent with requests.
 */
public class ExtraData {
    public static final JSONObject json = new JSONObject();

    public static JSONObject getJson() {
        return json;
    }
}
