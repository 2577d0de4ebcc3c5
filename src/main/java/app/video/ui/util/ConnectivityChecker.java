/*
 * Checks on every call, with nothing cached, whether the system reports an active network that is
 * also connected.
 */
package app.video.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has an active network right now.
 */
public class ConnectivityChecker {

    public Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When there is no active network the result is null, which is read here as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
