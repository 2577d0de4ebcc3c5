/*
 * Gives one UpdatePackage, a first url list of two and a second list of one, to g_2 and h_2
 * through setInput. It checks the path each returns from a() and the answer each gives to three
 * kinds of exception.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.preload.geckox.b.a;
import com.bytedance.sdk.openadsdk.preload.geckox.b.b_2;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetryInterceptorTest {

    @Test
    public void walksEachUrlListAndStopsAfterTheLast() {
        UpdatePackage update = new UpdatePackage(
                new UpdatePackage.Package(Arrays.asList("http://127.0.0.1/f1", "http://127.0.0.1/f2")),
                new UpdatePackage.Package(Arrays.asList("http://127.0.0.1/p1")));
        g_2 full = new g_2();
        full.setInput(update);
        assertEquals("/f1", full.a().first.getPath());
        assertFalse(full.a(new IllegalStateException("other")));
        // Only an exception of type a gets true, after which a() gives the second url, /f2. A
        // plain IllegalStateException and a b_2 both get false.
        assertTrue(full.a(new a("download")));
        assertEquals("/f2", full.a().first.getPath());
        assertFalse(full.a(new b_2("md5")));
        h_2 patch = new h_2();
        patch.setInput(update);
        assertEquals("/p1", patch.a().first.getPath());
        // With its single url already used, even an exception of type a gets false.
        assertFalse(patch.a(new a("download")));
    }
}
