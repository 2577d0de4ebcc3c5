package com.bytedance.sdk.openadsdk.preload.geckox.i;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts json requests and downloads files over http.
 */
public class a implements b_2 {

    /**
     * Client for json posts, with 10 second limits on all three builder settings.
     */
    public OkHttpClient a;
    /**
     * Client for file downloads. The first setting stays at 10 seconds while the other two are
     * raised to 30, so long downloads are not cut off.
     */
    public OkHttpClient b;

    public a() {
        a = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        b = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public c_2 a(String url, String jsonBody)
            throws Exception {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // The body is read only on a 200 reply. Any other code yields a null body while still
        // passing the code and the response's message to the caller; the response is closed
        // either way.
        try (Response response = a.newCall(request).execute()) {
            return new c_2(toMap(response.headers()),
                    response.code() == HttpURLConnection.HTTP_OK ? response.body().string() : null,
                    response.code(), response.message());
        }
    }

    @Override
    public void a(String url, long length,
                            com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.b_2 outputStream)
            throws Exception {
        // Stays 0 if the request fails before a response arrives, so the error message then
        // reports code 0.
        int responseCode = 0;
        BufferedInputStream is = null;
        try {
            //request
            Request request = new Request.Builder().get().url(url).build();
            //get response
            Response response = b.newCall(request).execute();
            responseCode = response.code();
            is = new BufferedInputStream(response.body().byteStream());
            //write data
            byte[] buffer = new byte[2048];
            int count;
            // read returns -1 at end of stream. Only the bytes actually read are written, so a
            // short final chunk adds no stale bytes from the buffer. The length parameter is not
            // used to limit the copy.
            while ((count = is.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, count);
            }
        } catch (Exception e) {
            // Every failure, including a write failure on outputStream, is rethrown unchecked with
            // the code and url added to the message.
            throw new RuntimeException(
                    "downloadFile failed, code: " + responseCode + ", url:" + url + ", caused by:" + e.getMessage(), e);
        } finally {
            // Runs on success and on failure. is may still be null if the request threw before the
            // stream was opened.
            com.bytedance.sdk.openadsdk.preload.geckox.utils.b_2.a(is);
        }
    }

    private Map<String, String> toMap(Headers headers) {
        // Null headers give a null map, not an empty one.
        if (headers == null) {
            return null;
        }

        Map<String, String> headersMap = new HashMap<>();
        for (String key : headers.names()) {
            // Each name maps to the single value returned by get(key), so any other values for a
            // repeated header are not kept.
            headersMap.put(key, headers.get(key));
        }
        return headersMap;
    }
}
