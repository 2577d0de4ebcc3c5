// Stand-in for com.appodeal.ads.NetworkRequest of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only: the request method and the body encoder.
package com.appodeal.ads;

import java.nio.charset.StandardCharsets;

/**
 * Parts of the SDK's HTTP requests.
 */
public class NetworkRequest {
    public enum Method {
        Post
    }

    /**
     * Turns request data into the bytes of the body: its JSON text in UTF-8.
     */
    public static class b_2<T> {
        public final a direction;

        public b_2(a direction) {
            this.direction = direction;
        }

        public byte[] encode(T data) {
            return String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        }

        public enum a {
            In
        }
    }
}
