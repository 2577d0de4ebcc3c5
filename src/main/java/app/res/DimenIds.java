/*
 * Four int ids, assigned in a static initializer rather than at declaration, so they are not
 * compile-time constants: they cannot serve as switch case labels, and other classes read them at
 * runtime.
 */
package app.res;

public final class DimenIds {
    public static final int tt_video_container_maxheight;
    public static final int tt_video_container_minheight;
    public static final int tt_video_cover_padding_horizon;
    public static final int tt_video_cover_padding_vertical;

    static {
        // The four values run consecutively, from tt_video_container_maxheight up to
        // tt_video_cover_padding_vertical.
        tt_video_container_maxheight = 2131100099;
        tt_video_container_minheight = 2131100100;
        tt_video_cover_padding_horizon = 2131100101;
        tt_video_cover_padding_vertical = 2131100102;
    }
}
