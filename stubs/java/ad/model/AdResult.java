// Stand-in for ad.model.AdResult, the ad object of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.AdNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One ad of one network for one request, with its load record, eCPM and the ids it is linked
 * under.
 */
public abstract class AdResult<AdRequestType extends AdRequest2, UnifiedAdType, UnifiedAdParamsType, UnifiedAdCallbackType> {
    public final AdRequestType request;
    public final AdNetwork network;
    public final AdOptions loadResult;
    public final int status;
    public final String id = UUID.randomUUID().toString();
    public final List<String> linkedIds = new ArrayList<>();
    public double ecpm;
    public boolean precache;
    public boolean destroyed;

    public AdResult(AdRequestType request, AdNetwork adNetwork, AdOptions options, int status) {
        this.request = request;
        this.network = adNetwork;
        this.loadResult = options;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean hasLinkedIds() {
        return !linkedIds.isEmpty();
    }

    public List<String> getLinkedIds() {
        return linkedIds;
    }

    public AdOptions getLoadResult() {
        return loadResult;
    }

    public boolean isPrecache() {
        return precache;
    }

    /**
     * Drops what the ad holds.
     */
    public void reset() {
        linkedIds.clear();
    }

    public void destroy() {
        reset();
        destroyed = true;
    }
}
