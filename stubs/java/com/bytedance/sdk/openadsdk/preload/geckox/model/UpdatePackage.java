// Stand-in for the update package model of ByteDance's ad SDK (its Gecko preload library).
// Written from the callers in com/bytedance/sdk/openadsdk/preload/geckox/d only.
package com.bytedance.sdk.openadsdk.preload.geckox.model;

import java.util.List;

/**
 * One update offered for a resource channel: a full package and a patch, each with the urls it
 * can be fetched from.
 */
public class UpdatePackage {

    private final Package fullPackage;
    private final Package patch;

    public UpdatePackage(Package fullPackage, Package patch) {
        this.fullPackage = fullPackage;
        this.patch = patch;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public Package getPatch() {
        return patch;
    }

    /**
     * One downloadable file and its urls, in the order they are tried.
     */
    public static class Package {

        private final List<String> urlList;

        public Package(List<String> urlList) {
            this.urlList = urlList;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}
