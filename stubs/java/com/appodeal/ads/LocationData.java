// Stand-in for com.appodeal.ads.LocationData of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only.
package com.appodeal.ads;

import android.location.Location;

/**
 * The device's location as sent to the ad server: type 1 with a known location, otherwise 0 and
 * no coordinates.
 */
public class LocationData {
    public final Location location;

    public LocationData(Location location) {
        this.location = location;
    }

    public int getDeviceLocationType() {
        return location != null ? 1 : 0;
    }

    public Double obtainLatitude() {
        return location != null ? location.getLatitude() : null;
    }

    public Double obtainLongitude() {
        return location != null ? location.getLongitude() : null;
    }
}
