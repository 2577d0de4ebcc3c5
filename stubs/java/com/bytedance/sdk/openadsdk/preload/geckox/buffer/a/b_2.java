// Stand-in for the buffer output stream of ByteDance's ad SDK (its Gecko preload library), under
// the SDK's renamed name. Written from its caller com/bytedance/sdk/openadsdk/preload/geckox/i/a.
package com.bytedance.sdk.openadsdk.preload.geckox.buffer.a;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes downloaded bytes on to the stream that keeps them.
 */
public class b_2 {

    private final OutputStream a;

    public b_2(OutputStream out) {
        this.a = out;
    }

    /**
     * Writes len bytes of b, starting at off.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        a.write(b, off, len);
    }
}
