// Stand-in for com.appodeal.ads.utils.ActivityRule of the Appodeal mediation SDK (2.x): an activity
// an ad network needs in the manifest. Written from the callers in app/ads/display only.
package com.appodeal.ads.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * An activity class name and the configChanges flags its declaration must have.
 */
public class ActivityRule {
    public final String activityName;
    public final int configChanges;

    public ActivityRule(String activityName, int configChanges) {
        this.activityName = activityName;
        this.configChanges = configChanges;
    }

    public String a() {
        return activityName;
    }

    /**
     * Logs an integration message when the declared activity lacks some of the flags. An
     * undeclared activity is left to the caller's check.
     */
    public void b(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), activityName), 0);
            if ((info.configChanges & configChanges) != configChanges) {
                Log.log("SDK", "Integration", String.format("Activity %s: add configChanges %s", activityName, Integer.toHexString(configChanges)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not declared
        }
    }

    public static String[] c(ActivityRule[] rules) {
        String[] names = new String[rules.length];
        for (int i = 0; i < rules.length; i++) {
            names[i] = rules[i].a();
        }
        return names;
    }
}
