// Stand-in for the headers class of the HTTP client that ByteDance's ad SDK bundles under a
// renamed package. It hands on to OkHttp's Headers. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import okhttp3.Headers;

/**
 * The headers of a response.
 */
public final class r {

    private final Headers a;

    r(Headers headers) {
        this.a = headers;
    }

    /**
     * The header names.
     */
    public Iterable<String> b() {
        return a.names();
    }

    /**
     * The last value of the named header, or null.
     */
    public String a(String name) {
        return a.get(name);
    }
}
