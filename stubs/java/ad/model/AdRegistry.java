// Stand-in for ad.model.AdRegistry of the Appodeal mediation SDK's internals (not in the tree): one ad
// type's requests. Written from the callers in ad/model only. There is no ad server here: a load
// answers "no fill" unless a test sets com.appodeal.ads.Appodeal.testFill, and then it fills from
// the first network of the selector.
package ad.model;

import android.content.Context;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;

/**
 * Makes and loads the requests of one ad type and keeps the current one. Load results go to the
 * ad type's callback at once, on the calling thread.
 */
public abstract class AdRegistry<AdObjectType extends AdResult, AdRequestType extends AdRequest2<AdObjectType>, RequestParamsType extends AdPlacement> {
    public final AdManager<AdObjectType, AdRequestType, ?> manager;
    public final AdType adType;
    public final NetworkSelector networkSelector = new NetworkSelector();
    public AdRequestType currentRequest;
    public RequestParamsType lastParams;
    public boolean disabled;
    public boolean expired;
    public boolean autoCache = true;
    public double priceFloor;

    /**
     * Registers itself in SessionHolder under its ad type's code.
     */
    public AdRegistry(AdManager<AdObjectType, AdRequestType, ?> manager, AdType adType) {
        this.manager = manager;
        this.adType = adType;
        SessionHolder.registries.put(adType.getCode(), this);
    }

    public abstract AdRequestType createRequest(RequestParamsType params);

    public abstract AdObjectType createAd(AdRequestType request, AdNetwork<?> network, AdOptions options);

    /**
     * Starts a new request that becomes the current one. It fills only with the test switch on and
     * a network to fill from; the ad then becomes the request's current ad.
     */
    public void loadAd(Context context, RequestParamsType params) {
        AdRequestType request = createRequest(params);
        lastParams = params;
        currentRequest = request;
        expired = false;
        request.setRequesting(this, true);
        networkSelector.init(context);
        AdNetwork<?> network = null;
        for (AdNetwork<?> candidate : networkSelector.getNetworks()) {
            network = candidate;
            break;
        }
        if (disabled || !Appodeal.testFill || network == null) {
            request.setRequesting(this, false);
            manager.callback.onLoadFailed(request, null, LoadingError.NoFill);
            return;
        }
        AdUnit unit = new AdUnit(network.getName());
        request.addLoadResult(unit);
        AdObjectType ad = createAd(request, network, unit);
        request.markLoadTime(ad);
        request.onAdAdded(ad);
        request.setCurrentAd(ad);
        request.onLoadSuccess(ad);
        request.setLoaded(true);
        request.setRequesting(this, false);
        manager.callback.onAdLoaded(request, ad);
    }

    /**
     * Loads again with the last parameters; does nothing before a first load.
     */
    public void reloadAd(Context context) {
        if (lastParams != null) {
            loadAd(context, lastParams);
        }
    }

    /**
     * Loads again when asked to and the request is still the current one.
     */
    public void processUpdate(AdRequestType request, int attempt, boolean reshow, boolean load) {
        if (load && request == currentRequest) {
            reloadAd(SessionHolder.context);
        }
    }

    public AdRequestType getCurrentRequest() {
        return currentRequest;
    }

    public AdType getAdType() {
        return adType;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isAutoCacheEnabled() {
        return autoCache;
    }

    public double getPriceFloor() {
        return priceFloor;
    }

    public NetworkSelector getNetworkSelector() {
        return networkSelector;
    }
}
