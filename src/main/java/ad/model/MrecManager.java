package ad.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.MrecView;

public final class MrecManager {

    public static final MrecListener listener = new MrecListener();

    public static MrecAdapter mrecAdapter;

    /**
     * Holds the single debug controller for the process lifetime; lint suppression covers the
     * Android types it may keep.
     */
    @SuppressLint("StaticFieldLeak")
    public static DebugMrecController debugMrecController;

    public static MrecTypeHandler mrecManagerInstance;

    /**
     * Double-checked lazy creation; the field is not volatile, so another thread could see a
     * partly built adapter.
     */
    public static AdRegistry<MrecAd, MrecRequest, MrecManager.MrecPlacement> getAdapter() {
        if (mrecAdapter == null) {
            synchronized (AdRegistry.class) {
                if (mrecAdapter == null) {
                    // createManager itself is unsynchronized, but here it runs only under the
                    // lock.
                    mrecAdapter = new MrecAdapter(createManager());
                }
            }
        }
        return mrecAdapter;
    }

    public static void requestMrec(MrecRequest request,
                                   int amount,
                                   boolean mainThread,
                                   boolean cacheWithNativeFormats) {
        // The base method takes the two flags in the reverse order of this method's parameters.
        getAdapter().C(request, amount, cacheWithNativeFormats, mainThread);
    }

    public static void showMrec(Activity activity) {
        getDebugController().A(activity, getAdapter());
    }

    public static void showMrecAd(Context context, MrecPlacement placement) {
        getAdapter().Y(context, placement);
    }

    public static boolean canShowMrec(Activity activity, ShowOptions showOptions) {
        return getDebugController().y(activity, showOptions, getAdapter());
    }

    public static void destroyMrec() {
        getDebugController().u(getAdapter());
    }

    /**
     * Lazy and unsynchronized; concurrent first calls from outside getAdapter can create two
     * handlers.
     */
    public static AdManager<MrecAd, MrecRequest, ?> createManager() {
        if (mrecManagerInstance == null) {
            mrecManagerInstance = new MrecTypeHandler();
        }
        return mrecManagerInstance;
    }

    /**
     * Lazy and unsynchronized; the controller is shared by the adapter, the type handler and the
     * static show methods.
     */
    public static DebugMrecController getDebugController() {
        if (debugMrecController == null) {
            debugMrecController = new DebugMrecController();
        }
        return debugMrecController;
    }

    public static class MrecAdapter extends MrecAdapterBase {

        public MrecAdapter(AdManager<MrecAd, MrecRequest, ?> manager) {
            super(manager, AdType.Mrec);
        }

        @Override
        public MrecController<MrecRequest, MrecAd> O0() {
            return MrecManager.getDebugController();
        }

        @Override
        public AdPlacement P0(AdViewType viewType) {
            return Q0(viewType);
        }

        @Override
        public String v0() {
            return "mrec_disabled";
        }

        public MrecPlacement Q0(AdViewType viewType) {
            return new MrecPlacement();
        }

        public MrecAd m(MrecRequest mrecRequest, AdNetwork<?> adNetwork, AdOptions adOptions) {
            return new MrecAd(mrecRequest, adNetwork, adOptions);
        }

        public MrecRequest p(final MrecPlacement nonNullPlacement) {
            return new MrecRequest(nonNullPlacement);
        }

        // Untyped entry points of the base adapter, forwarded to the typed versions
        @Override
        public AdObject m(AdRequest request, AdNetwork network, AdOptions adOptions) {
            return m((MrecRequest) request, network, adOptions);
        }

        @Override
        public AdRequest p(AdPlacement placement) {
            return p((MrecPlacement) placement);
        }
    }

    public static class MrecPlacement extends AdPlacement<MrecPlacement> {

        public MrecPlacement() {
            super("banner_mrec", "debug_mrec");
        }
    }

    public static class DebugMrecController extends MrecController<MrecRequest, MrecAd> {

        public DebugMrecController() {
            super("debug_mrec", AdViewType.VIEW);
        }

        @Override
        public void m(final Activity activity, AdViewType viewType) {
            MrecManager.showMrecAd(activity, new MrecPlacement());
        }

        @Override
        public boolean E(View view) {
            // Only MrecView instances count as views this controller owns.
            return view instanceof MrecView;
        }
    }

    public static class MrecTypeHandler extends MrecTypeHandlerBase<MrecAd, MrecRequest> {

        public MrecTypeHandler() {
            // Every handler shares the single static listener.
            super(listener);
        }

        @Override
        public MrecController<MrecRequest, MrecAd> l0() {
            return MrecManager.getDebugController();
        }
    }
}
