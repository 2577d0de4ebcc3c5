// Stand-in for com.appodeal.ads.NetworkRequest of the Appodeal SDK (2.x), its JSON-over-HTTP
// request. Written from the callers in app/event/log and ad/model (the request method and the body
// encoder) only.
package com.appodeal.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Sends its JSON to getBaseUrl() (the url it was made with, unless overridden) and answers the
 * callback on the calling thread: a 2xx answer's JSON goes through the data binder to onSuccess;
 * an empty 2xx answer is a success only when allowed; anything else goes through obtainError to
 * onFail.
 *
 * @param <T> the result
 * @param <E> the error
 */
public abstract class NetworkRequest<T, E> {
    private final String url;
    private final Method method;
    private final JSONObject data;
    private boolean emptyResponseAllowed;
    private JsonDataBinder<T, E> dataBinder = new JsonDataBinder<>();
    private Callback<T, E> callback;

    public NetworkRequest(String url, Method method, JSONObject data) {
        this.url = url;
        this.method = method;
        this.data = data;
    }

    public void setEmptyResponseAllowed(boolean allowed) {
        emptyResponseAllowed = allowed;
    }

    public void setDataBinder(JsonDataBinder<T, E> dataBinder) {
        this.dataBinder = dataBinder;
    }

    public void setCallback(Callback<T, E> callback) {
        this.callback = callback;
    }

    public String getBaseUrl() {
        return url;
    }

    /**
     * @return the error for a 2xx answer that gave no result
     */
    public E obtainError(URLConnection connection, Object data, int responseCode) {
        return null;
    }

    public E obtainError(URLConnection connection, Exception exception) {
        return null;
    }

    public E obtainError(URLConnection connection, InputStream errorStream, int errorCode) {
        return null;
    }

    /**
     * Sends the request and waits for the answer.
     */
    public void request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getBaseUrl()).openConnection();
            connection.setRequestMethod(method.name().toUpperCase());
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                fail(obtainError(connection, connection.getErrorStream(), code));
                return;
            }
            String body = read(connection.getInputStream());
            if (!body.isEmpty()) {
                succeed(dataBinder.bind(new JSONObject(body)));
            } else if (emptyResponseAllowed) {
                succeed(null);
            } else {
                fail(obtainError(connection, (Object) null, code));
            }
        } catch (Exception e) {
            fail(obtainError(connection, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void succeed(T result) {
        if (callback != null) {
            callback.onSuccess(result, true);
        }
    }

    private void fail(E error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            stream.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8.name()).trim();
    }

    public enum Method {
        Post
    }

    /**
     * Turns request data into the bytes of the body: its JSON text in UTF-8.
     */
    public static class b_2<T> {
        public final a direction;

        public b_2(a direction) {
            this.direction = direction;
        }

        public byte[] encode(T data) {
            return String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        }

        public enum a {
            In
        }
    }

    /**
     * Turns an answer's JSON into the result; this base keeps no result (for requests whose answer
     * carries nothing).
     */
    public static class JsonDataBinder<T, E> {
        public T bind(JSONObject json) throws Exception {
            return null;
        }
    }

    public interface Callback<T, E> {
        void onSuccess(T result, boolean isFresh);

        void onFail(E error);
    }
}
