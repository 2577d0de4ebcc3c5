// Stand-in for ad.model.InterstitialAds of the Appodeal mediation SDK's internals (not in the tree):
// the interstitial type. Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;

/**
 * The interstitial requests, whose events go to InterstitialManager's primary pipeline.
 */
public class InterstitialAds {
    public static AdRegistry<InterstitialAd, InterstitialRequest, RequestParams> registry;

    public static synchronized AdRegistry<InterstitialAd, InterstitialRequest, RequestParams> getRegistry() {
        if (registry == null) {
            registry = new AdRegistry<InterstitialAd, InterstitialRequest, RequestParams>(
                    new AdManager<>(InterstitialManager.getInstance().primaryPipeline), AdType.Interstitial) {
                @Override
                public InterstitialRequest createRequest(RequestParams params) {
                    return new InterstitialRequest(params);
                }

                @Override
                public InterstitialAd createAd(InterstitialRequest request, AdNetwork<?> network, AdOptions options) {
                    return new InterstitialAd(request, network, options);
                }
            };
        }
        return registry;
    }

    public static class RequestParams extends AdPlacement<RequestParams> {
        public RequestParams() {
            super("interstitial", "debug_interstitial");
        }
    }
}
