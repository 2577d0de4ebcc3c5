/*
 * Static entry points for MREC ads. getAdapter lazily builds one MrecAdapter around the handler
 * from createManager. getDebugController lazily builds one DebugMrecController, which is the
 * holder for both the adapter and the handler. Requests go straight to the adapter, while
 * showMrec, showMrecWithOptions and destroyMrec hand the adapter to the controller. The
 * controller's show then calls back into showMrecAd, which asks the adapter to load with a fresh
 * placement.
 */
package ad.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.MrecView;

public final class MrecManager {

    /**
     * Shared by every MrecTypeHandler, which receives it in its constructor.
     */
    public static final MrecAdListener listener = new MrecAdListener();

    public static volatile MrecAdapter mrecAdapter;

    @SuppressLint("StaticFieldLeak")
    public static DebugMrecController debugMrecController;

    public static MrecTypeHandler mrecManagerInstance;

    /**
     * Double-checked lazy creation; the field is volatile, so other threads never see a partly
     * built adapter.
     */
    public static AdRegistry<MrecAdObject, MrecAd, MrecManager.MrecPlacement> getAdapter() {
        if (mrecAdapter == null) {
            // Locks on AdRegistry.class, so creation is serialized with any other code that
            // synchronizes on that class.
            synchronized (AdRegistry.class) {
                if (mrecAdapter == null) {
                    mrecAdapter = new MrecAdapter(createManager());
                }
            }
        }
        return mrecAdapter;
    }

    public static void requestMrec(MrecAd request,
                                   int amount,
                                   boolean mainThread,
                                   boolean cacheWithNativeFormats) {
        // The arguments are passed in a different order than declared: cacheWithNativeFormats goes
        // before mainThread.
        getAdapter().processUpdate(request, amount, cacheWithNativeFormats, mainThread);
    }

    public static void showMrec(Activity activity) {
        // The controller receives the adapter, and its show ends in showMrecAd with a new
        // MrecPlacement.
        getDebugController().showAd(activity, getAdapter());
    }

    public static void showMrecAd(Context context, MrecPlacement placement) {
        getAdapter().loadAd(context, placement);
    }

    public static boolean showMrecWithOptions(Activity activity, ShowOptions showOptions) {
        return getDebugController().showAdWithOptions(activity, showOptions, getAdapter());
    }

    public static void destroyMrec() {
        getDebugController().hide(getAdapter());
    }

    public static AdManager<MrecAdObject, MrecAd, ?> createManager() {
        // Not synchronized; getAdapter calls this under its own lock when it first creates the
        // adapter.
        if (mrecManagerInstance == null) {
            mrecManagerInstance = new MrecTypeHandler();
        }
        return mrecManagerInstance;
    }

    public static DebugMrecController getDebugController() {
        if (debugMrecController == null) {
            debugMrecController = new DebugMrecController();
        }
        return debugMrecController;
    }

    public static class MrecAdapter extends MrecAdapterBase {

        public MrecAdapter(AdManager<MrecAdObject, MrecAd, ?> manager) {
            super(manager, AdType.Mrec);
        }

        @Override
        public AdHolder<MrecAd, MrecAdObject> getHandler() {
            return MrecManager.getDebugController();
        }

        @Override
        public AdPlacement createParams(BannerPosition viewType) {
            // The view type is ignored, and every call yields a new MrecPlacement.
            return createMrecParams(viewType);
        }

        @Override
        public String getTypeKey() {
            return "mrec_disabled";
        }

        public MrecPlacement createMrecParams(BannerPosition viewType) {
            return new MrecPlacement();
        }

        public MrecAdObject createAd(MrecAd mrecRequest, AdNetwork<?> adNetwork, AdOptions adOptions) {
            return new MrecAdObject(mrecRequest, adNetwork, adOptions);
        }

        public MrecAd createRequest(final MrecPlacement nonNullPlacement) {
            return new MrecAd(nonNullPlacement);
        }

        // Untyped entry points of the base adapter, forwarded to the typed versions
        @Override
        public AdResult createAd(AdRequest2 request, AdNetwork network, AdOptions adOptions) {
            // The cast throws ClassCastException if the request is not an MrecAd; the placement
            // cast below follows the same rule.
            return createAd((MrecAd) request, network, adOptions);
        }

        @Override
        public AdRequest2 createRequest(AdPlacement placement) {
            return createRequest((MrecPlacement) placement);
        }
    }

    public static class MrecPlacement extends AdPlacement<MrecPlacement> {

        public MrecPlacement() {
            super("banner_mrec", "debug_mrec");
        }
    }

    public static class DebugMrecController extends AdHolder<MrecAd, MrecAdObject> {

        public DebugMrecController() {
            super("debug_mrec", BannerPosition.VIEW);
        }

        @Override
        public void show(final Activity activity, BannerPosition viewType) {
            // The view type is ignored, and display goes through the adapter's loadAd with a new
            // placement.
            MrecManager.showMrecAd(activity, new MrecPlacement());
        }

        @Override
        public boolean isBannerView(View view) {
            // Only MrecView instances count as this holder's banner views.
            return view instanceof MrecView;
        }
    }

    public static class MrecTypeHandler extends MrecTypeHandlerBase<MrecAdObject, MrecAd> {

        public MrecTypeHandler() {
            super(listener);
        }

        @Override
        public AdHolder<MrecAd, MrecAdObject> getHolder() {
            // This is the same controller the adapter returns from getHandler, so both share one
            // holder.
            return MrecManager.getDebugController();
        }
    }
}
