package com.bytedance.sdk.openadsdk.preload.geckox.i;

import com.bytedance.sdk.component.a.b.aa;
import com.bytedance.sdk.component.a.b.r;
import com.bytedance.sdk.component.a.b.u;
import com.bytedance.sdk.component.a.b.v;
import com.bytedance.sdk.component.a.b.y;
import com.bytedance.sdk.component.a.b.z;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Posts json requests and downloads files over http.
 */
public class a implements b_2 {

    /**
     * Client for json posts, with 10 second limits on all three builder settings.
     */
    public v a;
    /**
     * Client for file downloads. The first setting stays at 10 seconds while the other two are
     * raised to 30, so long downloads are not cut off.
     */
    public v b;

    public a() {
        a = new v.a()
                .a(10, TimeUnit.SECONDS)
                .b(10, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS)
                .a();
        b = new v.a()
                .a(10, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .a();
    }

    @Override
    public c_2 a(String url, String jsonBody)
            throws Exception {
        z body = z.a(u.a("application/json; charset=utf-8"), jsonBody);
        y request = new y.a()
                .a(url)
                .a(body)
                .d();

        aa response = a.a(request).a();
        // The body is read only on a 200 reply. Any other code yields a null body while still
        // passing the code and the response's e() value to the caller; the response is closed
        // either way.
        c_2 result = new c_2(a(response.g()),
                response.c() == 200 ? response.h().e() : null,
                response.c(), response.e());
        response.close();
        return result;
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
            y request = new y.a().a().a(url).d();
            //get response
            aa response = b.a(request).a();
            responseCode = response.c();
            is = new BufferedInputStream(response.h().c());
            //write data
            byte[] buffer = new byte[2048];
            int offset;
            // read returns -1 at end of stream. Only the bytes actually read are written, so a
            // short final chunk adds no stale bytes from the buffer. The length parameter is not
            // used to limit the copy.
            while ((offset = is.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, offset);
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

    private Map<String, String> a(r headers) {
        // Null headers give a null map, not an empty one.
        if (headers == null) {
            return null;
        }

        Map<String, String> headersMap = new HashMap<>();
        for (String key : headers.b()) {
            // Each name maps to the single value returned by a(key), so any other values for a
            // repeated header are not kept.
            headersMap.put(key, headers.a(key));
        }
        return headersMap;
    }
}
