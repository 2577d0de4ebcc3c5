// Stand-in for ad.model.InterstitialAd of the Appodeal mediation SDK's internals (not in the tree): an interstitial.
// Written from the callers in ad/model only; nothing is drawn.
package ad.model;

import com.appodeal.ads.AdNetwork;

/**
 * One ad loaded for an InterstitialRequest.
 */
public class InterstitialAd extends AdResult<InterstitialRequest, Object, Object, Object> {

    public InterstitialAd(InterstitialRequest request, AdNetwork<?> network, AdOptions options) {
        super(request, network, options, 0);
    }
}
