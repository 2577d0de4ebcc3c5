// Stand-in for ad.model.PlacementInfo of the Appodeal mediation SDK's internals (not in the tree),
// also named AdPlacements.PlacementInfo there: one placement the server sent. Written from the
// callers in ad/model only.
package ad.model;

import android.content.Context;

import com.appodeal.ads.AdType;

import org.json.JSONObject;

/**
 * A placement's id and the lowest eCPM it shows.
 */
public class PlacementInfo {
    public final int id;
    public final double minEcpm;

    public PlacementInfo(JSONObject json) {
        this.id = json.optInt("id");
        this.minEcpm = json.optDouble("min_ecpm", 0);
    }

    public int getId() {
        return id;
    }

    public boolean canShow(Context context, AdType adType, double ecpm) {
        return ecpm >= minEcpm;
    }
}
