// Stand-in for com.appodeal.ads.Native of the Appodeal mediation SDK (2.x). Written from the callers
// in ad/model only.
package com.appodeal.ads;

import ad.model.AdPlacement;

/**
 * Native ad settings: the kind of native ads asked for, and the request parameters.
 */
public class Native {
    public static NativeAdType b = NativeAdType.Auto;

    public enum NativeAdType {
        Auto, Video, NoVideo
    }

    public static class c_2 extends AdPlacement<c_2> {
        public c_2() {
            super("native", "debug_native");
        }
    }
}
