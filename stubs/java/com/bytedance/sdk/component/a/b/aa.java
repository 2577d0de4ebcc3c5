// Stand-in for the response class (and its body) of the HTTP client that ByteDance's ad SDK
// bundles under a renamed package. It hands on to OkHttp's Response. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reply to a request.
 */
public final class aa implements Closeable {

    private final Response a;

    aa(Response response) {
        this.a = response;
    }

    /**
     * The HTTP status code.
     */
    public int c() {
        return a.code();
    }

    /**
     * The HTTP status message.
     */
    public String e() {
        return a.message();
    }

    /**
     * The response headers.
     */
    public r g() {
        return new r(a.headers());
    }

    /**
     * The response body, or null if there is none.
     */
    public Body h() {
        ResponseBody body = a.body();
        return body == null ? null : new Body(body);
    }

    /**
     * Closes the response and its body, releasing the connection.
     */
    @Override
    public void close() {
        a.close();
    }

    /**
     * The bytes of a response, read once.
     */
    public static final class Body {

        private final ResponseBody a;

        Body(ResponseBody body) {
            this.a = body;
        }

        /**
         * Reads the whole body as text and closes it.
         */
        public String e() throws IOException {
            return a.string();
        }

        /**
         * The body as a stream; closing the stream closes the body.
         */
        public InputStream c() {
            return a.byteStream();
        }
    }
}
