/*
 * Runs one process-wide interstitial state that feeds two ad pipelines, backed by the primary and
 * secondary registries, into a single set of app callbacks. Each pipeline is an
 * InterstitialEventHandler whose peer is the other, linked both ways in the constructor, so a
 * failure in one reaches the app only when the other has started no load, has failed, or is
 * disabled. The shared loaded flag makes the loaded callback fire once until a show, an expiry
 * with auto-load, or reset clears it. Non-debug loads pass a per-pipeline canRequest gate that
 * load closes and that shows, failures and allowRequest open again.
 */
package ad.model;

import android.content.Context;

import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

public class InterstitialManager {
    /**
     * Written only under the class lock in getInstance; volatile so the unlocked first check sees
     * a fully built manager.
     */
    public static volatile InterstitialManager instance;

    public boolean autoLoad;
    public InterstitialCallbacks callbacks;

    /**
     * Shared by both pipelines: true from the first notifyLoaded until a show, an auto-load expiry
     * or reset, and while true it suppresses repeat loaded callbacks.
     */
    public boolean loaded;

    /**
     * Each pipeline overrides only getRequestHandler to point at its own registry; all event
     * handling is inherited from InterstitialEventHandler.
     */
    public final InterstitialEventHandler<InterstitialRequest, InterstitialAd, InterstitialAds.RequestParams> primaryPipeline;
    public final InterstitialEventHandler<SecondaryInterstitialRequest, SecondaryInterstitialAd, SecondaryInterstitialAds.RequestParams> secondaryPipeline;


    public InterstitialManager() {
        this.loaded = false;
        this.autoLoad = true;
        primaryPipeline = new InterstitialEventHandler<InterstitialRequest, InterstitialAd, InterstitialAds.RequestParams>() {
            @Override
            public AdRegistry<InterstitialAd, InterstitialRequest, InterstitialAds.RequestParams> getRequestHandler() {
                return InterstitialAds.getRegistry();
            }
        };
        secondaryPipeline = new InterstitialEventHandler<SecondaryInterstitialRequest, SecondaryInterstitialAd, SecondaryInterstitialAds.RequestParams>() {
            @Override
            public AdRegistry<SecondaryInterstitialAd, SecondaryInterstitialRequest, SecondaryInterstitialAds.RequestParams> getRequestHandler() {
                return SecondaryInterstitialAds.getRegistry();
            }
        };
        // Both links are needed because the failure, show and expiry handlers dereference peer,
        // which stays null on an unlinked handler.
        InterstitialEventHandler.link(primaryPipeline, secondaryPipeline);
        InterstitialEventHandler.link(secondaryPipeline, primaryPipeline);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each building one.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }

