/*
 * Drives the event log service end to end under Robolectric. Each test builds an init array whose
 * settings point at a local Collector, starts the service through the registry and logs events
 * through its handler. It then reads the batches the collector receives. setUp clears the registry
 * singleton so that a fresh service starts in each test. tearDown pauses the app before stopping
 * the collector's server, the same pause that goingToTheBackgroundFlushesQueuedEvents shows
 * sending queued events. start waits for the store to open and sent skips empty batches, so
 * assertions only see batches that hold events.
 */
package app.event.log;

import android.app.Application;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceEventsHandler;
import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import ad.model.AdRequestBuilder;
import ad.model.InitHandler;
import ad.model.SessionHolder;
import app.Collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Collector collector;
    /**
     * Set by start or by the init-response test and read by tearDown, so every test has to assign
     * it before it ends.
     */
    private ApdService service;

    @Before
    public void setUp() throws Exception {
        // Services start once per process: each test starts them in a new one.
        ReflectionHelpers.setStaticField(ApdServiceRegistry.class, "instance", null);
        SessionHolder.context = app;
        collector = new Collector();
    }

    @After
    public void tearDown() {
        // The pause lets the service send what it still holds while the collector can still
        // receive it.
        service.getAppStateChangeListener().onAppStateChanged(null, AppState.Paused, false);
        collector.server.stop(0);
    }

    /**
     * @return an init response's "init" entries naming the event service with these settings
     */
    private JSONArray init(String level, int size, long interval) throws Exception {
        // The keys carry the level that events must meet, the collector's URL, the batch size and
        // the timed-send interval. With an interval of 300, the send comes within the ten-second
        // wait of sent, while with 600000 no timed send happens during a test.
        JSONObject settings = new JSONObject().put("event_log_level", level).put("event_report_url", collector.url())
                .put("event_report_size", size).put("event_report_interval", interval);
        // The store's database outlives each test: emptied here.
        EventStoreHelper.getInstance(app, "events").getWritableDatabase().delete("events", null, null);
        // The entry's name is the key under which the registry's service map returns the service
        // later.
        return new JSONArray().put(new JSONObject().put("name", "event_service").put("settings", settings));
    }

    /**
     * Starts the event service through the registry and returns its events handler.
     */
    private ApdServiceEventsHandler start(String level, int size, long interval) throws Exception {
        ApdServiceRegistry.getInstance().initialize(app, init(level, size, interval));
        service = ApdServiceRegistry.getInstance().getServices().get("event_service");
        // The store opens its database on a pool thread; events are only sent once it has.
        EventWorker worker = ReflectionHelpers.getField(service, "worker");
        // Polled every 10 ms with no timeout, so a store that never opens hangs the test rather
        // than failing it.
        while (!((SQLiteEventStore) worker.getStore()).isOpen()) {
            Thread.sleep(10);
        }
        return service.createEventsHandler(app);
    }

    /**
     * @return the messages of the next batch the collector gets, sorted. Empty batches are passed
     * over: the store may not have opened yet when the first events come.
     */
    private String sent() throws Exception {
        JSONArray events = new JSONArray();
        while (events.length() == 0) {
            // poll gives null after ten seconds with no body, and parsing that throws, so a
            // missing batch fails the test instead of looping forever.
            events = new JSONObject(collector.bodies.poll(10, TimeUnit.SECONDS)).getJSONArray("events");
        }
        // The TreeSet sorts and deduplicates, so the result does not depend on the order the
        // service wrote the events: "second" then "first" gives "first second".
        TreeSet<String> messages = new TreeSet<>();
        for (int i = 0; i < events.length(); i++) {
            messages.add(events.getJSONObject(i).getString("message"));
        }
        return String.join(" ", messages);
    }

    @Test
    public void eventsAreSentInBatchesOfTheConfiguredSize() throws Exception {
        // With 600000 the interval cannot elapse, so only filling the batch of 2 can trigger this
        // send. The 500 ms poll afterwards checks that nothing else was posted.
        ApdServiceEventsHandler handler = start("verbose", 2, 600000);
        handler.logEvent("first", Log.LogLevel.verbose, Map.of("placement", "home"));
        handler.logEvent("second", Log.LogLevel.verbose, null);
        assertEquals("first second", sent());
        assertNull(collector.bodies.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void intervalSendsASmallerBatch() throws Exception {
        // A batch of five never fills with one event, so it can only arrive through the 300
        // interval.
        start("verbose", 5, 300).logEvent("timed", Log.LogLevel.verbose, null);
        assertEquals("timed", sent());
    }

    @Test
    public void eventsAboveTheLevelAreDropped() throws Exception {
        // With level none, the verbose event is dropped and only the one logged at none reaches
        // the batch of size 1.
        ApdServiceEventsHandler handler = start("none", 1, 600000);
        handler.logEvent("dropped", Log.LogLevel.verbose, null);
        handler.logEvent("kept", Log.LogLevel.none, null);
        assertEquals("kept", sent());
    }

    @Test
    public void goingToTheBackgroundFlushesQueuedEvents() throws Exception {
        start("verbose", 5, 600000).logEvent("queued", Log.LogLevel.verbose, null);
        assertNull(collector.bodies.poll(500, TimeUnit.MILLISECONDS));
        service.getAppStateChangeListener().onAppStateChanged(null, AppState.Paused, false);
        assertEquals("queued", sent());
    }

    @Test
    public void failedBatchStaysStoredForTheNextSend() throws Exception {
        // The first send is answered with 500. The collector still records its body, and the same
        // event goes out again once the status is 200, so it stayed stored.
        collector.status = 500;
        start("verbose", 1, 300).logEvent("retried", Log.LogLevel.verbose, null);
        assertEquals("retried", sent());
        collector.status = 200;
        assertEquals("retried", sent());
    }

    @Test
    public void initResponseStartsTheNamedServiceAndTheRequestListsTheServices() throws Exception {
        // The init entries go through InitHandler under the "init" key instead of straight to the
        // registry, and must start the same named service.
        new InitHandler().onResult(new JSONObject().put("init", init("verbose", 1, 600000)));
        service = ApdServiceRegistry.getInstance().getServices().get("event_service");
        service.createEventsHandler(app).logEvent("joined", Log.LogLevel.verbose, null);
        assertEquals("joined", sent());
        JSONObject params = new JSONObject();
        // The services object written into params must carry the event service's "sdk" field and
        // the crash service's "ver" field.
        new AdRequestBuilder.ServicesParams().writeParams(null, params);
        assertEquals("1.0.1", params.getJSONObject("services").getJSONObject("event_service").getString("sdk"));
        assertEquals("2.10.3.4", params.getJSONObject("services").getJSONObject("crash_hunter").getString("ver"));
    }
}
