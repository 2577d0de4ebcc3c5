// Stand-in for ad.model.BaseRequest of the Appodeal mediation SDK's internals (not in the tree): one
// HTTP request to the ad server. Written from the callers in ad/model only. The ad server can't be
// had: requests go to the base URL in BaseRequest.server, which tests point at a local server; with
// none set, a request fails as unreachable.
package ad.model;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkRequest;
import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Posts the data binder's data, encoded, to server + "/" + path, on the calling thread, and hands
 * the JSON response to the callback. A failed request is tried once more with retry on; after a
 * failure, the cache provider's saved response is delivered as not fresh if it has one.
 */
public class BaseRequest<RequestDataType, ResponseDataType> {
    /**
     * Base URL of the ad server, such as "http://127.0.0.1:8080"; null when there is none.
     */
    public static String server;

    public final String path;
    public final NetworkRequest.Method method;
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    public CacheProvider<ResponseDataType> cacheProvider;
    public ResponseCallback<ResponseDataType> callback;
    public NetworkRequest.b_2<RequestDataType> encoder;
    public DataBinder dataBinder;
    public boolean emptyResponseAllowed;
    public boolean cacheEnabled;
    public boolean retry;
    public String waterfallKey;

    public BaseRequest(String path, NetworkRequest.Method method) {
        this.path = path;
        this.method = method;
    }

    /**
     * Sets the timeouts, HTTP caching and the body's type; the waterfall key goes in a header.
     */
    public void prepareRequestParams(URLConnection urlConnection) {
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setUseCaches(cacheEnabled);
        urlConnection.setRequestProperty("Content-Type", "application/json");
        if (waterfallKey != null) {
            urlConnection.setRequestProperty("Waterfall-Key", waterfallKey);
        }
    }

    public void request() {
        LoadingError error = null;
        ResponseDataType response = null;
        for (int attempt = 0; attempt < (retry ? 2 : 1); attempt++) {
            try {
                response = send();
                error = null;
                break;
            } catch (SocketTimeoutException e) {
                error = LoadingError.TimeoutError;
            } catch (IOException e) {
                error = LoadingError.ConnectionError;
            } catch (Exception e) {
                Log.log(e);
                error = LoadingError.RequestError;
                break;
            }
        }
        if (error == null) {
            if (cacheProvider != null && response != null) {
                cacheProvider.saveResponse(response);
            }
            callback.onSuccess(response, true);
            return;
        }
        ResponseDataType saved = cacheProvider != null ? cacheProvider.loadSaved(error) : null;
        if (saved != null) {
            callback.onSuccess(saved, false);
        } else {
            callback.onFail(error);
        }
    }

    /**
     * One attempt. The body is built first, so a data binder error fails the request even without
     * a server. An empty body gives null; other answers than 2xx are errors.
     */
    @SuppressWarnings("unchecked")
    public ResponseDataType send() throws Exception {
        RequestDataType data = (RequestDataType) dataBinder.getData();
        byte[] body = encoder != null ? encoder.encode(data) : String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        if (server == null) {
            throw new ConnectException("No ad server");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/" + path).openConnection();
        try {
            connection.setRequestMethod(method.name().toUpperCase());
            connection.setDoOutput(true);
            prepareRequestParams(connection);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IllegalStateException(String.format("%s answered %s", path, code));
            }
            String text = readAll(connection.getInputStream());
            return text.trim().isEmpty() ? null : (ResponseDataType) new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public void setTimeouts(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public void setCacheProvider(CacheProvider<ResponseDataType> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public void setCallback(ResponseCallback<ResponseDataType> callback) {
        this.callback = callback;
    }

    public void addContentEncoder(NetworkRequest.b_2<RequestDataType> encoder) {
        this.encoder = encoder;
    }

    public void setDataBinder(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
    }

    public boolean isEmptyResponseAllowed() {
        return emptyResponseAllowed;
    }

    public void setEmptyResponseAllowed(boolean allowed) {
        this.emptyResponseAllowed = allowed;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setWaterfallKey(String key) {
        this.waterfallKey = key;
    }

    public interface ResponseCallback<T> {
        void onSuccess(T response, boolean isFresh);

        void onFail(LoadingError error);
    }

    public interface CacheProvider<T> {
        T loadSaved(LoadingError error);

        void saveResponse(T response);
    }

    /**
     * Gives the request builder's parameters as the request data.
     */
    public static class DataBinder {
        public final AdRequestBuilder builder;

        public DataBinder(AdRequestBuilder builder) {
            this.builder = builder;
        }

        public Object getData() throws Exception {
            return builder.buildParams();
        }
    }
}
