/*
 * Stand-in for the vendor's config server, which can't be had here. It answers the two requests
 * that com.prilania.commonlibrary.utils.Share makes, in the shape that Share parses, from a
 * settings file it is started with (see config-server.json beside the stubs):
 *   GET /get_variable_info?app_id=N&key=AD  -> the ad ids of app N, as a JSON string in data.val
 *   GET /app_config?app_id=PACKAGE&...      -> the review flag and the app's info
 * An app the settings don't hold gets status 40004 and a msg.
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.viterbi.configserver.ConfigServer \
 *        -Dexec.args="stubs/config-server.json 8008"
 */
package com.viterbi.configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {

    private static final int OK = 10000;
    private static final int NOT_FOUND = 40004;

    private final HttpServer server;
    private final JsonObject settings;

    /**
     * Starts serving on localhost; port 0 takes a free one (see getPort).
     */
    public ConfigServer(String settingsFile, int port) throws IOException {
        settings = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(settingsFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/get_variable_info", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange, variableInfo(query(exchange)));
            }
        });
        server.createContext("/app_config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange, appConfig(query(exchange)));
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject variableInfo(Map<String, String> query) {
        JsonObject ad = settings.getAsJsonObject("ad");
        if (!settings.get("ad_app_id").getAsString().equals(query.get("app_id")) || !"AD".equals(query.get("key"))) {
            return notFound();
        }
        JsonObject val = ad.deepCopy();
        val.remove("status");
        JsonObject data = new JsonObject();
        data.add("status", ad.get("status"));
        data.addProperty("val", val.toString());
        return answer(data);
    }

    private JsonObject appConfig(Map<String, String> query) {
        JsonObject appInfo = settings.getAsJsonObject("app_info");
        if (!appInfo.get("app_id").getAsString().equals(query.get("app_id"))) {
            return notFound();
        }
        JsonObject data = new JsonObject();
        data.add("review", settings.get("review"));
        data.add("app_info", appInfo);
        return answer(data);
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject root = new JsonObject();
        root.addProperty("status", OK);
        root.add("data", data);
        return root;
    }

    private static JsonObject notFound() {
        JsonObject root = new JsonObject();
        root.addProperty("status", NOT_FOUND);
        root.addProperty("msg", "app not found");
        return root;
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void respond(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8008);
        System.out.println("config server on http://localhost:" + server.getPort());
    }
}
