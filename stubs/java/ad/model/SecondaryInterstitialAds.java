// Stand-in for ad.model.SecondaryInterstitialAds of the Appodeal mediation SDK's internals (not in the
// tree): the video interstitial type. Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;

/**
 * The video interstitial requests, whose events go to InterstitialManager's secondary pipeline.
 */
public class SecondaryInterstitialAds {
    public static AdRegistry<SecondaryInterstitialAd, SecondaryInterstitialRequest, RequestParams> registry;

    public static synchronized AdRegistry<SecondaryInterstitialAd, SecondaryInterstitialRequest, RequestParams> getRegistry() {
        if (registry == null) {
            registry = new AdRegistry<SecondaryInterstitialAd, SecondaryInterstitialRequest, RequestParams>(
                    new AdManager<>(InterstitialManager.getInstance().secondaryPipeline), AdType.Video) {
                @Override
                public SecondaryInterstitialRequest createRequest(RequestParams params) {
                    return new SecondaryInterstitialRequest(params);
                }

                @Override
                public SecondaryInterstitialAd createAd(SecondaryInterstitialRequest request, AdNetwork<?> network, AdOptions options) {
                    return new SecondaryInterstitialAd(request, network, options);
                }
            };
        }
        return registry;
    }

    public static class RequestParams extends AdPlacement<RequestParams> {
        public RequestParams() {
            super("video", "debug_video");
        }
    }
}
