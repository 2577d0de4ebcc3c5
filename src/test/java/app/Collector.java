package app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A local report server on 127.0.0.1 for the senders: answers with status (and Retry-After when
 * set), with the body set for the request's path in answers or none, then keeps the posted body.
 */
public class Collector {
    public final HttpServer server;
    public final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    /**
     * Volatile because the test thread sets these fields and the server thread reads them.
     */
    public volatile int status = 200;
    public volatile String retryAfter;
    public final Map<String, String> answers = new ConcurrentHashMap<>();

    public Collector() throws IOException {
        // Port 0 picks a free port, and url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (retryAfter != null) {
                exchange.getResponseHeaders().set("Retry-After", retryAfter);
            }
            byte[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so writing the empty array sends
            // nothing.
            exchange.sendResponseHeaders(status, answer.length > 0 ? answer.length : -1);
            exchange.getResponseBody().write(answer);
            exchange.close();
            // Added after close, so a test taking a body knows its response has already gone out.
            bodies.add(body);
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
