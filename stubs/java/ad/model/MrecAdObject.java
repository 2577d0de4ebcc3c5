// Stand-in for ad.model.MrecAdObject of the Appodeal mediation SDK's internals (not in the tree): an MREC ad.
// Written from the callers in ad/model only; nothing is drawn.
package ad.model;

import com.appodeal.ads.AdNetwork;

/**
 * One ad loaded for a MrecAd.
 */
public class MrecAdObject extends AdResult<MrecAd, Object, Object, Object> {

    public MrecAdObject(MrecAd request, AdNetwork<?> network, AdOptions options) {
        super(request, network, options, 0);
    }
}
