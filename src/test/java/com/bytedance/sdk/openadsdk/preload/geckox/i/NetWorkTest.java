package com.bytedance.sdk.openadsdk.preload.geckox.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Test;

public class NetWorkTest {

    @Test
    public void postsJsonAndDropsTheBodyOfAFailedReply() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ok\":1}").setHeader("X-K", "v"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/check").toString();
        // The second argument is the request body, which takeRequest reads back from the server.
        c_2 ok = new a().a(url, "{\"q\":2}");
        assertEquals("{\"q\":2}", server.takeRequest().getBody().readUtf8());
        assertEquals("{\"ok\":1}", ok.body);
        assertEquals("v", ok.headers.get("X-K"));
        c_2 failed = new a().a(url, "{}");
        assertEquals(500, failed.code);
        assertNull(failed.body);
        server.shutdown();
    }

    @Test
    public void downloadsIntoTheStreamAndReportsAFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("package-bytes"));
        // The socket closes before any reply arrives, so no status is received and the expected
        // message reports code 0.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/p.zip").toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 13 is the byte length of "package-bytes".
        new a().a(url, 13, new com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.b_2(out));
        assertEquals("package-bytes", out.toString("UTF-8"));
        try {
            new a().a(url, 13, new com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.b_2(out));
            // Reached only if the second download returns normally, which fails the test.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("downloadFile failed, code: 0, url:" + url));
        }
        server.shutdown();
    }
}
