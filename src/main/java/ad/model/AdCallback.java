/*
 * Abstract receiver for the load, show, close, expire and click events of an ad request and its
 * result. Subclasses must implement every event handler, while the request start and end hooks do
 * nothing unless overridden. The third type parameter reaches only the show, show-failure, click
 * and request-end events.
 */
package ad.model;

import com.appodeal.ads.LoadingError;

public abstract class AdCallback<AdRequestType extends AdRequest2<AdObjectType>, AdObjectType extends AdResult, ReferenceObjectType> {
    abstract public void onAdLoaded(AdRequestType request, AdObjectType ad);

    abstract public void onLoadFailed(AdRequestType request, AdObjectType ad, LoadingError error);

    abstract public void onAdShown(AdRequestType request, AdObjectType ad, ReferenceObjectType instance);

    abstract public void onShowFailed(AdRequestType request, AdObjectType ad, ReferenceObjectType instance, LoadingError error);

    abstract public void onAdClosed(AdRequestType request, AdObjectType ad);

    abstract public void onAdExpired(AdRequestType request, AdObjectType ad);

    abstract public void onAdClicked(AdRequestType request, AdObjectType ad, ReferenceObjectType instance);

    /**
     * Optional hook with an empty default, so subclasses override it only when they need the start
     * of a request.
     */
    public void onRequestStart(AdRequestType request, AdObjectType ad) {

    }

    public void onRequestEnd(AdRequestType request, AdObjectType ad, ReferenceObjectType instance) {

    }

}
