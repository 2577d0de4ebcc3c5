// Stand-in for com.appodeal.ads.RestrictedData of the Appodeal mediation SDK (2.x): the user and
// device data a request may carry. Written from the callers in ad/model only.
package com.appodeal.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ad.model.PrivacyUtils;
import ad.model.UserDataStore;

/**
 * Reads the data when asked. User settings are sent only with consent; the advertising id is the
 * one generated and kept by UserDataStore, and tracking counts as limited without consent.
 */
public class RestrictedData {
    public String userId;
    public UserSettings.Gender gender;
    public Integer age;

    public String getUserId() {
        return userId;
    }

    public String getHttpAgent(Context context) {
        return System.getProperty("http.agent");
    }

    public boolean canSendUserSettings() {
        return PrivacyUtils.getConsent();
    }

    public UserSettings.Gender getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    /**
     * The last known location of any provider, when the app may read it and the user consented.
     */
    public LocationData getLocation(Context context) {
        Location location = null;
        if (PrivacyUtils.getConsent()
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
        return new LocationData(location);
    }

    /**
     * Null without an active network; mobile networks other than LTE count as slow.
     */
    public ConnectionData getConnectionData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        boolean mobile = info.getType() == ConnectivityManager.TYPE_MOBILE;
        return new ConnectionData(mobile ? "mobile" : info.getTypeName().toLowerCase(),
                info.getSubtypeName(), !mobile || "LTE".equals(info.getSubtypeName()));
    }

    public String getIfa() {
        return UserDataStore.getIfa();
    }

    public boolean isLimitAdTrackingEnabled() {
        return !PrivacyUtils.getConsent();
    }
}
