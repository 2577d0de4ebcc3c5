// Stand-in for ad.model.BannerSettings of the Appodeal mediation SDK's internals (not in the tree):
// the banner type's callback. Written from the callers in ad/model only.
package ad.model;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

/**
 * Writes the banner events to the SDK log; the app has no banner callbacks.
 */
public class BannerSettings extends AdCallback<BannerRequest, BannerAd, Object> {

    @Override
    public void onAdLoaded(BannerRequest request, BannerAd ad) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_LOADED, Log.LogLevel.verbose);
    }

    @Override
    public void onLoadFailed(BannerRequest request, BannerAd ad, LoadingError error) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdShown(BannerRequest request, BannerAd ad, Object view) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
    }

    @Override
    public void onShowFailed(BannerRequest request, BannerAd ad, Object view, LoadingError error) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdClosed(BannerRequest request, BannerAd ad) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdExpired(BannerRequest request, BannerAd ad) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdClicked(BannerRequest request, BannerAd ad, Object view) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);
    }
}
