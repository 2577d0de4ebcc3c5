// Stand-in for com.appodeal.ads.utils.app.AppState of the Appodeal mediation SDK (2.x). Written from
// the callers in app/ads/display and app/event/log only.
package com.appodeal.ads.utils.app;

/**
 * The states an activity goes through.
 */
public enum AppState {
    Created, Started, Resumed, Paused, Stopped, Destroyed
}
