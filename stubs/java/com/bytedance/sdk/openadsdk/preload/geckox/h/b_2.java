// Stand-in for the logger of ByteDance's ad SDK (its Gecko preload library), under the SDK's
// renamed name. Written from the callers in com/bytedance/sdk/openadsdk/preload/geckox/d only.
package com.bytedance.sdk.openadsdk.preload.geckox.h;

import android.util.Log;

/**
 * Writes the library's log lines to the Android log.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Logs a message with the failure that caused it.
     */
    public static void a(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
