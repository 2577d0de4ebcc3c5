// Stand-in for ad.model.ScreenUtils of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in dp.
 */
public class ScreenUtils {

    public static float getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static float getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Width, then height.
     */
    public static float[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new float[]{metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density};
    }
}
