// Stand-in for ad.model.RestrictedDataHolder of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.RestrictedData;

/**
 * The user and device data that requests read.
 */
public class RestrictedDataHolder {
    public static final RestrictedData data = new RestrictedData();
}
