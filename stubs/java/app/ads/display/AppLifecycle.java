// Stand-in for app.ads.display.AppLifecycle of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in ad/model and app/ads/display only.
package app.ads.display;

import android.app.Application;
import android.content.ComponentCallbacks;

/**
 * The app's lifecycle.
 */
public class AppLifecycle {

    /**
     * Activity lifecycle and configuration callbacks in one.
     */
    public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    }
}
