/*
 * Tracks whether the device has a connected active network and tells listeners when it becomes
 * connected. init gets the ConnectivityManager and registers a NetworkCallback on Lollipop and
 * later, or a connectivity broadcast receiver before that. It then computes the initial state.
 * Every callback goes through onNetworkChanged to updateState, which rereads the active network.
 * All state is static, and isConnected runs init lazily.
 */
package ad.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.appodeal.ads.utils.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {

    public static ConnectivityManager connectivityManager;
    /**
     * A CopyOnWriteArrayList lets listeners be added while notifyListeners is iterating.
     */
    public static final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    public static boolean connected = false;

    public static void notifyListeners() {
        for (ConnectivityListener listener : listeners) {
            listener.onConnectivityChanged();
        }
    }

    public static void init(Context context) {
        // The application context is used so the registrations below are not tied to one activity.
        context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    onNetworkChanged();
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    onNetworkChanged();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    onNetworkChanged();
                }
            };
            // A registration failure is logged, and the initial updateState below still runs.
            try {
                NetworkRequest request = new NetworkRequest.Builder().build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            } catch (Throwable e) {
                Log.log(e);
            }
        } else {
            context.registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        updateState();
    }

    public static void addListener(ConnectivityListener listener) {
        // Duplicates are judged by equals, so a listener is notified at most once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void onNetworkChanged() {
        updateState();
    }

	public static final class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onNetworkChanged();
		}
	}

    public static boolean isConnected(Context context) {
        // When the system service is missing, init returns early and the manager stays null. Each
        // later call then retries, and connected stays false.
        if (connectivityManager == null) {
            init(context);
        }
        return connected;
    }

    public static boolean hasActiveNetwork() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void updateState() {
        boolean hasNetwork = hasActiveNetwork();
        // Listeners fire only on a change from disconnected to connected. Losing the network
        // updates the flag silently, and an unchanged state does nothing.
        if (connected != hasNetwork) {
            connected = hasNetwork;
            if (connected) {
                notifyListeners();
            }
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }

}
