// Stand-in for ad.model.BaseOptions of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import org.json.JSONObject;

/**
 * The load record of one ad: its result, its times and its stats.
 */
public interface BaseOptions {
    RequestResult getRequestResult();

    void setRequestResult(RequestResult requestResult);

    void setStartTime(long startTime);

    void setFinishTime(long finishTime);

    JSONObject getStats();
}
