// Stand-in for com.appodeal.ads.AdNetworkBuilder of the Appodeal mediation SDK (2.x): what one ad
// network needs in the app's manifest. Written from the callers in app/ads/display only.
package com.appodeal.ads;

import android.util.Pair;

import com.appodeal.ads.utils.ActivityRule;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad network's name and the activities, receiver, services and permissions it needs.
 */
public class AdNetworkBuilder {
    public final String name;
    public boolean optional;
    public ActivityRule[] adActivityRules = new ActivityRule[0];
    public String requiredReceiverClassName;
    public List<Pair<String, Pair<String, String>>> requiredServiceWithData = new ArrayList<>();
    public List<String> requiredPermissions = new ArrayList<>();

    public AdNetworkBuilder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOptional() {
        return optional;
    }

    public ActivityRule[] getAdActivityRules() {
        return adActivityRules;
    }

    public String getRequiredReceiverClassName() {
        return requiredReceiverClassName;
    }

    public List<Pair<String, Pair<String, String>>> getRequiredServiceWithData() {
        return requiredServiceWithData;
    }

    public List<String> getRequiredPermissions() {
        return requiredPermissions;
    }
}
