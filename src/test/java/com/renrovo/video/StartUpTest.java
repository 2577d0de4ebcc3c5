/*
 * Checks application start-up. With the config property cleared, the API keeps its default URL. A
 * fresh MyApplication on the Robolectric host then takes the fetched URL for its API client,
 * initializes Unity Ads for the stored type, sets up Picasso and registers its connectivity
 * receiver.
 */
package com.renrovo.video;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.video.ui.util.ApiClient;
import app.video.ui.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpTest extends AppTest {

    @BeforeClass
    public static void configServerOffline() {
        // Clearing the property before any test means the config fetch fails, and the default URL
        // checked first stays in place.
        System.clearProperty("remoteconfig.diy_projects_url");
    }

    @Test
    public void startSetsUpTheAppAndTheApiUrl() {
        // Remote Config can't be fetched: its default url becomes the API's.
        assertEquals("http://api.example/diyprojects/api/cake/", AppUtils.diyUrl);

        // A new process start with the stored ad type "unity" and a fetchable url.
        Application host = RuntimeEnvironment.getApplication();
        prefs().editor.putString("ad_type", "unity").commit();
        System.setProperty("remoteconfig.diy_projects_url", server.baseUrl());
        // The Picasso singleton is reset because Picasso's setSingletonInstance throws once an
        // instance exists, and onCreate must be able to install its own.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        MyApplication app = new MyApplication();
        // Attaching the host context first lets the new application act as a fresh process start.
        app.attachBaseContext(host);
        app.onCreate();
        idle();
        assertTrue(UnityAds.isInitialized());
        // The receiver flag is polled because it may become true only after idling has finished.
        assertTrue(waitFor(() -> app.receiverRegistered));
        assertEquals(server.baseUrl(), ApiClient.getClient().baseUrl().toString());
        assertNotNull(Picasso.get());
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(host).getReceiversForIntent(change).contains(app.connectivityChecker));
    }
}
