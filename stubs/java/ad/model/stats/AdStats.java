// Stand-in for ad.model.stats.AdStats of the Appodeal mediation SDK's internals (not in the tree): the
// stats of one request. Written from the callers in ad/model only.
package ad.model.stats;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request stats.
 */
public class AdStats {

    public static AdViewBuilder newBuilder() {
        return new AdViewBuilder();
    }

    /**
     * A request's times, flags, load results and native ad count.
     */
    public static class AdViewBuilder {
        public long startTime;
        public long finishTime;
        public boolean loaded;
        public boolean restored;
        public int nativeAdCount;
        public final JSONArray results = new JSONArray();

        public AdViewBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public AdViewBuilder setFinishTime(long finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        public AdViewBuilder setLoaded(boolean loaded) {
            this.loaded = loaded;
            return this;
        }

        public AdViewBuilder setRestored(boolean restored) {
            this.restored = restored;
            return this;
        }

        public AdViewBuilder addResult(JSONObject result) {
            results.put(result);
            return this;
        }

        public AdViewBuilder setNativeAdCount(int count) {
            this.nativeAdCount = count;
            return this;
        }
    }
}
