/*
 * Builds the request for banner ads. The view type is taken from the banner position given to the
 * constructor. When an ad is added, the request stores a JSON of animation, the smart-banner flag,
 * a position type and a width as its extras.
 */
package ad.model;

import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerRequest extends AdObjectLoader<BannerAd> {

    public BannerRequest(AdContext.BannerParams params) {
        super(params);
        // The view type comes from the banner position. With null params none is set.
        if (params != null) setViewType(params.getPosition());
    }

    @Override
    public void onAdAdded(BannerAd ad) {
        prepareBannerParams(ad);
    }

    public void prepareBannerParams(BannerAd ad) {
        // The base handling of the added ad runs before the extras are built.
        super.onAdAdded(ad);

        try {
            AdHolder<BannerRequest, BannerAd> handler = AdContext.getViewHandler();
            BannerPosition position = viewType;
            JSONObject bannerParams = new JSONObject();
            bannerParams.put("animation", handler.getAnimation());
            bannerParams.put("smart", AdContext.smartBanners);
            // A position other than TOP, BOTTOM or VIEW, including a null one, leaves "type" out.
            if (position == BannerPosition.TOP){
                bannerParams.put("type", "top");
            } else if (position == BannerPosition.BOTTOM){
                bannerParams.put("type", "bottom");
            } else if (position == BannerPosition.VIEW){
                bannerParams.put("type", "bannerview");
            }

            // A 50 high ad is reported as size 320; any other height, such as 90, becomes 728.
            if (ad.height == 50) {
                bannerParams.put("size", 320);
            } else {
                bannerParams.put("size", 728);
            }

            setExtras(bannerParams);
        } catch (JSONException jsonException) {
            Log.log(jsonException);
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.Banner;
    }
}
