package stub.http;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Plumbing of the stand-ins for the outside HTTP platforms: one small HTTP server on this machine for
 * each host and port that the settings name, each stand-in answering at the path of its address.
 */
public final class StandInHttpServers {

    private static final Map<String, HttpServer> SERVERS = new ConcurrentHashMap<>();

    private StandInHttpServers() {
    }

    /** Answers the requests to the given address (and the paths below it) with the handler. */
    public static synchronized void serve(String url, HttpHandler handler) {
        URI uri = URI.create(url);
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        HttpServer server = SERVERS.computeIfAbsent(uri.getHost() + ":" + port, key -> start(uri.getHost(), port));
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException noContextYet) {
            // first stand-in at this path
        }
        server.createContext(path, handler);
    }

    private static HttpServer start(String host, int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in cannot listen at " + host + ":" + port, e);
        }
    }

    public static JSONObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JSONObject() : JSONObject.parseObject(text);
    }

    /** The query parameters of the request (values as sent, URL-decoded). */
    public static JSONObject query(HttpExchange exchange) {
        JSONObject query = new JSONObject();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return query;
    }

    private static String decode(String text) {
        return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
