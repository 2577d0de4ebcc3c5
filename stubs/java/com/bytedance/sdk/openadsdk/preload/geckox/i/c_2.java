// Stand-in for the network response of ByteDance's ad SDK (its Gecko preload library), under the
// SDK's renamed name. Written from its caller com/bytedance/sdk/openadsdk/preload/geckox/i/a.
package com.bytedance.sdk.openadsdk.preload.geckox.i;

import java.util.Map;

/**
 * What a json post got back.
 */
public class c_2 {

    /**
     * Header names and values; null when there were none.
     */
    public final Map<String, String> headers;
    /**
     * The body; null unless the code was 200.
     */
    public final String body;
    public final int code;
    public final String message;

    public c_2(Map<String, String> headers, String body, int code, String message) {
        this.headers = headers;
        this.body = body;
        this.code = code;
        this.message = message;
    }
}
