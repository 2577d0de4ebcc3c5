// Stand-in for the network interface of ByteDance's ad SDK (its Gecko preload library), under the
// SDK's renamed name. Written from its implementation com/bytedance/sdk/openadsdk/preload/geckox/i/a.
package com.bytedance.sdk.openadsdk.preload.geckox.i;

/**
 * Sends the library's requests.
 */
public interface b_2 {

    /**
     * Posts the json body to the url.
     */
    c_2 a(String url, String jsonBody) throws Exception;

    /**
     * Downloads the url into the stream.
     */
    void a(String url, long length, com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.b_2 outputStream)
            throws Exception;
}
