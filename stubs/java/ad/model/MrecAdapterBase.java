// Stand-in for ad.model.MrecAdapterBase of the Appodeal mediation SDK's internals (not in the tree):
// the requests of the view ad types. Written from the callers in ad/model only.
package ad.model;

import android.content.res.Configuration;

import com.appodeal.ads.AdType;

/**
 * The requests of a view ad type, with the view holder its ads show in.
 */
public abstract class MrecAdapterBase<AdObjectType extends AdResult, AdRequestType extends AdRequest2<AdObjectType>, RequestParamsType extends AdPlacement> extends AdRegistry<AdObjectType, AdRequestType, RequestParamsType> {

    public MrecAdapterBase(AdManager<AdObjectType, AdRequestType, ?> manager, AdType adType) {
        super(manager, adType);
    }

    public abstract AdHolder<AdRequestType, AdObjectType> getHandler();

    public abstract RequestParamsType createParams(BannerPosition position);

    /**
     * The preference key that turns this ad type off.
     */
    public abstract String getTypeKey();

    /**
     * Nothing to do by default.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
