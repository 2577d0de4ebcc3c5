// Stand-in for ad.model.AdResponse of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A waterfall response.
 */
public class AdResponse {

    /**
     * The ads of a waterfall response, to load and to preload.
     */
    public static class Result {
        public final List<JSONObject> loadedJsons = new ArrayList<>();
        public final List<JSONObject> preloadedJsons = new ArrayList<>();

        public List<JSONObject> getLoadedJsons() {
            return loadedJsons;
        }

        public List<JSONObject> getPreloadedJsons() {
            return preloadedJsons;
        }
    }
}
