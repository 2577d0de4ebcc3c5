// Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services
// (play-services-base). Written from the app's callers and GoogleApiAvailability's needs only.
package com.google.android.gms.common;

/**
 * Result codes of the Play services availability check.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
}
