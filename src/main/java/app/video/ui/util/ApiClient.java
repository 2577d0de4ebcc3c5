package app.video.ui.util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client. It is built on first use with AppUtils.diyUrl; setting instance
 * to null makes the next call build it again with the current url. Callbacks run on the main
 * thread, as the screens' callbacks touch their views.
 */
public class ApiClient {

    /**
     * Public so callers can set it to null and get a client built with a new diyUrl.
     */
    public static Retrofit instance = null;

    public static Retrofit getClient() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(AppUtils.diyUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return instance;
    }
}
