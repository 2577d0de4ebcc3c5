/*
 * Builds JSON POST requests to the ad server's endpoints (init, get, show, click, finish, install,
 * sessions, iap), sends them, and passes each reply to a per-endpoint callback and an optional
 * listener. A builder starts with a copy of the default param writers. Factory methods then add
 * endpoint-specific writers, callbacks and request flags. send() puts a wrapping callback and a
 * data binder on the underlying BaseRequest and starts it. When the parameters are built, the
 * writers fill one shared JSONObject in list order, and privacy fields are applied last. For get
 * requests, each waterfall reply is stored in shared preferences with its own lifetime; a stored
 * entry can be loaded back through the cache provider and also makes the request use fixed
 * timeouts.
 */
package ad.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.ConnectionData;
import com.appodeal.ads.ExtraData;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.LocationData;
import com.appodeal.ads.NetworkRequest;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.utils.EventsTracker;
import com.appodeal.ads.utils.Log;

import app.ads.display.AppStore;
import ad.model.display.DebugEvents;
import ad.model.display.SaProvider;
import ad.model.display.SessionManager;

import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestBuilder {

    /**
     * Shared, mutable starting list for every builder. The constructor copies it, so a change here
     * affects only builders created afterwards. Writers run in list order, and a later put of the
     * same key replaces an earlier value.
     */
    public static List<ParamWriter> defaultWriters = new ArrayList<>();

    static {

        defaultWriters.add(new AppInfoParams());
        defaultWriters.add(new AdvertisingParams());
        defaultWriters.add(new ConnectionParams());
        defaultWriters.add(new LocationParams());
        defaultWriters.add(new UserParams());
        defaultWriters.add(new SessionParams());

    }

    public final Context context;
    public Log.LogLevel logLevel = Log.LogLevel.debug;
    /**
     * Underlying request. send() replaces its callback, so results reach callers through the
     * callback and listener fields below, not through this request directly.
     */
    public BaseRequest<JSONObject, JSONObject> request;
    public final List<ParamWriter> paramWriters;
    /**
     * Created lazily by params(). Values put here before buildParams() runs can be replaced by any
     * writer that writes the same key.
     */
    public JSONObject params;
    /**
     * Optional. onResult receives either the reply JSONObject or the LoadingError, and it runs
     * after callback.
     */
    public ResultListener listener;
    public BaseRequest.ResponseCallback<JSONObject> callback;
    /**
     * Placement string, set only by forGet. It is read when the connection is prepared, not at
     * construction, so setting it after the constructor still takes effect.
     */
    public String waterfallKey;

    /**
     * The factory methods pass an endpoint name such as "init" or "get" as url. The paramWriters
     * list starts as a copy of defaultWriters.
     */
    public AdRequestBuilder(Context context, String url) {
        this.context = context;
        this.paramWriters = new ArrayList<>(defaultWriters);
        this.request = new BaseRequest<JSONObject, JSONObject>(url, NetworkRequest.Method.Post) {
            @Override
            public void prepareRequestParams(URLConnection urlConnection) {
                // Shorter timeouts when a saved waterfall exists for this key
                if (AdRequestBuilder.this.waterfallKey != null && prefsFor(context).contains(AdRequestBuilder.this.waterfallKey)) {
                    // This branch runs only when a waterfall is stored under the key in the same
                    // preferences WaterfallCache writes to. Otherwise the timeouts BaseRequest
                    // already holds are left as they are.
                    setTimeouts(10000, 10000);
                }
                super.prepareRequestParams(urlConnection);
            }
        };
    }

    /**
     * Plain builder with only the default writers; the caller adds the callback, extra writers and
     * flags.
     */
    public static AdRequestBuilder create(Context context, String url) {
        return new AdRequestBuilder(context, url);
    }

    public static AdRequestBuilder forShow(Context context, AdRequest2<?> adRequest, AdResult adResult) {
        return forEvent(context, "show", adRequest, adResult);
    }

    public static AdRequestBuilder forClick(Context context, AdRequest2<?> adRequest, AdResult adResult) {
        return forEvent(context, "click", adRequest, adResult);
    }

    public static AdRequestBuilder forFinish(Context context, AdRequest2<?> adRequest, AdResult adResult) {
        return forEvent(context, "finish", adRequest, adResult);
    }

    /**
     * Shared path for show, click and finish. adRequest supplies both the ad info writer and the ad
     * type used for the stats.
     */
    private static AdRequestBuilder forEvent(Context context, String type, AdRequest2<?> adRequest, AdResult adResult) {
        // createFor adds AdInfoParams, so event requests carry the type, placement, timestamps and
        // impid taken from adRequest.
        AdRequestBuilder request = createFor(context, type, adRequest);
        // Event requests accept an empty body. A null reply then reaches RefreshCallback, which
        // returns early.
        request
                .addAd(adResult)
                .addParamWriters(new PreviousSessionsParams(), new AdStatsParams(adRequest.getAdType()))
                .setCallback(new RefreshCallback(context))
                .allowEmptyResponse(true);
        return request;
    }

    /**
     * Install ping. It sends the package name as id and accepts an empty reply. With no callback
     * or listener set, the result of send() is passed to nothing.
     */
    public static AdRequestBuilder forInstall(Context context) {
        AdRequestBuilder builder = create(context, "install");
        builder
                .put("id", context.getPackageName())
                .allowEmptyResponse(true);
        return builder;
    }

    /**
     * Of the factory methods, only this one turns on both response caching and retry.
     * InitResponseCallback applies user data, segments and placements before InitHandler receives
     * the result.
     */
    public static AdRequestBuilder forInit(Context context) {
        AdRequestBuilder builder = create(context, "init");
        builder
                .addParamWriters(
                        new PreviousSessionsParams(),
                        new ServicesParams()
                )
                .setCallback(new InitResponseCallback(context))
                .listener(new InitHandler())
                .setCacheEnabled(true)
                .setRetryEnabled(true);
        return builder;
    }

    /**
     * Sessions report. A true session_drop_store in the reply calls dropStore on the session
     * manager.
     */
    public static AdRequestBuilder forSessions(Context context) {
        AdRequestBuilder builder = create(context, "sessions");
        builder
                .setCallback(new SessionStoreCallback(context))
                .addParamWriters(new PreviousSessionsParams())
                .allowEmptyResponse(true);
        return builder;
    }

    /**
     * Purchase event. amount and currency go into params, and the reply is handed to
     * UserDataCallback.
     */
    public static AdRequestBuilder forIap(Context context, double price, String currency) {
        AdRequestBuilder builder = create(context, "iap");
        builder
                .setCallback(new UserDataCallback(context))
                .addPurchase(price, currency)
                .allowEmptyResponse(true);
        return builder;
    }

    public static AdRequestBuilder forGet(Context context, AdRegistry<?,?,?> registry, AdRequest2<?> adRequest, AdPlacement<?> placement) {
        // The placement string is used both as the WaterfallCache key and as the key the
        // constructor's timeout check reads.
        final String waterfallKey = placement.getPlacement();
        AdRequestBuilder request = createFor(context, "get", adRequest);
        request
                .setCacheProvider(new WaterfallCache(context, waterfallKey))
                .setCallback(new WaterfallResponseCallback(context))
                .logLevel(Log.LogLevel.verbose)
                .addParamWriters(
                        new PreviousSessionsParams(),
                        new NetworkListParams(registry),
                        new AdStatsParams(adRequest.getAdType()),
                        new DebugParams(placement.isDebug())
                );
        // With force refresh, the request receives a key built by
        // IntegrationUtils.buildWaterfallKey. The builder's own waterfallKey field below is still
        // set to the raw placement string.
        if (placement.isForceRefresh()) {
            request.setWaterfallKey(IntegrationUtils.buildWaterfallKey(waterfallKey));
        }
        request.waterfallKey = waterfallKey;
        return request;
    }

    /**
     * These are the preferences that WaterfallCache and the constructor's timeout check use.
     * prefs() reads through SharedPrefsCache.getDefault instead.
     */
    public static SharedPreferences prefsFor(Context context) {
        return defaultPrefs(context);
    }

    /**
     * Used through prefsOf by AppInfoParams to read the app key.
     */
    public final SharedPreferences prefs() {
        return SharedPrefsCache.getDefault(context).getPrefs();
    }

    public static SharedPreferences defaultPrefs(Context context) {
        return SharedPrefsCache.getInstance(context, "Appodeal").getPrefs();
    }

    public static AdRequestBuilder createFor(Context context, String method, AdRequest2 adRequest) {
        AdRequestBuilder request = create(context, method);
        request.addAdInfo(adRequest);
        return request;
    }

    /**
     * Created on first use and then reused, so put() calls and buildParams() all write into the
     * same object.
     */
    public final JSONObject params() {
        if (params == null) {
            params = new JSONObject();
        }
        return params;
    }

    /**
     * Both values go through put(). That call logs and skips a value JSONObject rejects, such as a
     * NaN price.
     */
    public final AdRequestBuilder addPurchase(double price, String currency) {
        put("amount", price);
        put("currency", currency);
        return this;
    }

    /**
     * Read from the static holder on every call, so writers see the privacy state current when the
     * params are built.
     */
    public RestrictedData restrictedData() {
        return RestrictedDataHolder.data;
    }

    public AdRequestBuilder placement(PlacementInfo placement) {
        // A null placement leaves params unchanged.
        if (placement != null) {
            put("placement_id", placement.getId());
        }
        return this;
    }

    public AdRequestBuilder listener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * id is always written. ecpm is written only when positive: an ecpm of 0 or below leaves the
     * key out.
     */
    public final AdRequestBuilder addAd(AdResult adResult) {
        put("id", adResult.getId());
        if (adResult.getEcpm() > 0) {
            put("ecpm", adResult.getEcpm());
        }
        return this;
    }

    /**
     * This adds a writer instead of writing now, so the ad fields are read from adInfo when
     * buildParams() runs, not when this is called.
     */
    public final AdRequestBuilder addAdInfo(AdRequest2 adInfo) {
        addParamWriters(new AdInfoParams(adInfo));
        return this;
    }

    public AdRequestBuilder addPriceFloor(AdRegistry registry) {
        double price = registry.getPriceFloor();
        // A floor of 0 or below is not sent.
        if (price > 0) {
            put("price_floor", price);
        }
        return this;
    }

    /**
     * Passed straight to the request; among the factories, only forGet sets one.
     */
    public final AdRequestBuilder setCacheProvider(BaseRequest.CacheProvider<JSONObject> cacheProvider) {
        request.setCacheProvider(cacheProvider);
        return this;
    }

    /**
     * Kept on the builder, not on the request. send() puts its own wrapper on the request, and
     * that wrapper forwards here through succeedWith and failWith.
     */
    public final AdRequestBuilder setCallback(BaseRequest.ResponseCallback<JSONObject> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Call this after all configuration is done. It attaches the encoder, the data binder and the
     * wrapping callback before starting the request.
     */
    public void send() {
        request.addContentEncoder(new NetworkRequest.b_2<JSONObject>(NetworkRequest.b_2.a.In));
        // The binder gets this builder, which holds the writers and params the request body is
        // built from.
        request.setDataBinder(new BaseRequest.DataBinder(this));
        request.setCallback(new BaseRequest.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, boolean isFresh) {
                Log.logObject("SDK", "Response", data, logLevel);
                // A null body counts as success only when allowEmptyResponse(true) was set.
                // forInit does not set it, so a null init reply becomes RequestError. show, click
                // and finish do set it, so they pass null on to RefreshCallback.
                if (data == null && !request.isEmptyResponseAllowed()) {
                    failWith(LoadingError.RequestError);
                } else {
                    succeedWith(data, isFresh);
                }
            }

            @Override
            public void onFail(LoadingError error) {
                failWith(error);
            }
        });
        request.request();
    }

    /**
     * Writers run in list order: the six defaults first, then those added by factories or callers.
     * An exception from any writer, such as the missing app key in AppInfoParams, stops the build
     * and propagates, leaving params partly filled. Privacy fields are applied after every writer
     * has run.
     */
    public JSONObject buildParams() throws Exception {
        JSONObject params = params();
        for (ParamWriter writer : paramWriters) {
            writer.writeParams(this, params);
        }
        RestrictedData restrictedData = restrictedData();
        PrivacyUtils.fillPrivacy(params, restrictedData);
        return params;
    }

    public final AdRequestBuilder setWaterfallKey(String key) {
        request.setWaterfallKey(key);
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A JSONException is logged and swallowed, leaving the key as it was, so chained calls never
     * throw. A null value removes the key from the JSONObject.
     */
    public AdRequestBuilder put(String key, Object value) {
        try {
            params().put(key, value);
        } catch (JSONException e) {
            Log.log(e);
        }
        return this;
    }

    public final AdRequestBuilder allowEmptyResponse(boolean allow) {
        request.setEmptyResponseAllowed(allow);
        return this;
    }

    public final AdRequestBuilder setCacheEnabled(boolean enabled) {
        request.setCacheEnabled(enabled);
        return this;
    }

    public final AdRequestBuilder setRetryEnabled(boolean enabled) {
        request.setRetry(enabled);
        return this;
    }

    /**
     * Appended after the writers already present. Duplicates are kept and run once each.
     */
    public final AdRequestBuilder addParamWriters(ParamWriter... paramWriters) {
        this.paramWriters.addAll(Arrays.asList(paramWriters));
        return this;
    }

    public final AdRequestBuilder logLevel(Log.LogLevel level) {
        this.logLevel = level;
        return this;
    }

    /**
     * callback runs before listener. Either one may be null, and a null one is skipped.
     */
    public final void succeedWith(JSONObject result, boolean isFresh) {
        if (callback != null) {
            callback.onSuccess(result, isFresh);
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * The listener receives the LoadingError object itself through the same onResult method used
     * for success.
     */
    public final void failWith(LoadingError error) {
        if (callback != null) {
            callback.onFail(error);
        }
        if (listener != null) {
            listener.onResult(error);
        }
    }

    /**
     * Steps run in this order: user data, segments, then placements. Exceptions from placements
     * are caught and logged, so they do not propagate to the caller; exceptions from the earlier
     * steps do propagate. Missing keys give null from optJSONObject or optJSONArray, and that null
     * is passed on as is.
     */
    public static void handleInitData(Context context, JSONObject data) {
        if (data != null) {
            JSONObject userData = data.optJSONObject("user_data");
            UserDataUtil.apply(userData);
            UserDataStore.getInstance().update(userData);
            SegmentStore.setSegments(context, data.optJSONArray("segments"));
            try {
                PlacementStore.setPlacements(data.optJSONArray("placements"));
                PlacementStore.refresh();
            } catch (Throwable t) {
                Log.log(t);
            }
        }
    }

    /**
     * A writer receives the builder for the context, preferences and privacy data, and writes
     * directly into the shared params object. Any exception it throws stops buildParams().
     */
    public interface ParamWriter {
        void writeParams(AdRequestBuilder request, JSONObject params) throws Exception;
    }

    /**
     * Writes one entry per registered service, keyed by name and holding ver and sdk. With no
     * services registered, the services key is left out. Two services with the same name keep only
     * the one written last.
     */
    public static class ServicesParams implements ParamWriter {
        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            Collection<ApdService> services = ApdServiceRegistry.getInstance().getServices().values();
            if (!services.isEmpty()) {
                JSONObject json = new JSONObject();
                for (ApdService service : services) {
                    json.put(service.getName(),
                            new JSONObject()
                                    .put("ver", service.getVersion())
                                    .put("sdk", service.getSdkVersion())
                    );
                }
                params.put("services", json);
            }
        }
    }

    /**
     * Used for iap replies. Segments are refreshed only when UserDataStore.update returns true.
     * Failures are ignored.
     */
    public static class UserDataCallback implements BaseRequest.ResponseCallback<JSONObject> {
        public final Context context;

        public UserDataCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject data, boolean isFresh) {
            if (UserDataStore.getInstance().update(data)) {
                SegmentStore.refresh(context);
            }
        }

        @Override
        public void onFail(LoadingError error) {

        }
    }

    /**
     * Used for sessions replies. optBoolean returns false for a missing key, so the store is
     * dropped only when the server sends true.
     */
    public static class SessionStoreCallback implements BaseRequest.ResponseCallback<JSONObject> {

        public final Context context;

        public SessionStoreCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject data, boolean isFresh) {
            if (data != null && data.optBoolean("session_drop_store")) {
                SessionHolder.getSessionManager().dropStore(context);
            }
        }

        @Override
        public void onFail(LoadingError error) {
        }
    }

    /**
     * Used for show, click and finish replies. The refresh flag and the session_drop_store flag
     * are checked separately, so one reply can trigger both actions.
     */
    public static class RefreshCallback implements BaseRequest.ResponseCallback<JSONObject> {

        public Context context;

        public RefreshCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject data, boolean isFresh) {
            // Needed because event requests accept an empty body, which arrives here as null.
            if (data == null) {
                return;
            }
            if (data.optBoolean("refresh")) {
                AdRefresher.refresh();
            }
            if (data.optBoolean("session_drop_store")) {
                SessionHolder.getSessionManager().dropStore(context);
            }
        }

        @Override
        public void onFail(LoadingError error) {

        }
    }

    /**
     * Handles get replies. Unlike InitResponseCallback, it passes the data to AppSettings.init
     * before applying user data, segments and placements.
     */
    public static class WaterfallResponseCallback implements BaseRequest.ResponseCallback<JSONObject> {

        public final Context context;

        public WaterfallResponseCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject data, boolean isFresh) {
            if (data == null) {
                return;
            }
            if (data.optBoolean("session_drop_store")) {
                SessionHolder.getSessionManager().dropStore(context);
            }
            AppSettings.init(context, data);
            applyData(context, data);
            // Logged again at verbose level, in addition to the log in send().
            Log.logObject("SDK", "Response", data, Log.LogLevel.verbose);
        }

        @Override
        public void onFail(LoadingError error) {

        }
    }

    /**
     * Handles init replies: it may drop the session store, then applies user data, segments and
     * placements.
     */
    public static class InitResponseCallback implements BaseRequest.ResponseCallback<JSONObject> {

        public final Context context;

        public InitResponseCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(JSONObject data, boolean isFresh) {
            if (data == null) {
                return;
            }
            if (data.optBoolean("session_drop_store")) {
                SessionHolder.getSessionManager().dropStore(context);
            }
            applyData(context, data);
        }

        @Override
        public void onFail(LoadingError error) {

        }
    }

    /**
     * Writes app, OS, package, device and resource fields. A missing app key throws and stops the
     * whole build. Errors from the package lookup or the installer lookup are only logged, so
     * those keys can be missing.
     */
    public static class AppInfoParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject json) throws Exception {
            Context context = request.getContext();
            // The app key comes from prefs(), not from the preferences returned by prefsFor().
            SharedPreferences prefs = prefsOf(request);
            String appKey = prefs.getString("appKey", null);
            if (appKey == null) {
                throw new IllegalArgumentException("App key not found");
            }
            json.put("app_key", appKey);
            json.put("sdk", "2.10.3");

            // The same OS release string is written under os_version, osv and android.
            String os = Build.VERSION.RELEASE;
            json.put("os", "Android");
            json.put("os_version", os);
            json.put("osv", os);
            json.put("platform", AppStore.store);
            json.put("android", os);
            json.put("android_level", Build.VERSION.SDK_INT);

            String packageName = context.getPackageName();
            json.put("package", packageName);
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                json.put("package_version", packageInfo.versionName);
                json.put("package_code", packageInfo.versionCode);
                // firstInstallTime is in milliseconds; dividing by 1000 gives seconds, so
                // 123456789 becomes 123456.
                json.put("install_time", packageInfo.firstInstallTime / 1000);
                json.put("target_sdk_version", packageManager.getApplicationInfo(packageName, 0).targetSdkVersion);
            } catch (PackageManager.NameNotFoundException e) {
                Log.log(e);
            }

            try {
                String installPackage = packageManager.getInstallerPackageName(packageName);
                // A null installer name is sent as "unknown", so the installer key is present
                // whenever the lookup does not throw.
                if (installPackage == null) {
                    installPackage = "unknown";
                }
                json.put("installer", installPackage);
            } catch (Exception e) {
                Log.log(e);
            }

            // The framework, framework version and plugin version keys are each written only when
            // SessionHolder holds a non-null value.
            if (SessionHolder.getFramework() != null) {
                json.put("framework", SessionHolder.getFramework());
            }

            if (SessionHolder.getFrameworkVersion() != null) {
                json.put("framework_version", SessionHolder.getFrameworkVersion());
            }

            if (SessionHolder.getPluginVersion() != null) {
                json.put("plugin_version", SessionHolder.getPluginVersion());
            }

            json.put("pxratio", DeviceInfo.getPxRatio(context));
            json.put("device_type", DeviceInfo.isTablet(context) ? "tablet" : "phone");
            json.put("http_allowed", AdRefresher.isHttpAllowed());
            String manufacturer = Build.MANUFACTURER;
            json.put("manufacturer", manufacturer);
            // model is the manufacturer and the model joined by a space, so the manufacturer
            // appears in both keys.
            json.put("model", String.format("%s %s", manufacturer, Build.MODEL));
            json.put("rooted", DeviceInfo.isRooted());
            json.put("webview_version", IntegrationUtils.getWebViewVersion(context));
            json.put("multidex", IntegrationUtils.isMultidex());

            Pair<Integer, Integer> screenSize = DeviceInfo.getScreenSize(context);
            json.put("width", screenSize.first);
            json.put("height", screenSize.second);
            json.put("crr", DeviceInfo.getCrr(context));

            json.put("battery", DeviceInfo.getBatteryLevel(context));
            json.put("storage_size", DeviceInfo.getStorageSize());
            json.put("storage_free", DeviceInfo.getStorageFree());
            json.put("storage_used", DeviceInfo.getStorageUsed());
            json.put("ram_size", DeviceInfo.getRamSize(context));
            json.put("ram_free", DeviceInfo.getRamFree(context));
            json.put("ram_used", DeviceInfo.getRamUsed());
            json.put("cpu_usage", DeviceInfo.getCpuUsage());

            // coppa is always sent; test is added only while AdRefresher.testing is true.
            json.put("coppa", AppSettings.isForKids());
            if (AdRefresher.testing) {
                json.put("test", true);
            }

            // ext is added only when the ExtraData JSON has at least one key.
            if (ExtraData.getJson().length() > 0) {
                json.put("ext", ExtraData.getJson());
            }
        }
    }

    /**
     * Used by get requests. debug is written only when the placement asks for it. A failing sa
     * lookup is logged and the key skipped. check_sdk_version is sent only when no SDK version
     * override is set.
     */
    public static class DebugParams implements ParamWriter {

        public final boolean debug;

        public DebugParams(boolean debug) {
            this.debug = debug;
        }

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject json) throws Exception {
            Context context = request.getContext();
            if (debug) {
                json.put("debug", true);
            }
            try {
                json.put("sa", SaProvider.get(context));
            } catch (Exception e) {
                Log.log(e);
            }
            if (AdRefresher.sdkVersionOverride == null) {
                json.put("check_sdk_version", true);
            }
        }
    }

    /**
     * Writes ad_stats: totals for each event plus totals for the given ad type.
     */
    public static class AdStatsParams implements ParamWriter {

        public final AdType adType;

        public AdStatsParams(AdType adType) {
            this.adType = adType;
        }

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            params.put("ad_stats", buildAdStats(adType));
        }

        /**
         * If an exception occurs while the object is filled, it keeps the keys written so far.
         * ad_stats is therefore always written, but it may be partial.
         */
        public JSONObject buildAdStats(AdType adType) {
            JSONObject jsonObject = new JSONObject();
            final String adTypeName = adType.getServerCodeName();
            // Values from b, which takes only an event type, go under show, click and finish.
            // Values from a, which takes the ad type and an event type, go under the prefixed
            // keys.
            int imp = EventsTracker.get().b(EventsTracker.EventType.Impression);
            int clc = EventsTracker.get().b(EventsTracker.EventType.Click);
            int fns = EventsTracker.get().b(EventsTracker.EventType.Finish);
            try {
                jsonObject.put("show", imp);
                jsonObject.put("click", clc);
                // Each key is the server code name plus a suffix, so a name "x" gives "x_show" and
                // "x_click".
                jsonObject.put(String.format("%s_%s", adTypeName, "show"), EventsTracker.get().a(adType, EventsTracker.EventType.Impression));
                jsonObject.put(String.format("%s_%s", adTypeName, "click"), EventsTracker.get().a(adType, EventsTracker.EventType.Click));
                // Finish data is sent only for Video and Rewarded; other ad types omit both finish
                // keys.
                if (adType == AdType.Video || adType == AdType.Rewarded) {
                    jsonObject.put("finish", fns);
                    jsonObject.put(String.format("%s_%s", adTypeName, "finish"), EventsTracker.get().a(adType, EventsTracker.EventType.Finish));
                }
            } catch (Exception e) {
                Log.log(e);
            }
            return jsonObject;
        }
    }

    /**
     * Added by every factory except install and iap; sends the session manager's list of earlier
     * sessions.
     */
    public static class PreviousSessionsParams implements ParamWriter {
        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            params.put("previous_sessions", SessionHolder.getSessionManager().getPreviousSessions(request.getContext()));
        }
    }

    public static class SessionParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            Context context = request.getContext();
            SessionManager session = SessionHolder.getSessionManager();
            // update runs before any session getter is read. saveUptime runs before
            // fillSessionJson, and fillSessionJson writes its own fields into the same params.
            session.update(context);

            params.put("session_id", session.getSessionId());
            params.put("session_uptime", session.getSessionUptime());
            params.put("session_uptime_m", session.getSessionUptimeM());
            params.put("session_start_ts", session.getSessionStartTs());
            params.put("session_start_ts_m", session.getSessionStartTsM());
            params.put("app_uptime", session.getAppUptime(context));
            params.put("app_uptime_m", session.getAppUptimeM(context));
            params.put("session_uuid", session.getSessionUuid());
            SessionTracker.getInstance().saveUptime();
            SessionTracker.getInstance().fillSessionJson(context, params);
        }
    }

    /**
     * Writes user id, locale, consent, token, user agent and time fields. user_settings is added
     * only when restricted data allows it.
     */
    public static class UserParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject json) throws Exception {
            Context context = request.getContext();
            RestrictedData restrictedData = request.restrictedData();
            json.put("user_id", restrictedData.getUserId());
            json.put("locale", Locale.getDefault().toString());
            json.put("consent", PrivacyUtils.getConsent());
            if (PrivacyUtils.getConsentReport() != null) {
                json.put("consent_report", PrivacyUtils.getConsentReport().toJson());
            }
            json.put("token", PrivacyUtils.getToken());
            json.put("user_agent", restrictedData.getHttpAgent(context));

            // SimpleDateFormat formats in its own time zone, which is the device default. The "Z"
            // pattern therefore gives the device's UTC offset, for example "+0200" for two hours
            // ahead.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH);
            SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.ENGLISH);
            String strDate = sdf.format(calendar.getTime());
            json.put("timezone", strDate);
            // Device clock in seconds since the epoch.
            json.put("local_time", System.currentTimeMillis() / 1000);
            if (restrictedData.canSendUserSettings()) {
                JSONObject userSettingsJson = new JSONObject();
                try {
                    UserSettings.Gender gender = restrictedData.getGender();
                    // A null gender is put as null, which removes the key from the JSONObject, so
                    // gender is left out.
                    userSettingsJson.put("gender", gender == null ? null : gender.getIntValue());
                    userSettingsJson.put("age", restrictedData.getAge());
                } catch (JSONException e) {
                    Log.log(e);
                }
                json.put("user_settings", userSettingsJson);
            }
        }
    }

    /**
     * Copies location type, latitude and longitude from the restricted data into lt, lat and lon.
     */
    public static class LocationParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            Context context = request.getContext();
            RestrictedData restrictedData = request.restrictedData();
            LocationData locationData = restrictedData.getLocation(context);

            params.put("lt", locationData.getDeviceLocationType());
            params.put("lat", locationData.obtainLatitude());
            params.put("lon", locationData.obtainLongitude());
        }
    }

    public static class ConnectionParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            Context context = request.getContext();
            RestrictedData restrictedData = request.restrictedData();
            ConnectionData connectionData = restrictedData.getConnectionData(context);
            // With no connection data, all three connection keys are left out.
            if (connectionData != null) {
                params.put("connection", connectionData.type);
                params.put("connection_subtype", connectionData.subType);
                params.put("connection_fast", connectionData.isFast);
            }

        }
    }

    /**
     * Writes the advertising id, a tracking flag and adidg from the privacy utilities.
     */
    public static class AdvertisingParams implements ParamWriter {

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject json) throws Exception {
            RestrictedData restrictedData = request.restrictedData();
            String ifa = restrictedData.getIfa();
            // The string is the inverse of the limit-ad-tracking flag: "0" when tracking is
            // limited, "1" otherwise.
            String advertisingTracking = restrictedData.isLimitAdTrackingEnabled() ? "0" : "1";
            json.put("ifa", ifa);
            json.put("advertising_tracking", advertisingTracking);
            json.put("adidg", PrivacyUtils.getAdIdg());
        }
    }

    /**
     * Used by get requests. With a null registry, both keys are still sent, as an empty array and
     * an empty object.
     */
    public static class NetworkListParams implements ParamWriter {

        public final AdRegistry registry;

        public NetworkListParams(AdRegistry registry) {
            this.registry = registry;
        }

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            JSONObject versions = new JSONObject();
            JSONArray show = new JSONArray();
            if (registry != null) {

                NetworkSelector selector = registry.getNetworkSelector();
                // The selector is initialised with the context before its networks are read.
                selector.init(request.getContext());
                // show_array keeps the selector's order. adapters is keyed by network name, so a
                // repeated name keeps the versions written last.
                for (AdNetwork adNetwork : selector.getNetworks()) {
                    show.put(adNetwork.getName());
                    versions.put(adNetwork.getName(), new JSONObject()
                            .put("ver", adNetwork.getAdapterVersion())
                            .put("sdk", adNetwork.getVersion()));
                }

            }
            params.put("show_array", show);
            params.put("adapters", versions);
        }
    }

    public static class AdInfoParams implements ParamWriter {

        public final AdRequest2 ad;

        public AdInfoParams(AdRequest2 ad) {
            this.ad = ad;
        }

        @Override
        public void writeParams(AdRequestBuilder request, JSONObject params) throws Exception {
            // Interstitial is sent as "banner" and Banner as "banner_320". Rewarded is sent as
            // "video" with rewarded_video set to true. Any ad type not listed writes no type key.
            AdType adType = ad.getAdType();
            if (adType == AdType.Interstitial) {
                params.put("type", "banner");
            } else if (adType == AdType.Video || adType == AdType.Rewarded) {
                params.put("type", "video");
                if (adType == AdType.Rewarded) {
                    params.put("rewarded_video", true);
                }
            } else if (adType == AdType.Banner) {
                params.put("type", "banner_320");
                // large_banners is added only for Banner, and only when the context supports the
                // tablet size.
                if (AdContext.supportsTabletSize(request.getContext())) {
                    params.put("large_banners", true);
                }
            } else if (adType == AdType.Mrec) {
                params.put("type", "banner_mrec");
            } else if (adType == AdType.Native) {
                params.put("type", "native");
            }
            params.put("main_id", ad.getPlacement());
            params.put("segment_id", ad.getSegmentIdValue());
            // For each of the three times, a zero value leaves its key out; any other value is
            // divided by 1000.
            if (ad.getShowTime() != 0) {
                params.put("show_timestamp", ad.getShowTime() / 1000);
            }
            if (ad.getClickTime() != 0) {
                params.put("click_timestamp", ad.getClickTime() / 1000);
            }
            if (ad.getCompleteTime() != 0) {
                params.put("finish_timestamp", ad.getCompleteTime() / 1000);
            }
            // impid is written only when the ad has a request id.
            if (ad.getRequestId() != null) {
                params.put("impid", ad.getRequestId());
            }
            JSONObject adProperties = ad.getExtras();
            if (adProperties != null) {
                params.put("ad_properties", adProperties);
            }
        }
    }

    /**
     * Stores each get reply under the placement key, plus two side keys: key_timestamp holds the
     * save time and key_wst holds the lifetime in milliseconds. All three live in the prefsFor
     * preferences.
     */
    public static class WaterfallCache implements BaseRequest.CacheProvider<JSONObject> {

        public final Context context;
        public final String key;

        public WaterfallCache(Context context, String key) {
            this.context = context;
            this.key = key;
        }

        @Override
        public JSONObject loadSaved(LoadingError error) {
            SharedPreferences prefs = prefsFor(context);
            if (prefs.contains(key) && isFresh(prefs, key)) {
                Log.log(new DebugEvents.Message("/get error, using saved waterfall"));
                try {
                    return new JSONObject(prefs.getString(key, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void saveResponse(JSONObject response) {
            // The lifetime comes from the reply's wst; when wst is absent it defaults to 86400000
            // ms, which is 24 hours. The text and timestamp are saved in one edit and the lifetime
            // in a second edit.
            SharedPreferences prefs = prefsFor(context);
            saveWaterfall(prefs, key, response.toString());
            saveWst(prefs, response.optInt("wst", 1000 * 60 * 60 * 24), key);
        }

        public static void saveWaterfall(SharedPreferences prefs, String key, String confJson) {
            prefs.edit().putString(key, confJson).putLong(timestampKey(key), System.currentTimeMillis()).apply();
        }

        /**
         * For example, an entry saved at time t with wst 60000 is fresh at t+60000. At t+60001 all
         * three keys are removed and false is returned. A missing timestamp reads as 0, so the gap
         * equals the current time and the entry is treated as stale.
         */
        public static boolean isFresh(SharedPreferences prefs, String key) {
            long ts = prefs.getLong(timestampKey(key), 0);
            if (System.currentTimeMillis() - ts > getTtl(prefs, key)) {
                prefs.edit()
                        .remove(key)
                        .remove(timestampKey(key))
                        .remove(wstKey(key))
                        .apply();
                return false;
            } else {
                return true;
            }
        }

        public static void saveWst(SharedPreferences prefs, int wst, String key) {
            prefs.edit().putInt(wstKey(key), wst).apply();
        }

        /**
         * With no stored wst, the lifetime is the 24-hour default, the same one saveResponse uses.
         */
        public static int getTtl(SharedPreferences prefs, String key) {
            return prefs.getInt(wstKey(key), 1000 * 60 * 60 * 24);
        }

        public static String wstKey(String key) {
            return String.format("%s_wst", key);
        }

        public static String timestampKey(String key) {
            return String.format("%s_timestamp", key);
        }
    }

    /**
     * deliverFailure, deliverSuccess and waterfallKeyOf are static forwarders to builder members,
     * for code that holds only a builder reference.
     */
    public static void deliverFailure(AdRequestBuilder builder, LoadingError error) {
        builder.failWith(error);
    }

    public static void deliverSuccess(AdRequestBuilder builder, JSONObject response, boolean isFresh) {
        builder.succeedWith(response, isFresh);
    }

    public static String waterfallKeyOf(AdRequestBuilder builder) {
        return builder.waterfallKey;
    }

    /**
     * Same effect as handleInitData; the init and get callbacks call it under this name.
     */
    public static void applyData(Context context, JSONObject data) {
        handleInitData(context, data);
    }

    /**
     * prefsOf and logLevelOf are static forwarders to prefs() and logLevel.
     */
    public static SharedPreferences prefsOf(AdRequestBuilder request) {
        return request.prefs();
    }

    public static Log.LogLevel logLevelOf(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.logLevel;
    }

}
