// Stand-in for com.facebook.ads.AdSize of Meta Audience Network (audience-network-sdk 6.x).
// Written from the app's callers only.
package com.facebook.ads;

/**
 * Size of a banner; a width of -1 means the width of the container.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
