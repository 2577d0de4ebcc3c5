// Stand-in for com.appodeal.ads.AdNetwork of the Appodeal mediation SDK (2.x): one ad network that
// can fill. Written from the callers in ad/model and app/ads/display only.
package com.appodeal.ads;

/**
 * An ad network with its manifest needs, its versions and the providers it needs.
 */
public class AdNetwork<NetworkParams> extends AdNetworkBuilder {
    public String version;
    public String adapterVersion;
    public String[] requiredProvidersClassName;

    public AdNetwork(String name) {
        super(name);
    }

    public String getVersion() {
        return version;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public String[] getRequiredProvidersClassName() {
        return requiredProvidersClassName;
    }
}
