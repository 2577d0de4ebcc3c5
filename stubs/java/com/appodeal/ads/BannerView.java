// Stand-in for com.appodeal.ads.BannerView of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only: a view type that nothing draws into.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout view that banners are shown in.
 */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
