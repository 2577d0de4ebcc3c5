/*
 * Turns activity lifecycle callbacks into two abstract hooks. Created, started, resumed, paused,
 * stopped and destroyed events all go to dispatchAppState with the matching AppState.
 * Configuration changes go to dispatchConfiguration. Save-instance-state and low-memory events are
 * ignored. A subclass only implements the two dispatch methods.
 */
package app.ads.display;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.appodeal.ads.utils.app.AppState;

public abstract class AppStateCallbacks implements AppLifecycle.ActivityLifecycleListener {

    /**
     * Called for every activity separately, so one activity reports several states over its life.
     */
    public abstract void dispatchAppState(Activity activity, AppState appState);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchAppState(activity, AppState.Created);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchAppState(activity, AppState.Started);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchAppState(activity, AppState.Resumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchAppState(activity, AppState.Paused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchAppState(activity, AppState.Stopped);
    }

    /**
     * Left empty, so saving state dispatches no AppState.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchAppState(activity, AppState.Destroyed);
    }

    @Override
    public void onLowMemory() {
    }

    public abstract void dispatchConfiguration(Configuration newConfig);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        dispatchConfiguration(newConfig);
    }

}
