// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics
// (firebase-analytics <= 18.x, which still has setCurrentScreen). Written from the app's callers
// only. Nothing is sent anywhere: screens and events go to the debug log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Records screens and events. There is no analytics server here, so they are written to the log
 * under the tag "FA".
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.v(TAG, "Screen: " + screenName + " (" + screenClassOverride + ")");
    }

    public void logEvent(String name, Bundle params) {
        Log.v(TAG, "Event: " + name + " " + params);
    }
}
