// Stand-in for com.appodeal.ads.ConnectionData of the Appodeal mediation SDK (2.x). Written from
// the callers in ad/model only.
package com.appodeal.ads;

/**
 * The device's connection: its type, subtype and whether it is fast.
 */
public class ConnectionData {
    public final String type;
    public final String subType;
    public final boolean isFast;

    public ConnectionData(String type, String subType, boolean isFast) {
        this.type = type;
        this.subType = subType;
        this.isFast = isFast;
    }
}