        return instance;
    }

    public void setCallbacks(InterstitialCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean isAutoLoad() {
        return this.autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * Lets both pipelines start a new non-debug request.
     */
    public void reset() {
        // Clearing loaded lets the next notifyLoaded fire the loaded callback again.
        this.loaded = false;
        this.primaryPipeline.allowRequest();
        this.secondaryPipeline.allowRequest();
    }

    /**
     * One pipeline's event handler; as an inner class it reaches the enclosing manager's loaded
     * flag and callbacks. requesting marks that a non-debug load was started and nothing from this
     * pipeline has been shown since, canRequest gates starting another, and hasFailed records the
     * latest load or show failure; the peer reads all three to decide whether a failure should
     * reach the app.
     */
    public abstract class InterstitialEventHandler<AdRequestType extends AdRequest2<AdObjectType>, AdObjectType extends AdResult,
            RequestParamsType extends AdPlacement> extends AdCallback<AdRequestType, AdObjectType, Object> {

        public InterstitialEventHandler peer;

        public boolean requesting;
        public boolean canRequest;
        public boolean hasFailed;

        public InterstitialEventHandler() {
            this.requesting = false;
            this.canRequest = true;
            this.hasFailed = false;
        }

        /**
         * Sets only handler.peer, one direction, and returns the peer.
         */
        public static InterstitialEventHandler link(InterstitialEventHandler handler, InterstitialEventHandler peer) {
            handler.peer = peer;
            return peer;
        }

        /**
         * Every load, precache or not, goes through notifyLoaded, so the app hears of it only if
         * loaded is not already set.
         */
        @Override
        public void onAdLoaded(AdRequestType request, AdObjectType fetchAd) {
            notifyLoaded(fetchAd.isPrecache());
        }

        public abstract AdRegistry<AdObjectType, AdRequestType, RequestParamsType> getRequestHandler();

        @Override
        public void onLoadFailed(AdRequestType request, AdObjectType fetchAd, LoadingError e) {
            this.hasFailed = true;

            // A failure is reported only when the peer cannot still deliver an ad. Otherwise
            // canRequest stays false and this pipeline waits. Example: primary fails while
            // secondary is loading and has not failed, so nothing is reported; when secondary then
            // fails, its own onLoadFailed sees primary.hasFailed true and reports.
            if (!this.peer.requesting || this.peer.hasFailed || this.peer.getRequestHandler().isDisabled()) {
                this.canRequest = true;
                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);

                if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                    InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialFailedToLoad();
                }

                // The peer has failed too, so its gate is reopened as well.
                if (this.peer.requesting && this.peer.hasFailed) {
                    this.peer.canRequest = true;
                }
            }

        }

        @Override
        public void onAdShown(AdRequestType request, AdObjectType ad, Object params) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);

            if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialShown();
            }

            // Cleared before the peer check below so notifyLoaded can report the peer's ready ad
            // as a new load.
            InterstitialManager.setLoaded(InterstitialManager.this, false);

            // This pipeline's cycle is over: it may request again.
            this.requesting = false;
            this.hasFailed = false;
            this.canRequest = true;

            // A failed peer is reopened; otherwise, if the session still holds a loaded ad of the
            // peer's ad type, the app is told at once that an interstitial is ready.
            if (this.peer.requesting && this.peer.hasFailed) {
                this.peer.canRequest = true;
            } else if (SessionHolder.isLoaded(this.peer.getRequestHandler().getAdType().getCode())) {
                this.peer.notifyLoaded(SessionHolder.isPrecache(this.peer.getRequestHandler().getAdType().getCode()));
            }

            // Automatic reload is done only for non-debug requests, and only when no current
            // request exists or it needs a refresh.
            if (request != null && !request.isDebug() && InterstitialManager.getInstance().isAutoLoad()) {
                // A current request that does not need a refresh is kept rather than replaced; the
                // reload uses the session's context.
                AdRequest2 nextRequest = this.getRequestHandler().getCurrentRequest();
                if (nextRequest == null || nextRequest.needsRefresh()) {
                    this.getRequestHandler().reloadAd(SessionHolder.context);
                }
            }

        }

        @Override
        public void onShowFailed(AdRequestType request, AdObjectType ad, Object params, LoadingError e) {
            this.hasFailed = true;
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);

            if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialShowFailed();
            }

            // Same peer rule as onLoadFailed, except the app callback above is sent regardless;
            // only reopening the gates depends on the peer.
            if (!this.peer.requesting || this.peer.hasFailed || this.peer.getRequestHandler().isDisabled()) {
                this.canRequest = true;

                if (this.peer.requesting && this.peer.hasFailed) {
                    this.peer.canRequest = true;
                }
            }

        }

        @Override
        public void onAdExpired(AdRequestType request, AdObjectType ad) {
            // With auto-cache on, the gate is opened and this pipeline reloads at once with the
            // session context.
            if (this.getRequestHandler().isAutoCacheEnabled()) {
                this.allowRequest();
                this.getRequestHandler().reloadAd(SessionHolder.context);
            }

            // The expiry reaches the app only if the peer has no request, its request is not
            // loading, or the peer's registry is expired as well; a still-loading peer may yet
            // supply an ad.
            AdRequest2 currentRequest = this.peer.getRequestHandler().getCurrentRequest();
            if (currentRequest == null || (!currentRequest.isLoading() || this.peer.getRequestHandler().isExpired())) {
                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
                if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                    InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialExpired();
                }

                // With auto-load off, loaded stays true after the expiry and later loads send no
                // loaded callback until a show or reset.
                if (InterstitialManager.canAutoLoad(InterstitialManager.this)) {
                    InterstitialManager.setLoaded(InterstitialManager.this, false);
                }
            }

        }

        @Override
        public void onAdClicked(AdRequestType request, AdObjectType ad, Object params) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);

            if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialClicked();
            }

        }

        /**
         * Only forwards to the app; unlike onAdShown it changes no pipeline state.
         */
        @Override
        public void onAdClosed(AdRequestType request, AdObjectType ad) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
            if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialClosed();
            }

        }


        /**
         * hasFailed is cleared for this pipeline on every call, but the tracking call, log and app
         * callback run only while loaded is false, and setting loaded makes later calls from
         * either pipeline silent.
         */
        public final void notifyLoaded(boolean isPrecache) {
            this.hasFailed = false;
            if (!InterstitialManager.isLoaded(InterstitialManager.this)) {
                InterstitialManager.setLoaded(InterstitialManager.this, true);
                SessionHolder.trackLoaded();

                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_LOADED, String.format("isPrecache: %s", isPrecache), Log.LogLevel.verbose);
                if (InterstitialManager.getCallbacks(InterstitialManager.this) != null) {
                    InterstitialManager.getCallbacks(InterstitialManager.this).onInterstitialLoaded(isPrecache);
                }

            }

        }

        public void allowRequest() {
            this.canRequest = true;
        }

        /**
         * Non-debug loads run only while canRequest is true, and taking the gate closes it. Then:
         * a loaded, unexpired current request is reported loaded with no new fetch; an unexpired
         * request that does not need a refresh is left to finish; anything else, including no
         * request, calls loadAd. With the gate closed nothing happens.
         */
        public void load(Context context, RequestParamsType params) {
            // Debug loads skip the canRequest gate entirely.
            if (params.isDebug()) {
                this.getRequestHandler().loadAd(context, params);
            } else {

                boolean refresh = false;

                if (this.canRequest) {
                    this.canRequest = false;
                    this.requesting = true;
                    this.hasFailed = false;
                    AdRequest2 request = this.getRequestHandler().getCurrentRequest();
                    if (request != null && request.isLoaded() && !this.getRequestHandler().isExpired()) {
                        // A request that has loaded and is not expired counts as loaded at
                        // once. This needs a non-null current ad.
                        this.notifyLoaded(request.getCurrentAd().isPrecache());
                    } else if (request != null && !request.needsRefresh() && !this.getRequestHandler().isExpired()) {
                        // canRequest stays false here, so further loads are ignored until an event
                        // or allowRequest reopens the gate.
                        return;
                    } else {
                        refresh = true;
                    }
                }

                if (refresh) {
                    this.getRequestHandler().loadAd(context, params);
                }

            }

        }
    }

    /**
     * Static accessors the inner handlers use for the enclosing manager's state; setLoaded returns
     * the value it stored.
     */
    public static boolean isLoaded(InterstitialManager manager) {
        return manager.loaded;
    }

    public static boolean setLoaded(InterstitialManager manager, boolean value) {
        return manager.loaded = value;
    }

    public static InterstitialCallbacks getCallbacks(InterstitialManager manager) {
        return manager.callbacks;
    }

    public static boolean canAutoLoad(InterstitialManager manager) {
        return manager.autoLoad;
    }



}
