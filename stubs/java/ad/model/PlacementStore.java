// Stand-in for ad.model.PlacementStore of the Appodeal mediation SDK's internals (not in the tree): the
// placements the server sent. Written from the callers in ad/model only.
package ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the placement list as sent; refresh turns it into placements.
 */
public class PlacementStore {
    public static JSONArray array;
    public static final List<PlacementInfo> placements = new ArrayList<>();

    public static void setPlacements(JSONArray placementArray) {
        array = placementArray;
    }

    public static void refresh() {
        placements.clear();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                placements.add(new PlacementInfo(json));
            }
        }
    }
}
