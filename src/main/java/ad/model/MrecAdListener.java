/*
 * Turns MREC lifecycle events into verbose log lines tagged "Mrec" and, when a callback object has
 * been set, into calls on its matching method. A successful load also passes the ad's precache
 * flag and records the load in SessionHolder. Closing is only logged and has no callback, so
 * changes to callbacks must check each handler.
 */
package ad.model;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.MrecCallbacks;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

public class MrecAdListener extends AdCallback<MrecAd, MrecAdObject, Object> {

    /**
     * Null until setListener runs; every handler checks for null, so events that arrive before
     * then are only logged.
     */
    public MrecCallbacks listener;

    public void setListener(MrecCallbacks mrecCallbacks) {
        // Replaces any earlier callback object; passing null stops all forwarding while keeping
        // the logging.
        listener = mrecCallbacks;
    }

    @Override
    public void onAdLoaded(MrecAd request, MrecAdObject ad) {
        // The precache flag is logged here and passed to onMrecLoaded, so both show the same
        // value.
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_LOADED, String.format("isPrecache: %s", ad.isPrecache()), Log.LogLevel.verbose);
        // Only a successful load updates SessionHolder; failures are logged and forwarded but leave
        // it untouched.
        SessionHolder.trackLoaded();
        if (listener != null) {
            listener.onMrecLoaded(ad.isPrecache());
        }
    }

    @Override
    public void onLoadFailed(MrecAd request, MrecAdObject ad, LoadingError error) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);

        if (listener != null) {
            listener.onMrecFailedToLoad();
        }
    }

    @Override
    public void onAdShown(MrecAd request, MrecAdObject ad, Object view) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);

        if (listener != null) {
            listener.onMrecShown();
        }
    }

    @Override
    public void onShowFailed(MrecAd request, MrecAdObject ad, Object view, LoadingError error) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);

        if (listener != null) {
            listener.onMrecShowFailed();
        }
    }

    @Override
    public void onAdClosed(MrecAd request, MrecAdObject ad) {
        // MrecCallbacks gets no call here; a close only produces this log line.
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdExpired(MrecAd request, MrecAdObject ad) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);

        if (listener != null) {
            listener.onMrecExpired();
        }
    }

    @Override
    public void onAdClicked(MrecAd request, MrecAdObject ad, Object view) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);

        if (listener != null) {
            listener.onMrecClicked();
        }
    }
}
