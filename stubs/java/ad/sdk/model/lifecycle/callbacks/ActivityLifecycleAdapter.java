// Stand-in for ad.sdk.model.lifecycle.callbacks.ActivityLifecycleAdapter of the Appodeal mediation
// SDK's internals (not in the tree). Written from the callers in ad/model only.
package ad.sdk.model.lifecycle.callbacks;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import app.ads.display.AppLifecycle;

/**
 * Lifecycle callbacks that do nothing, for subclasses to override the ones they need.
 */
public class ActivityLifecycleAdapter implements AppLifecycle.ActivityLifecycleListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
