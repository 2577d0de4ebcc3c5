/*
 * Style ids that are read at runtime: they are assigned in a static block, so none is a
 * compile-time constant, none can be a switch case label, and none is inlined into callers.
 */
package app.res;

/**
 * Holds 17 int style ids, each set once when the class loads.
 */
public final class ThemeIds {
    /**
     * Names are used exactly as declared, including the mix of capitalised and lower-case forms,
     * and other code refers to them by these names.
     */
    public static final int EditTextStyle;
    public static final int Theme_Dialog_TTDownload;
    public static final int Theme_Dialog_TTDownloadOld;
    public static final int quick_option_dialog;
    public static final int tt_Widget_ProgressBar_Horizontal;
    public static final int tt_back_view;
    public static final int tt_custom_dialog;
    public static final int tt_dislikeDialog;
    public static final int tt_dislikeDialogAnimation;
    public static final int tt_dislikeDialog_new;
    public static final int tt_full_screen;
    public static final int tt_full_screen_interaction;
    public static final int tt_landing_page;
    public static final int tt_privacy_dialogTheme;
    public static final int tt_ss_popup_toast_anim;
    public static final int tt_wg_insert_dialog;
    public static final int tt_widget_gifView;

    static {
        // The values start at 2131755008 and rise by one in declaration order.
        EditTextStyle = 2131755008;
        // Theme_Dialog_TTDownload and Theme_Dialog_TTDownloadOld sit on neighbouring values,
        // 2131755009 and 2131755010, yet remain distinct ids.
        Theme_Dialog_TTDownload = 2131755009;
        Theme_Dialog_TTDownloadOld = 2131755010;
        quick_option_dialog = 2131755011;
        tt_Widget_ProgressBar_Horizontal = 2131755012;
        tt_back_view = 2131755013;
        tt_custom_dialog = 2131755014;
        tt_dislikeDialog = 2131755015;
        tt_dislikeDialogAnimation = 2131755016;
        tt_dislikeDialog_new = 2131755017;
        tt_full_screen = 2131755018;
        tt_full_screen_interaction = 2131755019;
        tt_landing_page = 2131755020;
        tt_privacy_dialogTheme = 2131755021;
        tt_ss_popup_toast_anim = 2131755022;
        tt_wg_insert_dialog = 2131755023;
        // This is the last of the 17 values: 2131755008 + 16 = 2131755024.
        tt_widget_gifView = 2131755024;
    }
}
