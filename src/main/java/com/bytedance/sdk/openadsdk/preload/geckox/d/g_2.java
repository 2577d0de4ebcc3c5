package com.bytedance.sdk.openadsdk.preload.geckox.d;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.b.k_2;
import com.bytedance.sdk.openadsdk.preload.geckox.b.a;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

/**
 * Retry policy that picks the next full package url for a full update.
 */
public class g_2 extends k_2 {

    /**
     * index of the next full update url to try.
     */
    private int urlIndex = 0;

    public g_2() {
        super();
    }

    /**
     * Returns the url at urlIndex and then advances it, so each call moves to the next full package
     * url. Calling this once urlIndex has reached the list size throws from the list lookup.
     */
    public Pair<Uri, UpdatePackage> a() {
        UpdatePackage updatePackage = (UpdatePackage) g();
        return new Pair<>(Uri.parse(updatePackage.getFullPackage().getUrlList().get(urlIndex++)),
                updatePackage);
    }

    @Override
    public Object b() {
        return a();
    }

    @Override
    public boolean a(Throwable e) {
        com.bytedance.sdk.openadsdk.preload.geckox.h.b_2.a("gecko-debug-tag", "full update failed and retry", e);
        UpdatePackage updatePackage = (UpdatePackage) g();
        return urlIndex < updatePackage.getFullPackage().getUrlList().size()
                && (e instanceof a || e instanceof com.bytedance.sdk.openadsdk.preload.geckox.b.b_2);
    }
}
