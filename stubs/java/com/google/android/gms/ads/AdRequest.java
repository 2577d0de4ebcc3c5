// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK
// (play-services-ads 20.x+). Written from the app's callers only.
package com.google.android.gms.ads;

/**
 * One ad request. The app sets no targeting, so it carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
