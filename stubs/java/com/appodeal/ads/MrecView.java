// Stand-in for com.appodeal.ads.MrecView of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only: a view type that nothing draws into.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout view that MREC ads are shown in.
 */
public class MrecView extends FrameLayout {
    public MrecView(Context context) {
        super(context);
    }
}
