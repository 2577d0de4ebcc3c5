/*
 * Runs the app with its "sequence" ads against a local Collector acting as the ad server, which
 * answers /init with settings for the event log and the crash service and records each posted
 * body. posted reads those bodies in order and drops each one until a body holds all the given
 * texts, so every assertion consumes the stream up to its match. After each test, the default
 * exception handler is restored, ANR watcher threads are stopped, and the fill flag and server
 * field are reset.
 */
package com.renrovo.video;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.renrovo.video.model.BeanRealmFavVideos;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import ad.model.BaseRequest;
import app.Collector;
import app.crash.report.AnrWatcher;
import app.crash.report.ExceptionsStore;
import app.crash.report.SendTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ad SDK's services as the app starts them with its "sequence" ads: the ad server's init names
 * the event log and the crash reports.
 */
public class AdServicesTest extends AppTest {
    /**
     * Captured when the test object is made, before any test sets a handler, so stopAdServer can
     * put it back.
     */
    private final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Collector adServer;

    @Before
    public void adServer() throws Exception {
        adServer = new Collector();
        // A batch size of 100 and an interval of 600000 keep the log from sending on size or timer
        // during a test.
        JSONObject events = new JSONObject().put("event_log_level", "verbose").put("event_report_url", adServer.url() + "events")
                .put("event_report_size", 100).put("event_report_interval", 600000);
        adServer.answers.put("/init", new JSONObject().put("init", new JSONArray()
                .put(new JSONObject().put("name", "event_service").put("settings", events))
                .put(new JSONObject().put("name", "crash_hunter").put("settings", new JSONObject().put("crash_log_level", "all")))).toString());
        // The collector's URL ends in "/" (see the "events" path built above), so that slash is
        // cut before request paths are appended.
        BaseRequest.server = adServer.url().substring(0, adServer.url().length() - 1);
        SendTask.reportUrl = adServer.url() + "crashes/";
        Appodeal.testFill = true;
    }

    /** The process ends: the crash reports' handler and ANR watcher with it. */
    @After
    public void stopAdServer() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
        // The watchers are found among all live threads, since the test holds no reference to
        // them.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof AnrWatcher) {
                ((AnrWatcher) thread).stopWatching();
            }
        }
        Appodeal.testFill = false;
        BaseRequest.server = null;
        adServer.server.stop(0);
    }

    /** @return the next body posted to the ad server that holds all the texts */
    private String posted(String... texts) throws Exception {
        // A null after ten seconds with no body ends the loop, and the method returns null.
        for (String body; (body = adServer.bodies.poll(10, TimeUnit.SECONDS)) != null; ) {
            boolean all = true;
            for (String text : texts) {
                // &= keeps all false once any text is missing.
                all &= body.contains(text);
            }
            if (all) {
                return body;
            }
        }
        return null;
    }

    @Test
    public void interstitialEventsReachTheEventLogAndGoingToTheBackgroundFlushesThem() throws Exception {
        ActivityController<MainActivity> main = startMain();
        // The splash's interstitial is the first show counted in the posted ad_stats.
        assertEquals(1, new JSONObject(posted("ad_stats")).getJSONObject("ad_stats").getInt("interstitial_show"));
        // Coming to the foreground sends what the splash's interstitial logged.
        assertNotNull(posted("\"events\"", "[Interstitial] notify shown"));
        // A favourite played from the list shows an interstitial first.
        store(BeanRealmFavVideos.class, new BeanRealmFavVideos("vid1", "Lemon", "Zesty"));
        install("com.google.android.youtube", true);
        // The favourite is stored before the list is shown, so the list has a card to tap.
        main.get().showFragment(3);
        idle();
        RecyclerView list = main.get().findViewById(R.id.recyclerViewVideo);
        // The adapter is polled until it has a card, as it may not be set yet after idle.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        card(list, 0).findViewById(R.id.card_view).performClick();
        idle();
        assertEquals(2, new JSONObject(posted("ad_stats")).getJSONObject("ad_stats").getInt("interstitial_show"));
        // Nothing is posted before the pause, so the closed event is still held by the log.
        assertNull(adServer.bodies.poll(500, TimeUnit.MILLISECONDS));
        // Pausing the main activity sends the queued events, including the closed notice.
        main.pause();
        assertNotNull(posted("\"events\"", "[Interstitial] notify closed"));
    }

    @Test
    public void twoStartsOfTheSdkStoreOneCrashOnce() throws Exception {
        // The handler read after the two starts is whichever they left in place over this one,
        // which ignores the exception.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        start();
        start();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("once"));
        int stored = 0;
        // Counts stored reports holding the quoted message; a count of two would mean both starts
        // stored the crash.
        for (String report : new ExceptionsStore(RuntimeEnvironment.getApplication()).getExceptions(true)) {
            stored += report.contains("\"once\"") ? 1 : 0;
        }
        assertEquals(1, stored);
    }
}
