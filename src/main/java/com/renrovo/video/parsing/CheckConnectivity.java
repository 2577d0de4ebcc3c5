/*
 * Reacts to connectivity broadcasts by updating the shared AppUtils.isConnected flag.
 */
package com.renrovo.video.parsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.video.ui.util.ConnectivityChecker;
import app.video.ui.util.AppUtils;

public class CheckConnectivity extends BroadcastReceiver {
    public ConnectivityChecker connectivity;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A new checker is built for each broadcast from the receiving context.
        connectivity = new ConnectivityChecker(context);

        // A broadcast that reports no connectivity sets the flag to false without asking
        // ConnectivityChecker. Otherwise, isConnected decides.
        if (intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                Boolean.FALSE)) {
            AppUtils.isConnected = false;
        } else {
            if (connectivity.isConnected()) {
                AppUtils.isConnected = true;

                // This second check overrides the first, so the flag ends true only when both
                // calls report a connection.
                if (connectivity.isConnected()) {
                    AppUtils.isConnected = true;

                } else {
                    AppUtils.isConnected = false;

                }

            } else {
                AppUtils.isConnected = false;
            }
        }
    }
}
