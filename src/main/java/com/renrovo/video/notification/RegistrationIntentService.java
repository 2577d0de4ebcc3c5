/*
 * Registers the device with the app's backend and applies the configuration it sends back.
 * onHandleWork loads the token that CustomFirebaseMessagingService saved, then registerDevice
 * sends it with device and version details through Retrofit and handles the reply asynchronously.
 * A good reply writes settings from the first result entry into AppPrefs, clears cached Realm
 * subcategories and videos when the page size changes, and replaces the stored custom ads. The
 * callback reaches the prefs field through getPrefs, so onHandleWork must set that field first.
 */
package com.renrovo.video.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.renrovo.video.model.BeanRealmAds;
import com.renrovo.video.model.BeanRealmSubCategory;
import com.renrovo.video.model.BeanRealmVideos;
import com.renrovo.video.model.BeanSplash;

import app.video.ui.AppPrefs;
import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationIntentService extends JobIntentService {

    public static final String logTag = RegistrationIntentService.class.getSimpleName();
    public AppPrefs prefs;
    public String token;

    public static void enqueueRegistration(Context context, Intent intent) {
        // JobIntentService needs the same job id for every enqueue of this service class; here it
        // is 1.
        enqueueWork(context, RegistrationIntentService.class, 1, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        prefs = new AppPrefs(getApplicationContext());
        // The token is whatever was last saved in prefs, not a value carried by the intent.
        token = prefs.getToken();

        AppUtils.log("d", logTag, "FCM Registration Token: " + token);

        registerDevice();

    }

    public final void registerDevice() {

        String m_androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceType = "android";

        // Joins manufacturer, model, release string and the name of the Build.VERSION_CODES field
        // found at index SDK_INT in getFields().
        String myVersion = Build.MANUFACTURER
                + " " + Build.MODEL + " " + Build.VERSION.RELEASE
                + " " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();

        //version
        int vCode = 0;
        // If the package lookup fails, vCode stays 0. Any positive latest_version_code then counts
        // as newer in the force-update check.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            vCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A single call carries the device key, API key, token, device type, Android ID, version
        // string, version code as text, a fixed category string and the service secret.
        Call<BeanSplash> call = ApiClient.getClient()
                .create(ApiService.class)
                .fetchSplash(
                        AppUtils.getDeviceKey(getApplicationContext()),
                        AppUtils.apiKey,
                        token,
                        deviceType,
                        m_androidId,
                        myVersion,
                        String.valueOf(vCode),
                        "cake+recipes",
                        AppUtils.serviceSecret
                );
        if (null != call) {

            // vCode is reassigned inside the try, so it is copied into an effectively final local
            // that the anonymous callback can capture.
            int finalVCode = vCode;
            // The request runs asynchronously, so onHandleWork can return before the reply. On
            // Android, Retrofit delivers these callbacks on the main thread.
            call.enqueue(new Callback<BeanSplash>() {
                @Override
                public void onFailure(@NonNull Call<BeanSplash> call, @NonNull Throwable t) {
                    // Failures are only logged, and no stored setting changes.
                    AppUtils.log("e", getLogTag(), t.toString());
                }

                @Override
                public void onResponse(@NonNull Call<BeanSplash> call,
                              @NonNull final Response<BeanSplash> response) {
                    // Only HTTP 200 with status "1" is applied, and every other reply is ignored.
                    // All values come from result.get(0), so any later result entries have no
                    // effect.
                    if (response.code() == 200 && null != response) {
                        if (response.body().status.equals("1")) {
                            String force_update = response.body()
                                    .result.get(0).force_update;

                            String latest_version_code = response.body()
                                    .result.get(0).latest_version_code;

                            String is_ads = response.body()
                                    .result.get(0).is_ads;

                            String is_launch_ad = response.body()
                                    .result.get(0).is_launch_ad;

                            String is_shuffle = response.body()
                                    .result.get(0).is_shuffle;

                            ArrayList<BeanSplash.Key> keys = response.body().keys;

                            Set<String> apps = new HashSet<>();

                            for (int i = 0; i < keys.size(); i++) {
                                apps.add(keys.get(i).api_key);
                            }

                            getPrefs(RegistrationIntentService.this).setPrivacy(
                                    response.body().result.get(0).privacy);

                            getPrefs(RegistrationIntentService.this).setEmail(
                                    response.body().result.get(0).email);

                            getPrefs(RegistrationIntentService.this).setYoutubeParts(
                                    response.body().result.get(0).youtube_parts);

                            getPrefs(RegistrationIntentService.this).setVideoImage(
                                    response.body().result.get(0).video_image);

                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // sync_days, which ends the callback before the remaining settings are
                            // saved.
                            getPrefs(RegistrationIntentService.this).setSyncDays(
                                    Integer.parseInt(response.body()
                                            .result.get(0).sync_days)
                            );

                            //checking for items per page
                            if (getPrefs(RegistrationIntentService.this).getItemsPerPage() != Integer.parseInt(response.body().result.get(0).items_per_page)) {
                                // Runs only when the stored page size differs from the server's.
                                // With stored 20 and server "30", cached subcategories and videos
                                // are deleted and the last sync time is reset in one transaction.
                                // With equal values the cache is untouched.
                                final Realm realm = Realm.getDefaultInstance();
                                try {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(@NonNull Realm realm) {
                                            realm.delete(BeanRealmSubCategory.class);
                                            realm.delete(BeanRealmVideos.class);

                                            getPrefs(RegistrationIntentService.this).updateLastSync();
                                        }
                                    });
                                } finally {
                                    // Closing in finally releases the instance from
                                    // getDefaultInstance even if the transaction throws.
                                    realm.close();
                                }
                            }

                            // Stored only after the comparison above. Saving it first would make
                            // the two values always equal, so the cache would never be cleared.
                            getPrefs(RegistrationIntentService.this).
                                    setItemsPerPage(Integer.parseInt(response.body()
                                            .result.get(0).items_per_page));

                            // The first flag is true unless is_ads is exactly "no", and the second
                            // is true only when is_launch_ad is exactly "yes". For example, is_ads
                            // "No" with is_launch_ad "yes" saves true, true.
                            if (is_ads.equals("no")) {
                                if (is_launch_ad.equals("yes")) {
                                    getPrefs(RegistrationIntentService.this).saveAdFlags(false, true);
                                } else {
                                    getPrefs(RegistrationIntentService.this).saveAdFlags(false, false);
                                }

                            } else {
                                if (is_launch_ad.equals("yes")) {
                                    getPrefs(RegistrationIntentService.this).saveAdFlags(true, true);
                                } else {
                                    getPrefs(RegistrationIntentService.this).saveAdFlags(true, false);
                                }

                            }

                            // Shuffle is off only for the exact string "no". Any other value,
                            // including "No", turns it on.
                            if (is_shuffle.equals("no")) {
                                getPrefs(RegistrationIntentService.this).setShuffle(false);
                            } else {
                                getPrefs(RegistrationIntentService.this).setShuffle(true);
                            }

                            // Both conditions must hold. Installed 12 with latest "15" and
                            // force_update "yes" sets true, while installed 15 or force_update
                            // "no" sets false.
                            if (finalVCode < Integer.parseInt(latest_version_code) && force_update
                                    .equals("yes")) {
                                getPrefs(RegistrationIntentService.this).setForceUpdate(true);
                            } else {
                                getPrefs(RegistrationIntentService.this).setForceUpdate(false);
                            }

                            // The server's ad network ids and unit ids are passed straight through
                            // in this argument order.
                            getPrefs(RegistrationIntentService.this).saveAdConfig(
                                    response.body().result.get(0).ad_type,
                                    response.body().result.get(0).fb_app_id,
                                    response.body().result.get(0).fb_banner,
                                    response.body().result.get(0).fb_popup,
                                    response.body().result.get(0).google_app_id,
                                    response.body().result.get(0).google_banner,
                                    response.body().result.get(0).google_popup,
                                    response.body().result.get(0).unity_app_id,
                                    response.body().result.get(0).unity_banner,
                                    response.body().result.get(0).unity_popup
                            );

                            // delete on BeanRealmAds runs before the copyToRealm call for each custom ad, all
                            // inside one executeTransaction block, in list order.
                            final Realm realm = Realm.getDefaultInstance();
                            // If a copy throws, executeTransaction cancels the whole transaction,
                            // so the earlier ads are not left deleted.
                            try {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(@NonNull Realm realm) {
                                        realm.delete(BeanRealmAds.class);

                                        for (int i = 0; i < response.body().custom_ads.size(); i++) {
                                            BeanSplash.Custom_ad custom_ad = response.body().custom_ads.get(i);
                                            // Each server ad becomes a new BeanRealmAds row made
                                            // from its image, name and link.
                                            realm.copyToRealm(new BeanRealmAds(custom_ad.image, custom_ad.name, custom_ad.link));
                                        }
                                    }
                                });
                            } finally {
                                realm.close();
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Returns the instance field as it stands, which is null until onHandleWork has run on that
     * instance.
     */
    public static AppPrefs getPrefs(RegistrationIntentService service){
        return service.prefs;
    }

    public static String getLogTag() {
        return logTag;
    }
}
