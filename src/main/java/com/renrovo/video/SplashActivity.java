/*
 * Startup screen that clears the cached catalog when it is stale, preloads an interstitial for the
 * configured ad network, checks Google Play services, and then shows the ad before moving on.
 * onCreate deletes the Realm sub-category and video tables once the days since the last sync reach
 * AppPrefs.getSyncDays(). It then starts a Facebook or Google interstitial load, or initializes
 * Appodeal, according to getAdType(). onResume runs the Play services check and schedules
 * loadAndShowAd or checkForUpdate through delayed Handler callbacks, each gated on
 * MyApplication.isActive(), which onResume sets with markActive and onPause clears with
 * markInactive. Ad callbacks and fallbacks converge on checkForUpdate, which shows a blocking
 * update prompt or opens MainActivity and finishes.
 */
package com.renrovo.video;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanRealmVideos;
import com.renrovo.video.notification.RegistrationIntentService;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import io.realm.Realm;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * The Play services resolution dialog; onStop dismisses it if it is still showing.
     */
    private Dialog errorDialog;
    private AppPrefs settings;
    /**
     * playServicesOk is set by checkPlayServices and read by the delayed callbacks.
     * updateDialogShown becomes true once checkForUpdate shows the forced-update prompt, so a
     * later onResume skips the ad.
     */
    private boolean playServicesOk = true, updateDialogShown = false;
    /**
     * Filled only by a successful Google load and cleared once the ad is shown, so it never points
     * at an ad that was already displayed.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Created only when the ad type is facebook; onDestroy releases it.
     */
    private InterstitialAd fbInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        settings = new AppPrefs(getApplicationContext());
        //Gather basic information.
        PackageManager packageManager = this.getPackageManager();

        String packageVersionName = "";
        try {
            packageVersionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Calculate current sync status and Erase the stored records and re-sync if needed.

        Long to = Calendar.getInstance().getTimeInMillis();
        // Milliseconds since the stored last-sync time.
        Long diff = to - settings.getLastSyncDate();
        // Splits diff into whole days plus the leftover hours and minutes. For example, 90,061,000
        // ms gives days 1, hours 25 minus 24 = 1, and minutes 1501 minus 1500 = 1.
        int days = (int) TimeUnit.MILLISECONDS.toDays(diff);
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(days));
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
        AppUtils.log("Date Diff: Days: " + days + " Hours:" + hours + " Minute:" + minutes);

        // All three parts are zero when less than a minute has passed since getLastSyncDate(). In
        // that case only the sync time is rewritten and no data is deleted.
        if (days == 0 && hours == 0 && minutes == 0) {
            //Looks like first time user as all values are zero.
            settings.updateLastSync();
        } else if (days >= settings.getSyncDays()) {
            // days counts whole days, so with getSyncDays() of 7, a gap of 6 days 23 hours keeps
            // the cache and a gap of 7 days clears it.
            Realm realm = Realm.getDefaultInstance();
            try {
                // Both tables are deleted and the sync time is updated inside one transaction, and
                // the finally block closes this local Realm even if the transaction throws.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(BeanRealmSubCategory.class);
                        realm.delete(BeanRealmVideos.class);
                        settings.updateLastSync();
                    }
                });
            } finally {
                realm.close();
            }

        }
        // Preloading happens here so the ad can be ready when loadAndShowAd runs about five
        // seconds later; the unity type has no preload step in this method and is checked only at
        // show time.
        if (settings.isAds()) {
            if (settings.getAdType().equals("facebook")) {
                // Uses the placement id from settings.getFbPopup().
                fbInterstitial = new InterstitialAd(this, settings.getFbPopup());
                InterstitialAdListener fbListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                        AppUtils.log("e", TAG, "FB Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        AppUtils.log("e", TAG, "FB Interstitial ad dismissed.");
                        // Dismissal is the only Facebook callback that continues the startup flow.
                        // A load error does nothing here, and the show step instead falls back to
                        // checkForUpdate when isAdLoaded() is false.
                        checkForUpdate();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        AppUtils.log("e", TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        AppUtils.log("d", TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        AppUtils.log("d", TAG, "FB Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        AppUtils.log("d", TAG, "FB Interstitial ad impression logged!");
                    }
                };

                // Attaches the listener through the load config, so the callbacks above apply to
                // this load.
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbListener).build());

            } else if (settings.getAdType().equals("google")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad is stored only in onAdLoaded; after a failed load googleInterstitial
                // stays null and the show step goes straight to checkForUpdate.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this,settings.getGooglePopup(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                googleInterstitial = interstitialAd;
                                AppUtils.log("i", TAG, "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                AppUtils.log("i", TAG, "onAdLoaded Failed");

                            }
                        });

            }else if(settings.getAdType().equals("sequence"))
            {
                //Initialize Appodeal when in Sequence mode.
                Appodeal.setBannerViewId(R.id.appodealBannerView);
                // Requests both interstitial and banner formats; the banner view id is registered
                // just before so Appodeal knows where to place banners.
                Appodeal.initialize(this, getResources().getString(R.string.appodeal_app_id), Appodeal.INTERSTITIAL | Appodeal.BANNER, true);
                Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose);
                Appodeal.muteVideosIfCallsMuted(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Null when the ad type was not facebook, hence the check.
        if (fbInterstitial != null)
            fbInterstitial.destroy();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the activity flag that every pending delayed callback checks, so none of them
        // starts the next screen while this one is paused.
        MyApplication.markInactive();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.markActive();
        //Perform a quick network check before continuing.
        ConnectivityChecker networkChecker = new ConnectivityChecker(getApplicationContext());
        // Stored in AppUtils so loadAndShowAd and later screens read the same result.
        AppUtils.isConnected = networkChecker.isConnected();
        //Check for Play Services
        if (checkPlayServices()) {
            //Play Services availables proceed to show app root.

            //Start loading requested Ads.
            if (!updateDialogShown) {
                // First pass: show the launch ad, which leads to checkForUpdate.
                loadAndShowAd();
            } else {

                // Once the update prompt has been shown, a later resume skips the ad and runs
                // checkForUpdate again after 2.5 seconds so the prompt reappears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MyApplication.isActive()) {
                            if (playServicesOk)
                                checkForUpdate();
                        }
                    }
                }, 2500);
            }

        } else {

            // The runnable reads playServicesOk when it fires, and checkPlayServices has just set
            // it false, so it moves on only if a later check has set the flag true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.isActive()) {
                        if (playServicesOk)
                            checkForUpdate();
                    }
                }
            }, 2500);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (errorDialog != null && errorDialog.isShowing())
            errorDialog.dismiss();
    }

    /**
     * Sets playServicesOk from the availability result and returns it. On failure it shows a
     * resolution dialog when the error is user-resolvable, or a non-cancelable unsupported-device
     * alert whose OK button finishes the activity.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            playServicesOk = false;
            if (googleAPI.isUserResolvableError(result)) {

                // Made non-cancelable below so the user cannot dismiss it and continue without
                // Play services.
                errorDialog = googleAPI.getErrorDialog(this, result,
                        9000);
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();

            } else {
                AppUtils.log("i", TAG, "This device is not supported.");
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
                alertDialog.setTitle("Error");
                alertDialog.setMessage("This device is not supported..");
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                alertDialog.show();


            }
            // The caller then takes the delayed-retry path instead of loading ads.
            return false;
        } else {
            playServicesOk = true;
        }
        return true;
    }

    /**
     * When isForceUpdate() is set, shows a non-cancelable dialog whose two buttons both finish the
     * activity, Update after opening the store. Otherwise it opens MainActivity and finishes.
     */
    private void checkForUpdate() {
        if (settings.isForceUpdate()) {
            updateDialogShown = true;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Update App");
            alertDialog.setMessage("Please update the Application to latest version to continue.");
            alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        // Tries the store app through the market scheme first; if no activity can
                        // handle it, the web store page is opened instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException anf) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    // Runs on both paths, so the app leaves the splash screen after sending the
                    // user to the store.
                    finish();
                    // Exit the App.
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();
                }
            });


            alertDialog.show();

        } else {
            // The normal exit from the splash screen when no update is forced.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }


    /**
     * Online, it enqueues token registration and then waits 1 s and a further 4 s before showing
     * the configured ad. Each ad path continues to checkForUpdate when the ad closes or cannot be
     * shown. Offline, it skips ads and calls checkForUpdate after 2.5 s.
     */
    private void loadAndShowAd() {
        if (AppUtils.isConnected) {

            // Registration with RegistrationIntentService is enqueued only when connected, before
            // any ad logic.
            Intent registrationIntent = new Intent(this, RegistrationIntentService.class);
            RegistrationIntentService.enqueueRegistration(this, registrationIntent);

            // Nested delays give the preload started in onCreate about five seconds in total. The
            // outer delay checks both isActive and playServicesOk, and the inner delay checks only
            // isActive again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.isActive()) {
                        if (playServicesOk) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (MyApplication.isActive()) {
                                        // With launch ads turned off, the flow goes straight to
                                        // the update check.
                                        if (settings.isLaunchAd()) {
                                            if (settings.getAdType().equals("facebook")) {

                                                // After show(), the flow continues from
                                                // onInterstitialDismissed in the listener set up in
                                                // onCreate.
                                                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                                                    fbInterstitial.show();
                                                } else {
                                                    checkForUpdate();
                                                }
                                            } else if (settings.getAdType().equals("unity")) {
                                                // A failed show and a completed show both continue
                                                // to checkForUpdate; the start and click callbacks
                                                // do nothing.
                                                if (UnityAds.isInitialized()) {
                                                    UnityAds.show(SplashActivity.this, settings.getUnityPopup(), new IUnityAdsShowListener() {
                                                        @Override
                                                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                                                            checkForUpdate();
                                                        }

                                                        @Override
                                                        public void onUnityAdsShowStart(String s) {

                                                        }

                                                        @Override
                                                        public void onUnityAdsShowClick(String s) {

                                                        }

                                                        @Override
                                                        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                                                            checkForUpdate();
                                                        }
                                                    });
                                                } else {
                                                    checkForUpdate();
                                                }
                                            } else if (settings.getAdType().equals("google")) {

                                                // The callback set below continues the flow on
                                                // dismissal and clears the stored ad once it is
                                                // shown.
                                                if (googleInterstitial != null) {
                                                    googleInterstitial.show(SplashActivity.this);
                                                    googleInterstitial.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                                        @Override
                                                        public void onAdDismissedFullScreenContent() {
                                                            super.onAdDismissedFullScreenContent();
                                                            checkForUpdate();
                                                        }

                                                        @Override
                                                        public void onAdShowedFullScreenContent() {
                                                            super.onAdShowedFullScreenContent();
                                                            // Dropping the reference means the same ad object is
                                                            // not shown a second time.
                                                            googleInterstitial = null;
                                                        }
                                                    });
                                                } else {
                                                    checkForUpdate();
                                                }
                                            } else if(settings.getAdType().equals("sequence")) {
                                                // Only onInterstitialClosed and
                                                // onInterstitialShowFailed continue the flow; the
                                                // other Appodeal callbacks are empty.
                                                if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                                    Appodeal.show(SplashActivity.this, Appodeal.INTERSTITIAL);

                                                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                                                        @Override
                                                        public void onInterstitialClosed() {
                                                            checkForUpdate();
                                                        }

                                                        @Override
                                                        public void onInterstitialShowFailed() {
                                                            checkForUpdate();
                                                        }

                                                        @Override
                                                        public void onInterstitialShown() {
                                                        }

                                                        @Override
                                                        public void onInterstitialClicked() {
                                                        }

                                                        @Override
                                                        public void onInterstitialExpired() {
                                                        }

                                                        @Override
                                                        public void onInterstitialFailedToLoad() {
                                                        }

                                                        @Override
                                                        public void onInterstitialLoaded(boolean isPrecache) {
                                                        }
                                                    });
                                                }else {
                                                    AppUtils.log("Appodeal not loaded");
                                                    checkForUpdate();
                                                }
                                            } else {
                                                // An ad type with no matching branch skips the ad
                                                // and continues.
                                                checkForUpdate();
                                            }
                                        } else {
                                            checkForUpdate();
                                        }
                                    }
                                }
                            }, 4000);
                        }
                    }
                }
            }, 1000);


        } else {

            // Offline path: no registration and no ad, just the update check after 2.5 s, gated
            // like the other delayed callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.isActive()) {
                        if (playServicesOk)
                            checkForUpdate();
                    }
                }
            }, 2500);

        }
    }
}
