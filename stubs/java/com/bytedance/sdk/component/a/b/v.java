// Stand-in for the client class (and its builder and call) of the HTTP client that ByteDance's ad
// SDK bundles under a renamed package. It hands on to OkHttp's OkHttpClient. Written from the
// callers in com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sends requests.
 */
public final class v {

    private final OkHttpClient a;

    private v(OkHttpClient client) {
        this.a = client;
    }

    /**
     * Prepares the given request; nothing is sent until the call runs.
     */
    public Call a(y request) {
        return new Call(a.newCall(request.a));
    }

    /**
     * One request, ready to run.
     */
    public static final class Call {

        private final okhttp3.Call a;

        Call(okhttp3.Call call) {
            this.a = call;
        }

        /**
         * Sends the request and waits for the reply.
         */
        public aa a() throws IOException {
            return new aa(a.execute());
        }
    }

    /**
     * Builds a client.
     */
    public static final class a {

        private final OkHttpClient.Builder a = new OkHttpClient.Builder();

        /**
         * Sets the connect timeout.
         */
        public a a(long timeout, TimeUnit unit) {
            a.connectTimeout(timeout, unit);
            return this;
        }

        /**
         * Sets the read timeout.
         */
        public a b(long timeout, TimeUnit unit) {
            a.readTimeout(timeout, unit);
            return this;
        }

        /**
         * Sets the write timeout.
         */
        public a c(long timeout, TimeUnit unit) {
            a.writeTimeout(timeout, unit);
            return this;
        }

        /**
         * Builds the client.
         */
        public v a() {
            return new v(a.build());
        }
    }
}
