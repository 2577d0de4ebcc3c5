/*
 * Static entry point for banner ads, built from three lazily created singletons: a default
 * controller, a banner controller that wraps it, and one view handler that both controllers return
 * as their holder. Show, update, tryShow and tryShowAt go to the banner controller or view
 * handler, and dismiss has the view handler hide through the banner controller.
 * getBannerController must build the default controller first, because the banner controller's
 * constructor takes it. Banner height and width are worked out from the smartBanners and
 * tabletEnabled flags and the screen size read through SessionHolder.context.
 */
package ad.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.BannerView;

/**
 * Appodeal banner ad extensions
 */
public final class AdContext {
    /**
     * Read by both size getters; in getBannerWidth it outranks tabletEnabled, so the screen width
     * is returned even when tablet sizing is also on.
     */
    public static boolean smartBanners = true;

    /**
     * Turns on the 90 height, the 728 width cap and supportsTabletSize; with it and smartBanners
     * both false, sizes are always 320 by 50.
     */
    public static boolean tabletEnabled = true;

    public static DefaultBannerController defaultController;
    public static BannerAdController bannerController;

    @SuppressLint("StaticFieldLeak")
    public static BannerViewHandler viewHandler;

    /**
     * Passed to every DefaultBannerController built, so all of them share this one settings
     * object.
     */
    public static final BannerSettings listener = new BannerSettings();

    public static AdRegistry<BannerAd, BannerRequest, BannerParams> getBannerController() {
        // The outer check skips the lock once the controller exists; the inner check stops two
        // threads that both saw null from each building a controller.
        if (AdContext.bannerController == null) {
            synchronized (AdRegistry.class) {
                if (AdContext.bannerController == null) {
                    // Calling getDefaultController here creates the default controller first if
                    // needed, so the banner controller always wraps a non-null one.
                    AdContext.bannerController = new BannerAdController(getDefaultController());
                }
            }
        }

        return AdContext.bannerController;
    }

    public static AdManager<BannerAd, BannerRequest, Object>
    getDefaultController() {
        // Unlike getBannerController, this lazy check takes no lock.
        if (defaultController == null) {
            defaultController = new DefaultBannerController();
        }
        return defaultController;
    }

    public static AdHolder<BannerRequest, BannerAd> getViewHandler() {
        if (viewHandler == null) {
            viewHandler = new BannerViewHandler();
        }
        return viewHandler;
    }

    public static void dismiss() {
        getViewHandler().hide(getBannerController());
    }

    public static void show(Context context, BannerParams params) {
        getBannerController().loadAd(context, params);
    }

    /**
     * processUpdate receives reshowAd before loadAd, the reverse of this method's parameter order,
     * so keep both orders in mind when editing either side.
     */
    public static void update(BannerRequest request, int value, boolean loadAd, boolean reshowAd) {
        getBannerController().processUpdate(request, value, reshowAd, loadAd);
    }

    public static boolean tryShow(Activity activity) {
        // Returns whatever showAd reports for this activity with the shared banner controller.
        return getViewHandler().showAd(activity, getBannerController());
    }

    public static boolean tryShowAt(Activity activity, ShowOptions options) {
        return getViewHandler().showAdWithOptions(activity, options, getBannerController());
    }

    /**
     * Returns 90 when screen height is over 720 and the smart or tablet flag is set, otherwise 50.
     * A height of exactly 720 gives 50.
     */
    public static int getBannerHeight() {
        if (smartBanners || tabletEnabled) {
            if (ScreenUtils.getScreenHeight(SessionHolder.context) > 720) {
                return 90;
            }
        }
        return 50;
    }

