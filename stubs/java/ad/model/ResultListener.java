// Stand-in for ad.model.ResultListener of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.LoadingError;

import org.json.JSONObject;

/**
 * Gets the end of a request: its response, or its error.
 */
public interface ResultListener {
    void onResult(JSONObject response);

    void onResult(LoadingError error);
}
