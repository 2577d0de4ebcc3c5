/*
 * Builds one POST to the collector from the shared device parameters plus a batch of stored
 * events, and reports back which row ids were sent so the caller can delete them. The constructor
 * copies each event's JSON into an "events" array on the params object and records its id. It then
 * configures an EventNetworkRequest whose NetworkRequest callbacks are forwarded to a
 * ResponseCallback. setCallback must come before the request finishes, otherwise the outcome is
 * dropped. EventNetworkRequest turns HTTP status codes and exceptions into RequestError values.
 */
package app.event.log;

import com.appodeal.ads.NetworkRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class that represent a single POST request to collector.
 * Contains instance of the configured NetworkRequest.
 */
class EventRequest {

    /**
     * Read only when the request finishes; null means the outcome is ignored.
     */
    private ResponseCallback callback;

    private final EventNetworkRequest request;
    /**
     * Ids of the events placed in the body, in list order; handed to onSuccess so exactly these
     * rows can be removed.
     */
    private final List<Long> sentIds = new ArrayList<>();

    EventRequest(String url, final List<StoredEvent> requestEvents, JSONObject data) {
        data = attachEvents(data, requestEvents);
        request = new EventNetworkRequest(url, data);
        request.setEmptyResponseAllowed(true);
        request.setDataBinder(new NetworkRequest.JsonDataBinder<Void, RequestError>() {
        });
        request.setCallback(
                new NetworkRequest.Callback<Void, RequestError>() {

                    @Override
                    public void onSuccess(Void result, boolean isFresh) {
                        if (callback != null) {
                            callback.onSuccess(sentIds);
                        }
                    }

                    @Override
                    public void onFail(RequestError e) {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }

                }
        );
    }

    /**
     * Mutates and returns the given params object. Ids are collected in the same loop that builds
     * the JSON array, so sentIds follows the array's order. On an exception the error is logged
     * and the object is returned as far as it was built.
     */
    private JSONObject attachEvents(JSONObject data, List<StoredEvent> events) {
        try {
            JSONArray jsonEvents = new JSONArray();
            for (StoredEvent e : events) {
                sentIds.add(e.id);
                jsonEvents.put(e.event.toJson());
            }
            data.put("events", jsonEvents);
        } catch (Throwable t) {
            EventLogger.logException(t);
        }
        return data;
    }

    void execute() {
        request.request();
    }

    void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    interface ResponseCallback {

        void onSuccess(List<Long> successIds);

        void onFailure(RequestError error);

    }

    static class EventNetworkRequest extends NetworkRequest<Void, RequestError> {

        private final String baseUrl;

        EventNetworkRequest(String baseUrl, JSONObject data) {
            // The base URL is passed as null here and supplied instead through the getBaseUrl
            // override.
            super(null, Method.Post, data);
            this.baseUrl = baseUrl;
        }

        @Override
        public RequestError obtainError(URLConnection urlConnection, Object data, int responseCode) {
            return errorFromResponse(urlConnection, (Void) data, responseCode);
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }

        @Override
        public RequestError obtainError(URLConnection urlConnection, Exception exception) {
            return errorFromException(urlConnection, exception);
        }

        @Override
        public RequestError obtainError(URLConnection urlConnection, InputStream errorStream, int errorCode) {
            return errorFromStatus(urlConnection, errorStream, errorCode);
        }

        /**
         * Both status paths keep the server's HTTP code with a fixed message; for example, a 500
         * reply becomes "Error: 500 - (server response code)".
         */
        private RequestError errorFromStatus(URLConnection urlConnection, InputStream errorStream, int errorCode) {
            return new RequestError(errorCode, "(server response code)");
        }

        private RequestError errorFromResponse(URLConnection urlConnection, Void results, int responseCode) {
            return new RequestError(responseCode, "(server response code)");
        }

        /**
         * Maps exceptions to fixed errors: UnknownHostException gives CONNECTION_ERROR (code 2),
         * socket or connect timeouts give TIMEOUT (code 408), and anything else gives UNKNOWN
         * (-1).
         */
        private RequestError errorFromException(URLConnection urlConnection, Exception exception) {
            if (exception instanceof UnknownHostException) {
                // No connection.
                return RequestError.CONNECTION_ERROR;
            } else if (exception instanceof SocketTimeoutException
                       || exception instanceof ConnectTimeoutException) {
                // Connection was established, but response ignored by server.
                // or connection wasn't established.
                return RequestError.TIMEOUT;
            }

            return RequestError.UNKNOWN;
        }

    }

    /**
     * Immutable error value. code is either an HTTP status or one of the fixed codes below, and
     * toString is the text EventWorker logs on failure.
     */
    static final class RequestError {

        static final RequestError UNKNOWN = new RequestError(-1, "Unknown");
        static final RequestError TIMEOUT = new RequestError(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "Connection timeout");
        static final RequestError CONNECTION_ERROR = new RequestError(2, "Connection error");

        private final int code;
        private final String message;

        RequestError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "Error: " + code + " - " + message;
        }

    }

}
