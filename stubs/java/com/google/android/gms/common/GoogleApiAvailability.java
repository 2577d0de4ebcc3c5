// Stand-in for com.google.android.gms.common.GoogleApiAvailability of Google Play services
// (play-services-base). Written from the app's callers only. Its test switch is the static
// field availability (default ConnectionResult.SUCCESS).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The check that Google Play services is present and usable. There is no Play services app
 * here, so the answer is {@link #availability}, which a test may set to another ConnectionResult
 * code.
 */
public class GoogleApiAvailability {
    /**
     * Test switch: the code every availability check answers.
     */
    public static int availability = ConnectionResult.SUCCESS;

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }

    /**
     * A missing, outdated or disabled Play services app is something the user can fix from the
     * store; other codes are not.
     */
    public boolean isUserResolvableError(int errorCode) {
        // The real check also counts SERVICE_INVALID as resolvable; this stub has no such code.
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * A dialog that explains the problem; its button opens the Play services page in the store
     * with the given request code.
     */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Google Play services");
        builder.setMessage("This app needs Google Play services, which is missing, out of date or"
                + " disabled on this device (error " + errorCode + ").");
        builder.setPositiveButton("Get Google Play services", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.gms")), requestCode);
                } catch (ActivityNotFoundException e) {
                    // No store on the device: the dialog just closes.
                }
            }
        });
        return builder.create();
    }
}
