// Stand-in for ad.model.AdHolder of the Appodeal mediation SDK's internals (not in the tree), also
// called MrecController there: shows view ads. Written from the callers in ad/model only; nothing
// is drawn.
package ad.model;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shows a view ad type's current ad in the app's view (set through bannerViewId) and remembers the
 * activity it is visible on.
 */
public abstract class AdHolder<AdRequestType extends AdRequest2<AdObjectType>, AdObjectType extends AdResult> {
    public final String debugPlacement;
    public BannerPosition position;
    public boolean animation = true;
    public int bannerViewId;
    public WeakReference<Activity> visibleOn;

    public AdHolder(String debugPlacement, BannerPosition position) {
        this.debugPlacement = debugPlacement;
        this.position = position;
    }

    public abstract boolean isBannerView(View view);

    public abstract void show(Activity activity, BannerPosition position);

    /**
     * Shows the current request's ad when it is ready and the activity has the ad view.
     */
    public boolean showAd(Activity activity, AdRegistry<AdObjectType, AdRequestType, ?> registry) {
        AdRequestType request = registry.getCurrentRequest();
        View view = activity.findViewById(bannerViewId);
        if (request == null || !request.isReadyToShow() || view == null) {
            return false;
        }
        visibleOn = new WeakReference<>(activity);
        registry.manager.callback.onAdShown(request, request.getCurrentAd(), null);
        return true;
    }

    public boolean showAdWithOptions(Activity activity, ShowOptions options, AdRegistry<AdObjectType, AdRequestType, ?> registry) {
        return showAd(activity, registry);
    }

    public void hide(AdRegistry<AdObjectType, AdRequestType, ?> registry) {
        visibleOn = null;
    }

    public boolean isVisibleOn(Activity activity) {
        return activity != null && visibleOn != null && visibleOn.get() == activity;
    }

    public BannerPosition getPosition() {
        return position;
    }

    public boolean getAnimation() {
        return animation;
    }
}
