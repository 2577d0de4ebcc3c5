// Stand-in for com.appodeal.ads.ApdService of the Appodeal mediation SDK (2.x): a service the SDK
// starts from its init response. Written from the callers in ad/model only.
package com.appodeal.ads;

/**
 * A service with its name and versions.
 */
public abstract class ApdService {
    private final String name;
    private final String version;
    private final String sdkVersion;

    public ApdService(String name, String version, String sdkVersion) {
        this.name = name;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
