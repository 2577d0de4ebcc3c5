// Stand-in for ad.model.display.SaProvider of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in ad/model only.
package ad.model.display;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the app build that the waterfall request carries as "sa".
 */
public class SaProvider {

    public static JSONObject get(Context context) throws JSONException {
        ApplicationInfo info = context.getApplicationInfo();
        return new JSONObject()
                .put("debuggable", (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .put("target_sdk", info.targetSdkVersion);
    }
}
