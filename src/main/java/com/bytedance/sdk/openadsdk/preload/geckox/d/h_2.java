package com.bytedance.sdk.openadsdk.preload.geckox.d;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.b.k_2;
import com.bytedance.sdk.openadsdk.preload.geckox.b.a;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

/**
 * Retry policy that walks the patch url list one entry per attempt.
 */
public class h_2 extends k_2 {

    /**
     * index of the next patch update url to try.
     */
    private int urlIndex = 0;

    public h_2() {
        super();
    }

    /**
     * Returns the patch url at urlIndex and then advances it. Calling this once every url has been
     * handed out throws from the list lookup.
     */
    public Pair<Uri, UpdatePackage> a() {
        UpdatePackage updatePackage = (UpdatePackage) g();
        return new Pair<>(Uri.parse(updatePackage.getPatch().getUrlList()
                .get(urlIndex++)), updatePackage);
    }

    @Override
    public Object b() {
        return a();
    }

    @Override
    public boolean a(Throwable e) {
        com.bytedance.sdk.openadsdk.preload.geckox.h.b_2.a("gecko-debug-tag", "patch update failed", e);
        UpdatePackage updatePackage = (UpdatePackage) g();
        return urlIndex < updatePackage.getPatch().getUrlList().size()
                && (e instanceof a || e instanceof com.bytedance.sdk.openadsdk.preload.geckox.b.b_2);
    }
}
