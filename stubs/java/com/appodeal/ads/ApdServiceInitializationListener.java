// Stand-in for com.appodeal.ads.ApdServiceInitializationListener of the Appodeal SDK (2.x).
// Written from the callers in app/crash and app/event/log only.
package com.appodeal.ads;

/**
 * Told by a service when its start-up is done.
 */
public interface ApdServiceInitializationListener {
    void onInitializationFinished();
}
