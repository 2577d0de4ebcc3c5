/*
 * MREC-typed loader that, whenever an ad object is added, runs the base added-hook and then stores
 * a fixed JSON extras object with size 300 and type "bannerview".
 */
package ad.model;

import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MrecAd extends AdObjectLoader<MrecAdObject> {
    public MrecAd(MrecManager.MrecPlacement placement) {
        super(placement);
    }

    @Override
    public AdType getAdType() {
        return AdType.Mrec;
    }

    @Override
    public void onAdAdded(MrecAdObject ad) {
        prepareMrecParams(ad);
    }

    /**
     * Runs the base hook first, then sets the fixed MREC parameters: size 300, type "bannerview".
     */
    public void prepareMrecParams(MrecAdObject ad) {
        super.onAdAdded(ad);
        try {
            JSONObject mrecValue = new JSONObject();
            mrecValue.put("size", 300);
            mrecValue.put("type", "bannerview");
            // put declares a checked JSONException; if one is thrown it is logged and setExtras is
            // skipped, so the extras stay unset.
            setExtras(mrecValue);
        } catch (JSONException e) {
            Log.log(e);
        }
    }
}
