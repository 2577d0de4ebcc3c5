/*
 * Robolectric tests that run CrashHandler against a local Collector. setUp points
 * SendTask.reportUrl at the collector, and start() builds a handler from settings with a chosen
 * crash_log_level. Each test then records exceptions, sends reports, and inspects both the
 * handler's store and the bodies the collector received. tearDown stops the handler, puts back the
 * default uncaught-exception handler saved at construction, and stops the server.
 */
package app.crash.report;

import android.app.Application;

import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApplicationData;
import com.appodeal.ads.DeviceData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import ad.model.PersonalDataProvider;
import ad.model.SessionHolder;
import app.Collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved before any handler is built, because starting one replaces the default handler, as the
     * first test shows.
     */
    private final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Collector collector;
    private CrashHandler handler;

    @Before
    public void setUp() throws Exception {
        collector = new Collector();
        SendTask.reportUrl = collector.url();
    }

    @After
    public void tearDown() {
        if (handler != null) {
            handler.stop();
        }
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
        collector.server.stop(0);
    }

    private CrashHandler start(String level) throws Exception {
        JSONObject settings = new JSONObject().put("crash_log_level", level);
        SessionHolder.context = app;
        handler = new CrashHandler(app, new ApdServiceInitParams(settings, new ApplicationData(app), new DeviceData(),
                PersonalDataProvider.instance));
        return handler;
    }

    /**
     * Reads exception.values[i].value from a report: index 0 is the thrown exception and index 1
     * its cause.
     */
    private static String message(String report, int i) throws Exception {
        return new JSONObject(report).getJSONObject("exception").getJSONArray("values").getJSONObject(i).getString("value");
    }

    @Test
    public void uncaughtExceptionIsRecordedAndHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        start("all");
        // The default handler read after start() must record the crash and then pass it on to the
        // handler set before.
        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), handedOn);
        String report = handler.store.getExceptions(true).get(0);
        assertEquals("boom", message(report, 0));
        assertEquals("cause", message(report, 1));
    }

    @Test
    public void offLevelStoresNothing() throws Exception {
        start("off").recordException(new RuntimeException("dropped"));
        assertTrue(handler.store.hasNoExceptions());
    }

    @Test
    public void oldestReportsAreSentAndRemovedOn200() throws Exception {
        start("all");
        // Eleven records against a store that keeps ten: e0 is dropped, so e1 is the oldest. One
        // send posts e1 and e2, and the 200 answer removes them, leaving eight reports that start
        // at e3.
        for (int i = 0; i < 11; i++) {
            handler.recordException(new RuntimeException("e" + i));
        }
        assertEquals(10, handler.store.getExceptions(true).size());
        handler.sendReports();
        handler.sendFuture.get();
        JSONArray sent = new JSONArray(collector.bodies.take());
        assertEquals(2, sent.length());
        assertEquals("e1", message(sent.getString(0), 0));
        List<String> left = handler.store.getExceptions(true);
        assertEquals(8, left.size());
        assertEquals("e3", message(left.get(0), 0));
    }

    @Test
    public void retryAfterDateHoldsSendingBack() throws Exception {
        ZonedDateTime retry = ZonedDateTime.of(2044, 11, 16, 12, 30, 0, 0, ZoneOffset.UTC);
        // A 503 carrying an RFC 1123 Retry-After date makes the store keep that instant, in epoch
        // milliseconds, under "retry".
        collector.status = 503;
        collector.retryAfter = DateTimeFormatter.RFC_1123_DATE_TIME.format(retry);
        start("all").recordException(new RuntimeException("kept"));
        handler.sendReports();
        handler.sendFuture.get();
        assertEquals(retry.toInstant().toEpochMilli(), handler.store.prefs.getLong("retry", 0));
        handler.sendReports();
        handler.sendFuture.get();
        // Only the first send reaches the server: the second is held back by the saved date, and
        // the report stays in the store.
        collector.bodies.take();
        assertNull(collector.bodies.poll());
        assertFalse(handler.store.hasNoExceptions());
    }

    @Test
    public void blockedMainThreadIsReportedOnceAsAnr() throws Exception {
        start("all");
        // Intervals of 100 ms against 500 ms of sleep: the test thread is the main looper's
        // thread, so the posted tick cannot run while it sleeps. The watcher must still report the
        // block only once, not once per interval.
        AnrWatcher watcher = new AnrWatcher(app, 100, false, handler::recordException);
        watcher.start();
        Thread.sleep(500);
        watcher.stopWatching();
        watcher.join();
        List<String> reports = handler.store.getExceptions(true);
        assertEquals(1, reports.size());
        JSONObject anr = new JSONObject(reports.get(0));
        // The ANR report must carry a thread dump and the mechanism type "ANR".
        assertTrue(anr.getJSONObject("threads").getJSONArray("values").length() > 0);
        assertEquals("ANR", anr.getJSONObject("exception").getJSONArray("values").getJSONObject(0)
                .getJSONObject("mechanism").getString("type"));
    }
}
