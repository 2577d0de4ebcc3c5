// Stand-in for ad.model.SecondaryInterstitialAd of the Appodeal mediation SDK's internals (not in the tree): a video interstitial.
// Written from the callers in ad/model only; nothing is drawn.
package ad.model;

import com.appodeal.ads.AdNetwork;

/**
 * One ad loaded for a SecondaryInterstitialRequest.
 */
public class SecondaryInterstitialAd extends AdResult<SecondaryInterstitialRequest, Object, Object, Object> {

    public SecondaryInterstitialAd(SecondaryInterstitialRequest request, AdNetwork<?> network, AdOptions options) {
        super(request, network, options, 0);
    }
}
