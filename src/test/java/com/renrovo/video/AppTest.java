package com.renrovo.video;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.utils.EventsTracker;
import com.renrovo.video.model.BeanVideos;
import com.renrovo.video.notification.RegistrationIntentService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.model.InterstitialAds;
import ad.model.InterstitialManager;
import ad.model.SecondaryInterstitialAds;
import app.video.ui.AppPrefs;
import app.video.ui.util.ApiClient;
import io.realm.Realm;
import io.realm.RealmModel;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.content.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the content server runs for the whole test class, and small steps the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static: one server for all tests of a class, and its recorded reports build up over them.
     */
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The same start as AppStart.main, so each MyApplication that Robolectric creates
        // afterwards finds the URL property.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A device starts each test's application in a new process; here the process lives on, so
     * what an earlier test left in the ad SDK's interstitial state, services and show counts and
     * JobIntentService's enqueuers (holding an earlier application's job scheduler) is dropped.
     */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(ApdServiceRegistry.class, "instance", null);
        EventsTracker.get().counts.clear();
        InterstitialManager.instance = null;
        InterstitialAds.registry = null;
        SecondaryInterstitialAds.registry = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }

    /** Lets MyApplication's Remote Config answer point the API client at this class's server. */
    @Before
    public void applyRemoteConfig() {
        idle();
    }

    /** Runs the main looper until done holds, giving real HTTP calls up to about ten seconds. */
    static boolean waitFor(BooleanSupplier done) {
        // At most 100 rounds; each moves the main looper's clock on by 100 ms and sleeps 50 ms of
        // real time so OkHttp's threads can answer.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the waiting early; the interrupt flag stays cleared.
                break;
            }
        }
        // Checked once more so that a condition met in the last round counts; callers that ignore
        // the result go on after the timeout.
        return done.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replaces every stored row of the rows' type with the given ones. */
    static void store(Class<? extends RealmModel> type, RealmModel... rows) {
        Realm realm = Realm.getDefaultInstance();
        // Delete and copy in one transaction, so no reader sees the table half replaced; with no
        // rows the type is just emptied.
        realm.executeTransaction(r -> {
            r.delete(type);
            for (RealmModel row : rows) {
                r.copyToRealm(row);
            }
        });
        // Each getDefaultInstance needs its own close on the same thread.
        realm.close();
    }

    /** The activity started last, after the looper has run; the record of started ones is emptied. */
    static Intent next() {
        idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Null when nothing was started; the record is cleared so the next call sees only later
        // starts.
        Intent started = app.getNextStartedActivity();
        app.clearNextStartedActivities();
        return started;
    }

    /** Installs or removes an app on the device. */
    static void install(String packageName, boolean installed) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            packageManager.installPackage(info);
        } else {
            packageManager.removePackage(packageName);
        }
    }

    /** Lays the list out and returns its card at the given position. */
    static View card(RecyclerView list, int position) {
        // Measure and a fixed 480 x 1600 layout make the list bind rows; getChildAt counts
        // laid-out children, equal to the adapter position only while the list is at its top.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    static AppPrefs prefs() {
        // A new AppPrefs each call, reading what the application has stored; nothing is kept here.
        return new AppPrefs(RuntimeEnvironment.getApplication());
    }

    /** Starts the app from SplashActivity and returns the MainActivity it opens. */
    static MainActivity start() {
        return startMain().get();
    }

    /** Starts the app from SplashActivity and returns the controller of the MainActivity it opens. */
    static ActivityController<MainActivity> startMain() {
        return startMain(false);
    }

    /**
     * Starts the app from SplashActivity and returns the controller of the MainActivity it opens;
     * with register, the device's job scheduler runs the registration job that the splash enqueues.
     */
    static ActivityController<MainActivity> startMain(boolean register) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Job id 1 is the registration job; it runs only when the splash enqueued it.
        if (register && jobs.getPendingJob(1) != null) {
            register();
            // Cancelled so the job does not stay pending once its work has run here.
            jobs.cancel(1);
        }
        // Six seconds of looper time, enough for the splash to start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Built from the intent the splash started, so MainActivity gets its extras.
        return Robolectric.buildActivity(MainActivity.class, next()).setup();
    }

    /** Runs RegistrationIntentService's work and then the callback of its call to the server. */
    static void register() {
        // The work runs directly on the test thread, not through the job scheduler.
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Waits until no HTTP call is in flight; idle then runs the callback that was posted to
        // the main looper.
        assertTrue(waitFor(() -> calls.runningCallsCount() == 0));
        idle();
    }

    /** The colour of the top left pixel of the picture that the view shows. */
    static int colour(ImageView picture) {
        // Only for a picture showing a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Connects the device's network or cuts it off. */
    static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changes the state of the existing active network, so getActiveNetworkInfo stays
        // non-null.
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    static <T extends RealmModel> List<T> stored(Class<T> type) {
        Realm realm = Realm.getDefaultInstance();
        // The results are copied into a plain list before the instance closes.
        List<T> rows = new ArrayList<>(realm.where(type).findAll());
        realm.close();
        return rows;
    }

    /** Scrolls the list to its end while the screen says more pages may come. */
    static void scrollToEnd(RecyclerView list, BooleanSupplier hasMore) {
        waitFor(() -> list.getAdapter() != null);
        // At most ten pages, so a screen that never clears its flag cannot loop for ever.
        for (int i = 0; i < 10 && hasMore.getAsBoolean(); i++) {
            int shown = list.getAdapter().getItemCount();
            // Showing the last row is what makes the screen load its next page.
            list.scrollToPosition(shown - 1);
            // Stops waiting once rows were added or the screen says no more will come.
            waitFor(() -> list.getAdapter().getItemCount() > shown || !hasMore.getAsBoolean());
        }
    }

    static List<String> videoIds(List<BeanVideos.Result> videos) {
        List<String> ids = new ArrayList<>();
        for (BeanVideos.Result video : videos) {
            ids.add(video.videoId);
        }
        return ids;
    }

    /** Checks the activity started last: its class and these extras, given as name, value pairs. */
    static void assertStarted(Class<?> activity, String... extras) {
        Intent started = next();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        // Extras come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], started.getStringExtra(extras[i]));
        }
    }
}
