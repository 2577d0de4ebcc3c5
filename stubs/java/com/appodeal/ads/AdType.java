// Stand-in for com.appodeal.ads.AdType of the Appodeal mediation SDK (2.x). Written from the callers
// in ad/model and app/ads/display only; the codes match the Appodeal stand-in's type flags.
package com.appodeal.ads;

/**
 * The ad types, each with its flag code, its name for logs and its name for the ad server.
 */
public enum AdType {
    Interstitial(1, "Interstitial", "interstitial"),
    Banner(2, "Banner", "banner"),
    Video(4, "Video", "video"),
    Rewarded(128, "Rewarded video", "rewarded_video"),
    Mrec(256, "Mrec", "mrec"),
    Native(512, "Native", "native");

    private final int code;
    private final String displayName;
    private final String serverCodeName;

    AdType(int code, String displayName, String serverCodeName) {
        this.code = code;
        this.displayName = displayName;
        this.serverCodeName = serverCodeName;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getServerCodeName() {
        return serverCodeName;
    }
}
