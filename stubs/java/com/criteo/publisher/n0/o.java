// Stand-in for the precondition helper of the Criteo publisher SDK, under the SDK's renamed name.
// Written from its caller com/criteo/publisher/a0/b_2 only.
package com.criteo.publisher.n0;

import android.util.Log;

/**
 * Checks that are logged, not thrown, so the host app keeps running.
 */
public final class o {

    private o() {
    }

    /**
     * Whether the value is there.
     */
    public static boolean a(Object value) {
        return value != null;
    }

    /**
     * Logs an error that the caller has handled.
     */
    public static void a(Throwable e) {
        Log.w("Criteo", "Unexpected error", e);
    }
}
