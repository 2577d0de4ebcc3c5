// Stand-in for ad.model.SecondaryInterstitialRequest of the Appodeal mediation SDK's internals (not in
// the tree): a video interstitial request. Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.AdType;

/**
 * A request of the video interstitial type.
 */
public class SecondaryInterstitialRequest extends AdRequest2<SecondaryInterstitialAd> {

    public SecondaryInterstitialRequest(SecondaryInterstitialAds.RequestParams params) {
        super(params);
    }

    @Override
    public AdType getAdType() {
        return AdType.Video;
    }
}
