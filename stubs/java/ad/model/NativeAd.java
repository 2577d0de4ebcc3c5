// Stand-in for ad.model.NativeAd of the Appodeal mediation SDK's internals (not in the tree): a native ad.
// Written from the callers in ad/model only; nothing is drawn.
package ad.model;

import com.appodeal.ads.AdNetwork;

/**
 * One ad loaded for a NativeRequest.
 */
public class NativeAd extends AdResult<NativeRequest, Object, Object, Object> {

    public NativeAd(NativeRequest request, AdNetwork<?> network, AdOptions options) {
        super(request, network, options, 0);
    }
}
