// Stand-in for the request class (and its builder) of the HTTP client that ByteDance's ad SDK
// bundles under a renamed package. It hands on to OkHttp's Request. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import okhttp3.Request;

/**
 * One HTTP request: a url, a method and maybe a body.
 */
public final class y {

    final Request a;

    private y(Request request) {
        this.a = request;
    }

    /**
     * Builds a request.
     */
    public static final class a {

        private final Request.Builder a = new Request.Builder();

        /**
         * Sets the url.
         */
        public a a(String url) {
            a.url(url);
            return this;
        }

        /**
         * Makes it a POST with the given body.
         */
        public a a(z body) {
            a.post(body.a);
            return this;
        }

        /**
         * Makes it a GET.
         */
        public a a() {
            a.get();
            return this;
        }

        /**
         * Builds the request.
         */
        public y d() {
            return new y(a.build());
        }
    }
}
