// Stand-in for the activity lifecycle callbacks adapter of the Criteo publisher SDK, under the
// SDK's renamed name. Written from its caller com/criteo/publisher/a0/b_2 only.
package com.criteo.publisher.a0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks that do nothing, so a subclass overrides only the ones it needs.
 */
public abstract class a implements Application.ActivityLifecycleCallbacks {

    public a() {
    }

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
}
