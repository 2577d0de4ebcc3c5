// Stand-in for the media type class of the HTTP client that ByteDance's ad SDK bundles under a
// renamed package. It hands on to OkHttp's MediaType. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/i only.
package com.bytedance.sdk.component.a.b;

import okhttp3.MediaType;

/**
 * A content type such as "application/json; charset=utf-8".
 */
public final class u {

    final MediaType a;

    private u(MediaType mediaType) {
        this.a = mediaType;
    }

    /**
     * Parses the given content type.
     */
    public static u a(String contentType) {
        return new u(MediaType.get(contentType));
    }
}
