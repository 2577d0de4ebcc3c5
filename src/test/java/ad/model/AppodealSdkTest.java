/*
 * Robolectric tests that drive the ad code both through Appodeal's public calls and through its
 * managers, registries and helpers directly. Many of those classes keep state in static fields, so
 * reset() clears each one and the captured log before every test, and off() turns back the
 * switches the tests flip: testFill, the server override and the kids config. Tests that need a
 * server start a local HttpServer on a free port, and tests that need time to pass advance the
 * paused main looper instead of sleeping. The events list gathers whatever a test records, and
 * most checks compare it or the captured logs with an expected result.
 */
package ad.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.widget.FrameLayout;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.utils.ActivityRule;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.display.IntegrationChecker;
import app.ads.display.PlacementUrlProcessor;
import app.ads.display.SegmentUrlProcessor;
import app.ads.display.ShowTimeouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Appodeal SDK parts of the tree, as Appodeal.initialize and the app's ad calls join them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppodealSdkTest {
    private Application app;
    /**
     * Filled by callback proxies, the local server or listeners, depending on the test; tests
     * compare it as a whole, so both order and duplicates matter.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test in the same run, so each singleton, registry and
        // controller is nulled or cleared here; without this, a registry built in one test would
        // carry its current request into the next.
        SessionHolder.context = app;
        SharedPrefsCache.instances.clear();
        InterstitialManager.instance = null;
        InterstitialAds.registry = null;
        SecondaryInterstitialAds.registry = null;
        AdContext.viewHandler = null;
        AdContext.bannerController = null;
        AdContext.defaultController = null;
        SessionTracker.instance = null;
        NetworkMonitor.connectivityManager = null;
        NetworkMonitor.connected = false;
        NetworkMonitor.listeners.clear();
        IntegrationChecker.activitiesPackageInfo = null;
        IntegrationChecker.receiversPackageInfo = null;
        IntegrationChecker.servicesPackageInfo = null;
        // Clearing the captured log makes logged() see only the lines written by the current test.
        ShadowLog.clear();
    }

    @After
    public void off() {
        // testFill makes loads succeed; if it were left on, it would fill the next test's ads.
        Appodeal.testFill = false;
        BaseRequest.server = null;
        AppSettings.forKidsConfig = null;
    }

    /**
     * Matches a substring of any captured message, whatever its tag or level.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private InterstitialAd ad(InterstitialRequest request, double ecpm) {
        // The assertions that use this ad read only its request and its ecpm.
        InterstitialAd ad = new InterstitialAd(request, new AdNetwork<>("n"), new AdUnit("u"));
        ad.ecpm = ecpm;
        return ad;
    }

    @Test
    public void bestEcpmIsKeptAndLowerBidsLoseToCompetitors() {
        // Trace: high (ecpm 3) is registered as a competitor first, so offering low (1) is refused
        // while high itself is accepted. linked (9) carries a linked id and is accepted too, yet
        // selectBest(low) is still expected to return high.
        InterstitialRequest request = new InterstitialRequest(new InterstitialAds.RequestParams());
        InterstitialAd low = ad(request, 1), high = ad(request, 3), linked = ad(request, 9);
        request.addCompetingAd(high);
        assertFalse(request.adSelector.offer(request, low));
        assertTrue(request.adSelector.offer(request, high));
        linked.linkedIds.add("x");
        assertTrue(request.adSelector.offer(request, linked));
        assertSame(high, request.selectBest(low));
    }

    @Test
    public void interstitialFillsOnlyWithTestFillAndReportsShowThenClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A dynamic proxy implements every InterstitialCallbacks method by recording the method's
        // name, in call order.
        Appodeal.setInterstitialCallbacks((InterstitialCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InterstitialCallbacks.class}, (proxy, method, args) -> events.add(method.getName())));
        // Without testFill, this first initialize fails to load, which supplies the first event
        // and makes show return false.
        Appodeal.initialize(activity, "key", Appodeal.INTERSTITIAL, true);
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertFalse(Appodeal.show(activity, Appodeal.INTERSTITIAL));
        Appodeal.testFill = true;
        Appodeal.initialize(activity, "key", Appodeal.INTERSTITIAL, true);
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertTrue(Appodeal.show(activity, Appodeal.INTERSTITIAL));
        // Callbacks posted to the paused main looper run only when it is idled, so they are
        // drained here before the event list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order has a second onInterstitialLoaded after onInterstitialShown and
        // before onInterstitialClosed.
        assertEquals("[onInterstitialFailedToLoad, onInterstitialLoaded, onInterstitialShown, onInterstitialLoaded, onInterstitialClosed]",
                events.toString());
        // Showing must leave no show timeout pending.
        assertTrue(ShowTimeouts.getPendingTimeouts().isEmpty());
    }

    @Test
    public void interstitialLoadWaitsForALoadingRequestAndTakesALoadedOne() {
        InterstitialRequest request = new InterstitialRequest(new InterstitialAds.RequestParams());
        // A request that is still loading is made current, so the first load is expected to keep
        // it rather than start another.
        request.setLoading(true);
        InterstitialAds.getRegistry().currentRequest = request;
        InterstitialManager.getInstance().primaryPipeline.load(app, new InterstitialAds.RequestParams());
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertSame(request, InterstitialAds.getRegistry().getCurrentRequest());
        request.setLoading(false);
        request.setLoaded(true);
        request.setCurrentAd(ad(request, 1));
        // The second load runs after reset() and finds the same request, now loaded with an ad, so
        // isLoaded turns true.
        InterstitialManager.getInstance().reset();
        InterstitialManager.getInstance().primaryPipeline.load(app, new InterstitialAds.RequestParams());
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
    }

    @Test
    public void bannerShowsInTheBannerViewOnlyWhenFilled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        view.setId(42);
        activity.setContentView(view);
        // 42 matches the id given to the FrameLayout, which is the activity's whole content view.
        Appodeal.setBannerViewId(42);
        // Without testFill nothing fills, so the banner is not shown.
        assertFalse(Appodeal.show(activity, Appodeal.BANNER_VIEW));
        Appodeal.testFill = true;
        assertTrue(Appodeal.show(activity, Appodeal.BANNER_VIEW));
        assertTrue(AdContext.getViewHandler().isVisibleOn(activity));
        assertEquals("bannerview", AdContext.getBannerController().getCurrentRequest().getExtras().getString("type"));
    }

    @Test
    public void initPostsTheBuiltJsonOnlyWithAnAppKey() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // url; the handler records each posted body and answers with for_kids set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/init", exchange -> {
            events.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"for_kids\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Points requests at the local server; off() clears this afterwards.
        BaseRequest.server = "http://127.0.0.1:" + server.getAddress().getPort();
        // The finally block stops the server even if a send throws; the events read afterwards
        // must already be filled, because send() is expected to finish the exchange before it
        // returns.
        try {
            AdRequestBuilder.forInit(app).send();
            // With no appKey saved, the init request is expected not to be posted at all.
            assertTrue(events.isEmpty());
            SharedPrefsCache.getDefault(app).edit().putString("appKey", "k").apply();
            AdRequestBuilder.forInit(app).send();
        } finally {
            server.stop(0);
        }
        JSONObject posted = new JSONObject(events.get(0));
        assertEquals("k", posted.getString("app_key"));
        assertEquals(app.getPackageName(), posted.getString("package"));
        // Only the presence of these three keys is checked, not their values.
        assertTrue(posted.has("session_uuid") && posted.has("previous_sessions") && posted.has("ifa"));
        // for_kids from the server's answer reaches AppSettings, and the answer itself is saved
        // under init_response.
        assertTrue(AppSettings.isForKids());
        assertTrue(SharedPrefsCache.getDefault(app).getPrefs().contains("init_response"));
    }

    @Test
    public void initFallsBackToTheSavedResponseWhenTheServerIsUnreachable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This saved answer takes the place of a server reply: initialization must finish rather
        // than stay in progress, and must take for_kids from it.
        SharedPrefsCache.getDefault(app).edit()
                .putString("init_response", "{\"for_kids\":true,\"init\":[{\"name\":\"event_service\"}]}").apply();
        Appodeal.initialize(activity, "key", 0, false);
        assertTrue(SessionHolder.initialized && !SessionHolder.initInProgress);
        assertTrue(AppSettings.isForKids());
    }

    @Test
    public void sessionUptimeCountsResumedTimeAcrossLaunches() {
        SessionTracker.getInstance().start(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Resumed beside the first, as in split screen: its pause finds no open span to add.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        // The expected uptime is read before any time passes: it is the current value plus the
        // 5000 ms about to pass while both activities are resumed.
        long uptime = SessionTracker.getInstance().getSessionUptime() + 5000;
        // idleFor advances the looper clock, so the 5 s pass without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause();
        other.pause();
        // These 7 s pass with both activities paused and must add nothing, so the total stays at
        // the starting value plus 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(uptime, SessionTracker.getInstance().getSessionUptime());
        // Saving and then dropping the instance models a new launch: the next start is session 2,
        // and its app uptime is read back from what was saved.
        SessionTracker.getInstance().saveUptime();
        SessionTracker.instance = null;
        SessionTracker.getInstance().start(app);
        assertEquals(2, SessionTracker.getInstance().getSessionId(app));
        assertEquals(uptime, SessionTracker.getInstance().getAppUptime(app));
    }

    @Test
    public void networkListenersHearOnlyTheReturnOfTheConnection() {
        // Robolectric's default active network reads as connected.
        assertTrue(NetworkMonitor.isConnected(app));
        NetworkMonitor.ConnectivityListener listener = () -> events.add("connected");
        NetworkMonitor.addListener(listener);
        // The same listener is added twice; the single "connected" expected at the end shows that
        // it is heard only once.
        NetworkMonitor.addListener(listener);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        // Clearing the active network and announcing the change makes the monitor see the loss,
        // and listeners must hear nothing for it.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkMonitor.onNetworkChanged();
        assertFalse(NetworkMonitor.isConnected(app));
        shadowOf(manager).setActiveNetworkInfo(info);
        // Restoring the network and firing onAvailable on every callback registered with the
        // shadow manager models the connection coming back.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        assertEquals(Collections.singletonList("connected"), events);
    }

    @Test
    public void prefsCacheKeepsOneWrapperPerFile() {
        // The default wrapper is the one for the file "appodeal", and the same object is returned
        // for both calls.
        assertSame(SharedPrefsCache.getDefault(app), SharedPrefsCache.getInstance(app, "appodeal"));
        SharedPrefsCache.getDefault(app).edit().putInt("n", 1).apply();
        assertEquals(1, app.getSharedPreferences("appodeal", Context.MODE_PRIVATE).getInt("n", 0));
        // File names are case-sensitive: "Appodeal" is a separate file and does not have the key.
        assertFalse(SharedPrefsCache.getInstance(app, "Appodeal").getPrefs().contains("n"));
    }

    @Test
    public void integrationCheckReportsWhatARequiredNetworkLacks() {
        // The required network declares an activity rule and a receiver, neither of which is in
        // the test manifest; the optional network's receiver must not be reported.
        AdNetwork<?> network = new AdNetwork<>("net");
        network.adActivityRules = new ActivityRule[]{new ActivityRule("com.net.AdActivity", 0)};
        network.requiredReceiverClassName = "com.net.Receiver";
        AdNetwork<?> optional = new AdNetwork<>("opt");
        optional.optional = true;
        optional.requiredReceiverClassName = "com.opt.Receiver";
        IntegrationChecker.checkIntegration(app, List.of(network, optional), Collections.emptyList());
        assertTrue(logged("Missing activities:\ncom.net.AdActivity"));
        assertTrue(logged("Add receivers to manifest file: com.net.Receiver"));
        assertFalse(logged("com.opt.Receiver"));
        // With Play services on the device, the manifest's version meta-data satisfies its rule.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // The log is cleared so that the check below sees only what checkMetaData writes.
        ShadowLog.clear();
        IntegrationChecker.checkMetaData(app);
        assertTrue(ShadowLog.getLogsForTag("Appodeal").isEmpty());
    }

    @Test
    public void integrationCheckReportsAServiceClassAndMetaDataThatAreMissing() {
        AdNetwork<?> network = new AdNetwork<>("net");
        // A service paired with meta-data k=v is declared to the package manager, but its class is
        // absent and it has no such meta-data, so two reports follow.
        network.requiredServiceWithData.add(Pair.create("com.net.AdService", Pair.create("k", "v")));
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = "com.net.AdService";
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        IntegrationChecker.checkIntegration(app, List.of(network), Collections.emptyList());
        assertTrue(logged("Classes for services: com.net.AdService are missing"));
        assertTrue(logged("Check services meta-data: com.net.AdService - k(v)"));
        // With Play services on the device, an application without any meta-data lacks its version.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Nulling the application meta-data removes the Play services version entry, which
        // checkMetaData must then report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        IntegrationChecker.checkMetaData(app);
        assertTrue(logged("Missing meta-data:\ncom.google.android.gms.version"));
    }

    @Test
    public void urlProcessorsPutPlacementAndSegmentIdsIn() {
        Bundle extras = new Bundle();
        extras.putString("placement_id", "7");
        extras.putString("segment_id", "3");
        // The placement macro appears both raw and percent-encoded (%24 is '$', %7B '{', %7D '}');
        // both forms must be replaced, and the segment macro after them.
        String url = "http://a/?p=${APPODEALX_PLACEMENT_ID}&q=%24%7BAPPODEALX_PLACEMENT_ID%7D&s=${APPODEALX_SEGMENT_ID}";
        assertEquals("http://a/?p=7&q=7&s=3", new SegmentUrlProcessor().processUrl(new PlacementUrlProcessor().processUrl(url, extras), extras));
        // With no ids in the extras the url comes back unchanged, and a null url stays null.
        assertEquals(url, new PlacementUrlProcessor().processUrl(url, new Bundle()));
        assertNull(new SegmentUrlProcessor().processUrl(null, extras));
    }

    @Test
    public void showTimeoutLogsNotShownUnlessCancelled() {
        // The banner timeout is cancelled right after it is scheduled, so only the video timeout
        // can fire.
        ShowTimeouts.scheduleTimeout(AdType.Banner, new AdNetwork<>("my_net"));
        ShowTimeouts.cancelTimeout(AdType.Banner);
        ShowTimeouts.scheduleTimeout(AdType.Video, new AdNetwork<>("my_net"));
        // Advancing 3 s of looper time lets the video timeout fire; its message names the network
        // "my_net" as "My net".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logged("My net Video was not shown"));
        assertFalse(logged("Banner was not shown"));
        // A timeout that has fired is no longer pending.
        assertTrue(ShowTimeouts.getPendingTimeouts().isEmpty());
    }
}
