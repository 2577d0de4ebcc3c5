// Stand-in for ad.model.SegmentStore of the Appodeal mediation SDK's internals (not in the tree): the
// user segments the server sent. Written from the callers in ad/model only.
package ad.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Saves the segments in the SDK's preferences; refresh reads them back.
 */
public class SegmentStore {
    public static JSONArray segments = new JSONArray();

    public static void setSegments(Context context, JSONArray array) {
        if (array != null) {
            SharedPrefsCache.getDefault(context).edit().putString("segments", array.toString()).apply();
        }
        refresh(context);
    }

    public static void refresh(Context context) {
        try {
            segments = new JSONArray(SharedPrefsCache.getDefault(context).getPrefs().getString("segments", "[]"));
        } catch (JSONException e) {
            segments = new JSONArray();
        }
    }
}
