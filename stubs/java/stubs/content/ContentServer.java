// Stand-in for the app's content API (the ApiService endpoints under AppUtils.diyUrl: categories,
// subcategories, videos, report, register), whose real server can't be had. A small HTTP server on
// 127.0.0.1 over a JSON data file (stubs/content/data.json). Each endpoint answers in the shape of
// the bean its ApiService call reads (BeanCategory, BeanSubCat, BeanVideos, BeanSimple, BeanSplash):
// "status" ("1" done, "0" refused), "message" and, where there are rows, "result"; register adds
// "keys" and "custom_ads". The images that lie beside the data file are served under files/, and
// each video's picture (its category's) under files/videos/, for the settings' video_image.
package stubs.content;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the data file's categories, sub-categories and videos (filtered and paged), takes video
 * reports and device registrations, and keeps both for tests to read. The data file holds
 * "categories", "subcategories", "videos" (each with cat_id, videoId, title, description, tags,
 * created and an optional "regions" list), "settings" (the BeanSplash result fields), "keys" and
 * "custom_ads".
 */
public class ContentServer {

    private final HttpServer server;
    private final JsonObject data;
    private final File dir;
    private final int itemsPerPage;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());

    private ContentServer(HttpServer server, JsonObject data, File dir) {
        this.server = server;
        this.data = data;
        this.dir = dir;
        this.itemsPerPage = Integer.parseInt(data.getAsJsonObject("settings").get("items_per_page").getAsString());
    }

    /**
     * Reads the data file and starts serving on 127.0.0.1; port 0 takes a free port.
     */
    public static ContentServer start(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer contentServer = new ContentServer(http, data, dataFile.getAbsoluteFile().getParentFile());
        http.createContext("/", contentServer::handle);
        http.start();
        return contentServer;
    }

    /**
     * Base URL the endpoint paths are relative to, ending with '/'.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Reports taken so far, oldest first, each with "key" and "video_id".
     */
    public List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /**
     * Registrations taken so far, oldest first, each holding every field the device sent.
     */
    public List<Map<String, String>> registrations() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                sendFile(exchange, name.startsWith("videos/") ? videoPicture(name.substring("videos/".length())) : name);
                return;
            }
            // The lists are asked for with GET and query parameters, report and register are
            // POSTed forms.
            boolean form = path.equals("/report") || path.equals("/register");
            if (!form && !path.equals("/categories") && !path.equals("/subcategories") && !path.equals("/videos")) {
                sendText(exchange, 404, "Not found");
                return;
            }
            if (!method.equals(form ? "POST" : "GET")) {
                sendText(exchange, 405, "Method not allowed");
                return;
            }
            Map<String, String> params = parse(form ? readBody(exchange) : exchange.getRequestURI().getRawQuery());
            JsonObject answer;
            switch (path) {
                case "/categories":
                    answer = categories(params);
                    break;
                case "/subcategories":
                    answer = subCategories(params);
                    break;
                case "/videos":
                    answer = videos(params);
                    break;
                case "/report":
                    answer = report(params);
                    break;
                default:
                    answer = register(params);
                    break;
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Categories whose name contains the query, ignoring case; an empty or missing query gives
     * them all.
     */
    private JsonObject categories(Map<String, String> params) {
        String query = lower(params.get("query")).trim();
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (lower(text(category, "name")).contains(query)) {
                rows.add(served(category, "image"));
            }
        }
        return answer("1", rows.size() > 0 ? "Categories found" : "No categories found", rows);
    }

    /**
     * Sub-categories of the category named by cat_id.
     */
    private JsonObject subCategories(Map<String, String> params) {
        String catId = params.get("cat_id");
        if (catId == null || catId.isEmpty()) {
            return answer("0", "cat_id is required", null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("subcategories")) {
            JsonObject subCategory = element.getAsJsonObject();
            if (catId.equals(text(subCategory, "cat_id"))) {
                rows.add(served(subCategory, "image"));
            }
        }
        return answer("1", rows.size() > 0 ? "Sub categories found" : "No sub categories found", rows);
    }

    /**
     * One page of the videos matching cat_id ("0" = every category), every word of the query and
     * the region. Each row echoes the request's cat_id, query and region.
     */
    private JsonObject videos(Map<String, String> params) {
        String catId = params.get("cat_id");
        String query = params.get("query");
        String region = params.get("region");
        if (catId == null || catId.isEmpty()) {
            return answer("0", "cat_id is required", null);
        }
        int page;
        try {
            page = Integer.parseInt(params.get("page"));
        } catch (NumberFormatException e) {
            return answer("0", "Unknown page", null);
        }
        if (page < 1) {
            return answer("0", "Unknown page", null);
        }
        List<String> words = new ArrayList<>();
        for (String word : lower(query).split("[+ ]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if ((catId.equals("0") || catId.equals(text(video, "cat_id")))
                    && hasWords(video, words) && inRegion(video, region)) {
                matches.add(video);
            }
        }
        int from = (page - 1) * itemsPerPage;
        JsonArray rows = new JsonArray();
        for (int i = from; i < matches.size() && i < from + itemsPerPage; i++) {
            JsonObject video = matches.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", text(video, "id"));
            row.addProperty("cat_id", catId);
            row.addProperty("query", query);
            row.addProperty("videoId", text(video, "videoId"));
            row.addProperty("title", text(video, "title"));
            row.addProperty("description", text(video, "description"));
            row.addProperty("regionCode", region);
            row.addProperty("created", text(video, "created"));
            rows.add(row);
        }
        return answer("1", rows.size() > 0 ? "Videos found" : "No more videos", rows);
    }

    /**
     * Stores the report of a video.
     */
    private JsonObject report(Map<String, String> params) {
        String videoId = params.get("video_id");
        if (videoId == null || videoId.isEmpty()) {
            return answer("0", "video_id is required", null);
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("key", params.get("key"));
        report.put("video_id", videoId);
        reports.add(report);
        return answer("1", "Thank you. The video has been reported.", null);
    }

    /**
     * Records the device and answers with the settings, keys and house ads of the data file.
     */
    private JsonObject register(Map<String, String> params) {
        registrations.add(params);
        JsonArray result = new JsonArray();
        result.add(served(data.getAsJsonObject("settings"), "video_image"));
        JsonObject answer = answer("1", "Device registered", result);
        answer.add("keys", data.getAsJsonArray("keys"));
        JsonArray ads = new JsonArray();
        for (JsonElement ad : data.getAsJsonArray("custom_ads")) {
            ads.add(served(ad.getAsJsonObject(), "image"));
        }
        answer.add("custom_ads", ads);
        return answer;
    }

    /**
     * A copy of the row whose image field naming a path under files/, one this server serves, is
     * a full URL.
     */
    private JsonObject served(JsonObject row, String field) {
        JsonObject copy = row.deepCopy();
        String image = text(row, field);
        if (image != null && image.startsWith("files/")) {
            copy.addProperty(field, baseUrl() + image);
        }
        return copy;
    }

    /**
     * The file of a video's picture, asked for as "videoId.png": the picture of the category or
     * sub-category the video is in. Null for a video the data file doesn't hold.
     */
    private String videoPicture(String name) {
        String catId = null;
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (catId == null && name.equals(text(video.getAsJsonObject(), "videoId") + ".png")) {
                catId = text(video.getAsJsonObject(), "cat_id");
            }
        }
        for (String list : new String[] {"categories", "subcategories"}) {
            for (JsonElement category : data.getAsJsonArray(list)) {
                String image = text(category.getAsJsonObject(), "image");
                if (catId != null && catId.equals(text(category.getAsJsonObject(), "id"))
                        && image != null && image.startsWith("files/")) {
                    return image.substring("files/".length());
                }
            }
        }
        return null;
    }

    /**
     * Serves a file that lies beside the data file (the pictures of the house ads, categories,
     * sub-categories and videos).
     */
    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(dir, String.valueOf(name));
        if (name == null || !name.matches("[A-Za-z0-9_-]+\\.png") || !file.isFile()) {
            sendText(exchange, 404, "Not found");
            return;
        }
        byte[] body = java.nio.file.Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A video has every word when each appears, ignoring case, in its title, description or
     * tags.
     */
    private static boolean hasWords(JsonObject video, List<String> words) {
        StringBuilder text = new StringBuilder();
        text.append(text(video, "title")).append('\n').append(text(video, "description"));
        JsonArray tags = video.getAsJsonArray("tags");
        if (tags != null) {
            for (JsonElement tag : tags) {
                text.append('\n').append(tag.getAsString());
            }
        }
        String haystack = lower(text.toString());
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A video with no region list plays everywhere; otherwise the list must hold the region.
     */
    private static boolean inRegion(JsonObject video, String region) {
        JsonArray regions = video.getAsJsonArray("regions");
        if (regions == null || regions.size() == 0) {
            return true;
        }
        for (JsonElement element : regions) {
            if (element.getAsString().equalsIgnoreCase(region)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(String status, String message, JsonArray result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /**
     * Decodes a query string or form body (name=value pairs joined by '&').
     */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sendText(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Runs the server by hand: arguments are the port (0 = a free one) and the data file
     * (default stubs/content/data.json). Prints the base URL and serves until the process ends.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/content/data.json");
        ContentServer contentServer = start(port, dataFile);
        System.out.println("Content server at " + contentServer.baseUrl());
    }
}
