/*
 * Runs a three-second watchdog for each ad type on the main thread. scheduleTimeout posts a
 * Runnable that logs a "not shown" error naming the network and the ad type. It stores the handler
 * and Runnable pair in the shared static map. cancelTimeout removes the posted Runnable and its
 * map entry. If the caller does not cancel before the delay ends, the error is logged.
 */
package app.ads.display;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;

import ad.model.IntegrationUtils;

import java.util.EnumMap;

@SuppressWarnings("unchecked")
public class ShowTimeouts {

    /**
     * One pending timeout per ad type; scheduling again for the same type cancels the earlier one
     * first.
     */
    public static EnumMap<AdType, Pair<Handler, Runnable>> pendingTimeouts = new EnumMap(AdType.class);

    public static Exception notShownError(final AdType adType, final String from) {
        return new ShowErrors.NotShownException(String.format("%s %s was not shown", IntegrationUtils.formatNetworkName(from), adType.getDisplayName()));
    }

    public static EnumMap getPendingTimeouts() {
        return pendingTimeouts;
    }

    /**
     * Does nothing when no timeout is pending for the type, so repeated calls are harmless.
     */
    public static void cancelTimeout(AdType adType) {
        Pair<Handler, Runnable> timeout = pendingTimeouts.get(adType);
        if (timeout != null) {
            timeout.first.removeCallbacks(timeout.second);
            getPendingTimeouts().remove(adType);
        }
    }

    // Logs a "not shown" error unless the timeout is cancelled within 3 seconds.
    public static void scheduleTimeout(final AdType adType, final AdNetwork<?> network) {
        cancelTimeout(adType);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.log(notShownError(adType, network.getName()));
                // The fired timeout drops its own entry, so a later cancel finds nothing to
                // remove.
                getPendingTimeouts().remove(adType);
            }
        };
        handler.postDelayed(runnable, 3000);
        getPendingTimeouts().put(adType, new Pair<Handler, Runnable>(handler, runnable));
    }
}
