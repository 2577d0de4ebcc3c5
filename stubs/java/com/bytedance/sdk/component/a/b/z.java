// Stand-in for the request body class of the HTTP client that ByteDance's ad SDK bundles under a
// renamed package. It hands on to OkHttp's RequestBody. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import okhttp3.RequestBody;

/**
 * The body sent with a request.
 */
public final class z {

    final RequestBody a;

    private z(RequestBody body) {
        this.a = body;
    }

    /**
     * A body holding the given text, encoded as the type's charset says.
     */
    public static z a(u type, String content) {
        return new z(RequestBody.create(type.a, content));
    }
}
