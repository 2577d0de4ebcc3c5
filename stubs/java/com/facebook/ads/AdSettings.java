// Stand-in for com.facebook.ads.AdSettings of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only. Nothing here makes ads fill: see AudienceNetworkAds.testFill.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings: how integration errors are reported and which devices are test devices.
 * They are kept but change nothing, since no ad is ever requested from a server.
 */
public class AdSettings {
    private static IntegrationErrorMode integrationErrorMode;
    private static final List<String> testDevices = new ArrayList<>();

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
