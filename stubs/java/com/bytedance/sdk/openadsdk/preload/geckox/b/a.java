// Stand-in for the download failure exception of ByteDance's ad SDK (its Gecko preload library),
// under the SDK's renamed name. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/d only.
package com.bytedance.sdk.openadsdk.preload.geckox.b;

/**
 * A package download failed.
 */
public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