    /**
     * Smart banners use the full rounded screen width. Tablets with width 728 or more get min(width,
     * 728), e.g. 1024 -> 728. Everything else gets 320.
     */
    public static int getBannerWidth() {
        // Example: smartBanners true with a width of 300.4 returns 300, below the 320 fallback,
        // and tabletEnabled is never checked.
        if (smartBanners) {
            return Math.round(ScreenUtils.getScreenWidth(SessionHolder.context));
        }

        if (tabletEnabled && ScreenUtils.getScreenWidth(SessionHolder.context) >= 728) {
            return Math.min(Math.round(ScreenUtils.getScreenWidth(SessionHolder.context)), 728);
        }

        return 320;
    }

    public static boolean supportsTabletSize(Context context) {
        if (tabletEnabled) {
            float[] deviceScreenSize = ScreenUtils.getScreenSize(context);
            // Element 0 is tested against the 728 width cutoff and element 1 against the 720
            // height cutoff: {728, 721} gives true, {728, 720} gives false.
            return deviceScreenSize[0] >= 728 && deviceScreenSize[1] > 720;
        }
        return false;
    }

    /*
     *
     * banner ad controller implementation
     *
     * */
    public static class BannerAdController extends MrecAdapterBase<BannerAd, BannerRequest, BannerParams> {

        public BannerAdController(AdManager<BannerAd, BannerRequest, ?> defaultAdManager) {
            // Fixes the ad type to Banner for everything the base class does with this controller.
            super(defaultAdManager, AdType.Banner);
        }

        @Override
        public AdHolder<BannerRequest, BannerAd> getHandler() {
            return getViewHandler();
        }

        @Override
        public BannerParams createParams(BannerPosition position) {
            return createBannerParams(position);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // The banner is reloaded only if it is visible on the current activity and there is a
            // current request; a null ad or one whose needsReload accepts the new configuration
            // triggers reloadAd with the session context.
            if (getViewHandler().isVisibleOn(ActivityFinder.findCurrentActivity())) {
                BannerRequest request = getCurrentRequest();
                if (request != null) {
                    BannerAd ad = request.getCurrentAd();
                    if (ad == null || ad.needsReload(newConfig)) {
                        reloadAd(SessionHolder.context);
                    }
                }
            }
        }

        @Override
        public String getTypeKey() {
            return "banners_disabled";
        }

        public BannerParams createBannerParams(BannerPosition position) {
            return new BannerParams(position);
        }

        @Override
        public BannerRequest createRequest(BannerParams params) {
            return new BannerRequest(params);
        }

        @Override
        public BannerAd createAd(BannerRequest ownerRequest, AdNetwork<?> loader, AdOptions options) {
            return new BannerAd(ownerRequest, loader, options);
        }
    }

    public static class BannerViewHandler extends AdHolder<BannerRequest, BannerAd> {

        public BannerViewHandler() {
            // Passes "debug_banner_320" and BOTTOM to the base holder, which stores them for its
            // own use.
            super("debug_banner_320", BannerPosition.BOTTOM);
        }

        @Override
        public boolean isBannerView(View view) {
            // instanceof also gives false for a null view.
            return view instanceof BannerView;
        }

        @Override
        public void show(Activity activity, BannerPosition position) {
            // The activity serves as the load context, and a fresh BannerParams is built for the
            // requested position on each call.
            AdContext.show(activity, new BannerParams(position));
        }
    }

    public static class BannerParams extends AdPlacement<BannerParams> {
        /**
         * Left null by the no-argument constructor; only the position constructor sets it.
         */
        public BannerPosition position;

        public BannerParams() {
            super("banner_320", "debug_banner_320");
        }

        public BannerParams(BannerPosition position) {
            this();
            this.position = position;
        }

        public BannerPosition getPosition() {
            return position;
        }
    }

    /**
     * Default handler built on the shared listener, using the same view handler as
     * BannerAdController.
     */
    public static class DefaultBannerController extends MrecTypeHandlerBase<BannerAd, BannerRequest> {

        public DefaultBannerController() {
            // Hands the shared static listener to the base class.
            super(listener);
        }

        @Override
        public AdHolder<BannerRequest, BannerAd> getHolder() {
            return getViewHandler();
        }
    }
}
