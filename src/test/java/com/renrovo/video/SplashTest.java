/*
 * Drives the splash activity through Robolectric in different states of network, cache age, stored
 * ad type, forced update and Play services availability. For each state it checks which activity
 * starts next, which cached rows survive and whether a registration job is pending. A second test
 * runs the registration work and checks the preferences and stored rows that the server's answer
 * leaves. The first test's steps run in order and share state: each step starts from the
 * preferences, cache and job scheduler that the step before it left. The static availability and
 * fill switches are changed inside tests and put back after each test.
 */
package com.renrovo.video;

import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanRealmVideos;
import com.renrovo.video.notification.RegistrationIntentService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.video.ui.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen and the device registration it starts.
 */
public class SplashTest extends AppTest {

    /**
     * Runs after each test even when an assertion fails, so Play services left missing or ads left
     * filling do not carry into the next test's splash.
     */
    @After
    public void playServicesAndNoFill() {
        GoogleApiAvailability.availability = ConnectionResult.SUCCESS;
        AudienceNetworkAds.testFill = false;
    }

    /**
     * setup() creates, starts and resumes the activity. Advancing the main looper's clock by the
     * given seconds then runs the splash's delayed posts, so 6 reaches steps that 1 does not.
     */
    static SplashActivity splash(int seconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return splash;
    }

    /** The dialog on screen, checked by the start of its message. */
    static AlertDialog dialog(String message) {
        // The latest dialog may be a plain platform Dialog. It still passes both checks, but then
        // null is returned instead of an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the message prefix is compared, so the wording after it can change without breaking
        // the test.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith(message));
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets the button's handlers, such as starting an activity or
        // finishing, run before the caller asserts.
        idle();
    }

    static void lastSync(int daysAgo) {
        // The value is a millisecond timestamp daysAgo days back: for 3 that is now minus
        // 259,200,000 ms. commit() writes it synchronously, so the splash reads it at once.
        prefs().editor.putLong("last_sync_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)).commit();
    }

    @Test
    public void splashExpiresTheCacheRegistersShowsTheAdThenOpensMainOrTheUpdate() {
        // Online with a 3-day-old cache (sync days 7): kept, registration enqueued, no ad fills,
        // MainActivity opens.
        store(BeanRealmVideos.class, new BeanRealmVideos(1, "0", "q", "v", "t", "d", "US", "c"));
        store(BeanRealmSubCategory.class, new BeanRealmSubCategory("21", "2", "n", "k", ""));
        lastSync(3);
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        splash(6);
        assertStarted(MainActivity.class);
        assertEquals(1, stored(BeanRealmVideos.class).size());
        // The job with id 1 carries the registration, and its service class name shows which work
        // was queued.
        assertEquals(RegistrationIntentService.class.getName(), jobs.getPendingJob(1).getService().getClassName());

        // Offline with an 8-day-old cache: wiped, no registration, MainActivity opens.
        jobs.cancelAll();
        online(false);
        lastSync(8);
        splash(3);
        assertStarted(MainActivity.class);
        // Summing both tables makes a leftover row in either one fail the check.
        assertEquals(0, stored(BeanRealmVideos.class).size() + stored(BeanRealmSubCategory.class).size());
        // A wipe also resets the sync date to the current time. The 60000 ms window allows for the
        // test's own running time.
        assertTrue(prefs().getLastSyncDate() > System.currentTimeMillis() - 60000);
        // The earlier job was cancelled above, so a null here shows that the offline start queued
        // no registration.
        assertNull(jobs.getPendingJob(1));

        // A filled launch ad of the stored type: the flow goes on when it closes.
        online(true);
        prefs().editor.putString("ad_type", "facebook").commit();
        // The stored type "facebook" picks the Audience Network ad, and the fill switch makes it
        // load, so the close path is the one exercised.
        AudienceNetworkAds.testFill = true;
        splash(6);
        assertStarted(MainActivity.class);

        // Forced update: Update opens the store and finishes, Cancel finishes.
        prefs().setForceUpdate(true);
        // Each button gets a fresh activity, because both buttons finish the one they belong to.
        SplashActivity update = splash(6);
        press(dialog("Please update"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.renrovo.video", next().getDataString());
        assertTrue(update.isFinishing());
        SplashActivity cancel = splash(6);
        press(dialog("Please update"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancel.isFinishing());
        // Pressing Cancel leaves no further activity to be started.
        assertNull(next());

        // Play services missing: its own dialog, and the flow stops there.
        prefs().setForceUpdate(false);
        GoogleApiAvailability.availability = ConnectionResult.SERVICE_MISSING;
        // Ten seconds is longer than the other steps, which shows that no later timer moves on
        // while this dialog is up.
        splash(10);
        dialog("This app needs Google Play services");
        assertNull(next());
        // Not resolvable (9, SERVICE_INVALID): "not supported", and OK finishes.
        GoogleApiAvailability.availability = 9;
        SplashActivity invalid = splash(1);
        press(dialog("This device is not supported"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(invalid.isFinishing());
    }

    @Test
    public void registrationStoresTheServersSettings() {
        AppPrefs prefs = prefs();
        prefs.setToken("token-1");
        prefs.setItemsPerPage(10);
        prefs.setShuffle(true);
        prefs.setForceUpdate(true);
        // The ad flags, shuffle and force update are set opposite to the server's values, so the
        // later assertions prove that registration overwrote them.
        prefs.saveAdFlags(false, false);
        store(BeanRealmVideos.class, new BeanRealmVideos(1, "0", "cake+recipes", "v", "t", "d", "US", "c"));
        store(BeanRealmSubCategory.class, new BeanRealmSubCategory("21", "2", "n", "k", ""));
        // This ad row named "Old" must end up replaced by the server's list.
        store(BeanRealmAds.class, new BeanRealmAds("", "Old", "link"));

        // The host runs the work that the splash enqueues.
        int before = server.registrations().size();
        register();

        // Index before picks the registration this call sent and skips any that earlier tests
        // recorded.
        Map<String, String> sent = server.registrations().get(before);
        // The query sent equals the stored video's cake+recipes field.
        assertEquals("token-1 android cake+recipes 1", sent.get("token") + " " + sent.get("device_type")
                + " " + sent.get("query") + " " + sent.get("version_code"));
        assertTrue(prefs.getPrivacy().startsWith("<h3>DISCLAIMER:</h3>"));
        assertEquals("contact@mail.example snippet", prefs.prefs.getString("email", "") + " " + prefs.prefs.getString("youtube_parts", ""));
        // The video image template is built on the test server's base URL.
        assertEquals(server.baseUrl() + "files/videos/VIDEO_ID.png", prefs.getVideoImage());
        assertEquals(7, prefs.getSyncDays());
        // The page size changed from 10 to 20: cached videos and sub-categories are wiped.
        assertEquals(20, prefs.getItemsPerPage());
        assertEquals(0, stored(BeanRealmVideos.class).size() + stored(BeanRealmSubCategory.class).size());
        assertTrue(prefs.isAds() && prefs.isLaunchAd());
        assertFalse(prefs.isShuffle() || prefs.isForceUpdate());
        assertEquals("sequence FB_BANNER_PLACEMENT GOOGLE_INTERSTITIAL_UNIT UNITY_GAME_ID", prefs.getAdType() + " "
                + prefs.getFbBanner() + " " + prefs.getGooglePopup() + " " + prefs.getUnityAppId());
        // The old ad row is gone, and the server's list is now stored.
        assertEquals("Cookie Recipes", stored(BeanRealmAds.class).get(0).getName());
    }
}
