/*
 * Two int ids, assigned in a static block, so no other class compiles in their values.
 */
package app.res;

public final class AnimIds {
    public static final int tt_dislike_animation_dismiss;
    public static final int tt_dislike_animation_show;

    static {
        tt_dislike_animation_dismiss = 2130772000;
        tt_dislike_animation_show = 2130772001;
    }
}
