/*
 * Exposes a single integer identifier to other code.
 */
package app.res;

public final class IntegerIds {
    public static final int tt_video_progress_max;

    static {
        // Assigned here, not inline, so it is not a compile-time constant.
        tt_video_progress_max = 2131296285;
    }
}
