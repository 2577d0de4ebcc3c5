/*
 * Sets up the whole process before any activity runs. It loads the secondary dex files, starts one
 * ad network chosen in stored preferences, sets the default Realm database and a shared Picasso
 * instance, and registers a connectivity receiver from a background task. It also fetches Firebase
 * Remote Config to choose the base URL kept in AppUtils.diyUrl. The static accessors at the end
 * let the inner task and the anonymous fetch listener reach this instance's fields. The static
 * active flag is a switch for the whole process, set through markActive and markInactive and read
 * through isActive.
 */
package com.renrovo.video;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import androidx.multidex.MultiDex;

import app.video.ui.AppPrefs;
import app.video.ui.util.ApiClient;
import app.video.ui.util.AppUtils;

import com.renrovo.video.parsing.CheckConnectivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.ads.UnityAds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.Executors;

public final class MyApplication extends Application {
    /**
     * Static and false until markActive is called; shared by all code in the process.
     */
    public static boolean active = false;
    public AppPrefs appConfig;
    public CheckConnectivity connectivityChecker;
    /**
     * Checked and set by ConnectivityCheckTask so the receiver is registered at most once per flag
     * reset.
     */
    public boolean receiverRegistered = false;
    public FirebaseRemoteConfig remoteConfig;

    public static void markInactive() {
        active = false;
    }

    public static void markActive() {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by everything that follows.
        MultiDex.install(this);
    }

    /**
     * An empty string from Remote Config selects the fixed fallback URL and leaves
     * ApiClient.instance as it is. A non-empty value clears ApiClient.instance and stores the new
     * URL.
     */
    public final void updateDiyUrl() {
        String diyUrl = remoteConfig.getString("diy_projects_url");
        if (!diyUrl.isEmpty()) {
            ApiClient.instance = null;
            AppUtils.diyUrl = diyUrl;
        } else {
            AppUtils.diyUrl = "http://api.example/diyprojects/api/cake/";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appConfig = new AppPrefs(getApplicationContext());
        // Ads start only when enabled in AppPrefs, and at most one network is initialized. An ad
        // type other than the three names here starts none.
        if (appConfig.isAds()) {
            if (appConfig.getAdType().equals("facebook")) {
                AudienceNetworkAds.initialize(this);
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");
            } else if (appConfig.getAdType().equals("unity")) {
                UnityAds.initialize(this, appConfig.getUnityAppId(), getResources().getBoolean(R.bool.unity_test_mode));
            } else if (appConfig.getAdType().equals("google")) {
                // Initialize the Google Mobile Ads SDK.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
            }
        }
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("myvideos.realm");
        // When the stored schema does not match the model, the database file is deleted and
        // recreated instead of migrated, so stored data is lost.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        connectivityChecker = new CheckConnectivity();
        // The task registers the receiver on a background thread, so registration may finish after
        // onCreate returns.
        new ConnectivityCheckTask().execute();
        Picasso.Builder picassoBuilder = new Picasso.Builder(this);
        // The single-thread executor runs this Picasso instance's work one task at a time.
        picassoBuilder.executor(Executors.newSingleThreadExecutor());
        // 100 * 1000 * 1000 is 100,000,000, so the limit passed to LruCache is 100 MB in decimal units.
        picassoBuilder.memoryCache(new LruCache(100 * 1000 * 1000));
        Picasso.setSingletonInstance(picassoBuilder.build());
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setMinimumFetchIntervalInSeconds(3600); //fetch interval for every hour
        // Both calls are asynchronous; the fetch below is started without waiting for them to
        // finish.
        remoteConfig.setConfigSettingsAsync(configSettings.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults); //setting default values
        // The listener runs once the fetch ends, whether it succeeded or failed.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Only a successful fetch calls activate().
                    getRemoteConfig(MyApplication.this).activate();
                }
                // Runs on failure as well, so the URL is still chosen from the values already
                // active or the defaults.
                applyConfigUpdate(MyApplication.this);
            }
        });
    }

    /**
     * Inner class, so it reaches the application through MyApplication.this and the static
     * accessors below.
     */
    public class ConnectivityCheckTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            if (!isReceiverRegistered(MyApplication.this)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(getConnectivityChecker(MyApplication.this), intentFilter);
                setReceiverRegistered(MyApplication.this, true);
            }
            return null;
        }
    }

    @Override
    public void onTerminate() {
        // Removes the receiver registered by ConnectivityCheckTask.
        unregisterReceiver(connectivityChecker);
        super.onTerminate();
    }

    public static FirebaseRemoteConfig getRemoteConfig(MyApplication oneVideoApplication) {
        return oneVideoApplication.remoteConfig;
    }

    public static void applyConfigUpdate(MyApplication oneVideoApplication) {
        oneVideoApplication.updateDiyUrl();
    }

    public static boolean isReceiverRegistered(MyApplication oneVideoApplication) {
        return oneVideoApplication.receiverRegistered;
    }

    /**
     * Returns the value it was given, so a caller can use the assignment as an expression.
     */
    public static boolean setReceiverRegistered(MyApplication oneVideoApplication, boolean registered) {
        oneVideoApplication.receiverRegistered = registered;
        return registered;
    }

    public static CheckConnectivity getConnectivityChecker(MyApplication oneVideoApplication) {
        return oneVideoApplication.connectivityChecker;
    }
}
