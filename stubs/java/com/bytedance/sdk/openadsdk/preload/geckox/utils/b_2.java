// Stand-in for the close helper of ByteDance's ad SDK (its Gecko preload library), under the SDK's
// renamed name. Written from its caller com/bytedance/sdk/openadsdk/preload/geckox/i/a.
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is left to do with a stream that will not close.
        }
    }
}
