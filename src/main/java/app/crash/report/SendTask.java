/*
 * Uploads up to two saved reports as one JSON array in a POST, then updates the store from the
 * response code. 200 removes exactly the strings sent, 503 saves the Retry-After time, and any
 * other code leaves everything for a later try. Runs on CrashHandler's executor and logs failures
 * instead of throwing.
 */
package app.crash.report;

import com.appodeal.ads.Appodeal;

import app.crash.CrashHunterLog;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SendTask implements Runnable {

    public final ExceptionsStore store;

    public SendTask(ExceptionsStore store) {
        this.store = store;
    }

    /**
     * Where reports are posted, followed by the SDK version.
     */
    public static String reportUrl = "https://crash-reports.example/v2/crash/android/";

    public URL getUrl() throws MalformedURLException {
        // The SDK version is appended as is, so reportUrl needs its trailing slash.
        return new URL(reportUrl + Appodeal.getVersion());
    }

    @Override
    public void run() {
        try {
            // If a saved string is not valid JSON, run throws here before any request, and nothing
            // is removed.
            List<String> exceptions = store.getExceptions(false);
            JSONArray array = new JSONArray();
            for (String e : exceptions) {
                array.put(new JSONObject(e));
            }

            HttpURLConnection connection = null;
            try {
                URL url = getUrl();
                connection = (HttpURLConnection) url.openConnection();
                // 10 s connect and read limits stop the single executor thread from being held for
                // too long.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                wr.write(array.toString().getBytes(Charset.forName("UTF-8")));
                wr.flush();
                wr.close();
                int responseCode = connection.getResponseCode();

                CrashHunterLog.logDebugDetails("ExceptionTask", "finished",
                        "responseCode: " + responseCode);

                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        // Removing by value keeps any reports that were stored while this request
                        // ran.
                        store.removeExceptions(exceptions);
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        // A missing header passes null, which setRetryAfter ignores.
                        store.setRetryAfter(connection.getHeaderField("Retry-After"));
                        break;
                }
            } catch (Throwable t) {
                CrashHunterLog.logException(t);
            } finally {
                if (connection != null) {
                    // Called on every status; for error codes getInputStream throws, and the outer
                    // catch logs it after the disconnect.
                    try {
                        connection.getInputStream().close();
                    } finally {
                        connection.disconnect();
                    }
                }
            }
        } catch (Throwable t) {
            CrashHunterLog.logException(t);
        }
    }
}
