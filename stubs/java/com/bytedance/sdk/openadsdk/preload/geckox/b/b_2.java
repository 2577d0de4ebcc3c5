// Stand-in for the checksum mismatch exception of ByteDance's ad SDK (its Gecko preload library),
// under the SDK's renamed name. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/d only.
package com.bytedance.sdk.openadsdk.preload.geckox.b;

/**
 * A downloaded package did not match its MD5 checksum.
 */
public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
