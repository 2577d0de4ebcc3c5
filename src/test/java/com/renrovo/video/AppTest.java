package com.renrovo.video;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmModel;
import stubs.content.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the content server runs for the whole test class, and small steps the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets MyApplication's Remote Config answer point the API client at this class's server. */
    @Before
    public void applyRemoteConfig() {
        idle();
    }

    /** Runs the main looper until done holds, giving real HTTP calls up to about ten seconds. */
    static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        return done.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replaces every stored row of the rows' type with the given ones. */
    static void store(Class<? extends RealmModel> type, RealmModel... rows) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(type);
            for (RealmModel row : rows) {
                r.copyToRealm(row);
            }
        });
        realm.close();
    }

    /** The activity started last, after the looper has run; the record of started ones is emptied. */
    static Intent next() {
        idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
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
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }
}
