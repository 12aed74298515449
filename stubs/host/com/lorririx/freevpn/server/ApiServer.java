// Stands in for the app's API server (the /client_v1/... endpoints of ApiService), which can't be had here.
// Serves the data in server-data.json on 127.0.0.1 and records every request it gets for the tests.
package com.lorririx.freevpn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request's form body is split into a parameter map and printed, then, when the path is one
 * of PATHS, stored under that path before answer builds the reply; other paths get a 404 with no
 * body and leave no record. Replies are JSON envelopes of code, msg and data: code 200 with msg
 * "ok" on success, or 400 with a message for an unknown line id or a score outside 1 to 5. The
 * data is read once at construction, from the classpath resource or, when that is missing, from
 * the file under the working directory, and answers read the same object that data() returns.
 */
public class ApiServer {
    private static final String DATA_RESOURCE = "/com/lorririx/freevpn/server/server-data.json";
    private static final String DATA_FILE = "stubs/host/com/lorririx/freevpn/server/server-data.json";
    private static final List<String> PATHS = Arrays.asList(
            "/client_v1/config", "/client_v1/connect", "/client_v1/node/v3", "/client_v1/version",
            "/client_v1/score/tags", "/client_v1/push/register", "/client_v1/help/faq",
            "/client_v1/connect/success", "/client_v1/score/index", "/client_v1/report/report-log");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final List<Map<String, String>> submissions = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Parameter maps received on a path (e.g. "/client_v1/connect"), oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        String key = path.startsWith("/") ? path : "/" + path;
        return new ArrayList<>(received.getOrDefault(key, new ArrayList<>()));
    }

    /** The data served, live: a change shows in the next answers. */
    public JsonObject data() {
        return data;
    }

    /** Accepted score submissions, each with score, tags and comment. */
    public synchronized List<Map<String, String>> submissions() {
        return new ArrayList<>(submissions);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private JsonObject loadData() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) in = Files.newInputStream(Paths.get(DATA_FILE));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    /** Splits `k=v&k=v` on & and the first =, without URL-decoding, as getRequestBody writes it. */
    private static Map<String, String> parseBody(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(pair, "");
            else params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return params;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, String> params = parseBody(body);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + params);
            if (!PATHS.contains(path)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            synchronized (this) {
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
            }
            byte[] out = gson.toJson(answer(path, params)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        switch (path) {
            case "/client_v1/config":
                return ok(data.get("config"));
            case "/client_v1/node/v3":
                return ok(withList(data.get("areas")));
            case "/client_v1/connect":
                return connect(params.get("id"));
            case "/client_v1/version":
                return ok(data.get("version"));
            case "/client_v1/score/tags":
                return ok(withList(data.get("score_tags")));
            case "/client_v1/help/faq":
                return ok(withList(data.get("faq")));
            case "/client_v1/score/index":
                return score(params);
            default: // connect/success, push/register, report/report-log: recorded above
                return ok(new JsonObject());
        }
    }

    /** The ConnectResponse of the server with this id, or of the first server when no id was sent. */
    private JsonObject connect(String id) {
        for (JsonElement area : data.getAsJsonArray("areas")) {
            for (JsonElement country : area.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement s : country.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject line = s.getAsJsonObject();
                    String lineId = line.get("id").getAsString();
                    if (id != null && !id.equals(lineId)) continue;
                    JsonObject tunnel = data.getAsJsonObject("tunnel");
                    JsonObject res = new JsonObject();
                    res.addProperty("id", line.get("id").getAsInt());
                    res.add("server_name", line.get("server_name"));
                    res.add("server_ip", line.get("server_ip"));
                    res.add("tun_address", tunnel.getAsJsonObject("tun_address").get(lineId));
                    res.add("tun_prefix", tunnel.get("tun_prefix"));
                    res.add("dns", tunnel.get("dns"));
                    return ok(res);
                }
            }
        }
        return error("Unknown line id: " + id);
    }

    private synchronized JsonObject score(Map<String, String> params) {
        int score;
        try {
            score = Integer.parseInt(params.getOrDefault("score", ""));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) return error("Score must be 1 to 5");
        Map<String, String> submission = new LinkedHashMap<>();
        submission.put("score", params.get("score"));
        submission.put("tags", params.get("tags"));
        submission.put("comment", params.get("comment"));
        submissions.add(submission);
        return ok(null);
    }

    private static JsonObject withList(JsonElement list) {
        JsonObject res = new JsonObject();
        res.add("list", list == null ? new JsonArray() : list);
        return res;
    }

    private static JsonObject ok(JsonElement body) {
        return envelope(200, "ok", body);
    }

    private static JsonObject error(String msg) {
        return envelope(400, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement body) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("msg", msg);
        res.add("data", body); // null becomes JsonNull, written as "data":null
        return res;
    }
}
