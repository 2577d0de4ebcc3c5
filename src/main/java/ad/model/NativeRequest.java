/*
 * Request for native ads, holding sets of shown, clicked and loaded ids and a native ad count. The
 * count is added to the stats after the base fields. When an ad is added, the global native type
 * in Native.b is stored as the "type" extra.
 */
package ad.model;

import ad.model.stats.AdStats.AdViewBuilder;

import com.appodeal.ads.AdType;
import com.appodeal.ads.Native;
import com.appodeal.ads.utils.Log;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeRequest extends AdRequest2 {


    /**
     * HashSets, so a repeated id is stored once.
     */
    public Set<Integer> shownIds = new HashSet<>();
    public Set<Integer> clickedIds = new HashSet<>();
    public Set<Integer> loadedIds = new HashSet<>();

    public int nativeAdCount;

    public NativeRequest(Native.c_2 params) {
        super(params);
    }


    @Override
    public void fillStats(AdViewBuilder statsBuilder) {
        super.fillStats(statsBuilder);
        statsBuilder.setNativeAdCount(nativeAdCount);
    }

    @Override
    public void onAdAdded(AdResult ad) {
        // Only NativeAd results are accepted; any other AdResult subtype throws ClassCastException
        // here.
        prepareNativeParams((NativeAd) ad);
    }

    public void prepareNativeParams(NativeAd ad) {
        super.onAdAdded(ad);

        try {
            JSONObject nativeParams = new JSONObject();
            // A type matching none of the three leaves "type" out, and an empty JSON object is
            // still set as extras.
            if (Native.b == Native.NativeAdType.Auto) {
                nativeParams.put("type", "auto");
            } else if (Native.b == Native.NativeAdType.Video) {
                nativeParams.put("type", "video");
            } else if (Native.b == Native.NativeAdType.NoVideo) {
                nativeParams.put("type", "static");
            }

            setExtras(nativeParams);
        } catch (JSONException e) {
            Log.log(e);
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.Native;
    }
}
