// Stand-in for ad.model.BannerAd of the Appodeal mediation SDK's internals (not in the tree): one
// banner. Written from the callers in ad/model only; nothing is drawn.
package ad.model;

import android.content.Context;
import android.content.res.Configuration;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

/**
 * A banner sized for the screen it was loaded on.
 */
public class BannerAd extends ViewAdBase<BannerRequest, UnifiedViewAd, UnifiedViewAdParams, UnifiedViewAdCallback> {
    public int height;

    public BannerAd(BannerRequest request, AdNetwork<?> network, AdOptions options) {
        super(request, network, options, 0);
        height = AdContext.getBannerHeight();
    }

    /**
     * True when the screen now asks for another banner height.
     */
    public boolean needsReload(Configuration newConfig) {
        return height != AdContext.getBannerHeight();
    }

    @Override
    public int getAdWidth(Context context) {
        return AdContext.getBannerWidth();
    }

    @Override
    public int getAdHeight(Context context) {
        return height;
    }
}
