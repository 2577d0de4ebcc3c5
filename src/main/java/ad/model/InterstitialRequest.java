/*
 * Request type for the primary interstitial pipeline: it reports AdType.Interstitial and, after
 * the base class handles each added ad, sets the request extras to a JSON object with type banner.
 */
package ad.model;

import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialRequest extends AdRequest2<InterstitialAd> {

    public InterstitialRequest(InterstitialAds.RequestParams placement) {
        super(placement);
    }

    @Override
    public void onAdAdded(InterstitialAd adObject) {
        markBannerType(adObject);
    }

    public void markBannerType(InterstitialAd ad) {
        super.onAdAdded(ad);
        // A JSONException from put is only logged, and setExtras is then skipped.
        try {
            JSONObject extras = new JSONObject();
            extras.put("type", "banner");
            setExtras(extras);
        } catch (JSONException e) {
            Log.log(e);
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.Interstitial;
    }
}
