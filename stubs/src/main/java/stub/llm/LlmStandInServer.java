package stub.llm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the language model server of the AI apps (an OpenAI-style chat completions API),
 * which cannot run here. It answers every POST with one chat completion made from the request, no
 * model: the content is a JSON object whose resultText is the question of the last user message
 * (the text after "Question:", or the whole message) and whose thought tells what was received.
 */
public final class LlmStandInServer {

    private static final Logger log = LoggerFactory.getLogger(LlmStandInServer.class);

    private static HttpServer server;

    private static final AtomicLong COUNTER = new AtomicLong();

    private LlmStandInServer() {
    }

    /**
     * Starts the server at the host and port of the address, once per process.
     */
    public static synchronized void start(String address) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", LlmStandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log.info("language model stand-in answers at {}", address);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Any method and path gets one 200 JSON completion, and "stream": true is ignored, unlike the
     * OpenAI API, which then sends server-sent event chunks.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] reply = JSON.toJSONString(complete(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The chat completion that answers a request body.
     */
    static JSONObject complete(String body) {
        JSONObject request = body.isBlank() ? new JSONObject() : JSON.parseObject(body);
        String prompt = lastUserMessage(request.getJSONArray("messages"));
        JSONObject answer = new JSONObject(true);
        answer.put("thought", "stand-in: " + prompt.length() + " characters received");
        answer.put("resultText", question(prompt));
        String content = answer.toJSONString();

        JSONObject message = new JSONObject(true);
        message.put("role", "assistant");
        message.put("content", content);
        JSONObject choice = new JSONObject(true);
        choice.put("index", 0);
        choice.put("message", message);
        choice.put("finish_reason", "stop");
        JSONObject usage = new JSONObject(true);
        // These counts are characters, not tokens as in the OpenAI API.
        usage.put("prompt_tokens", prompt.length());
        usage.put("completion_tokens", content.length());
        usage.put("total_tokens", prompt.length() + content.length());
        JSONObject completion = new JSONObject(true);
        completion.put("id", "chatcmpl-" + COUNTER.incrementAndGet());
        completion.put("object", "chat.completion");
        completion.put("created", System.currentTimeMillis() / 1000);
        completion.put("model", request.getString("model"));
        completion.put("choices", new JSONArray().fluentAdd(choice));
        completion.put("usage", usage);
        return completion;
    }

    private static String lastUserMessage(JSONArray messages) {
        if (messages == null) {
            return "";
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject message = messages.getJSONObject(i);
            if (!"user".equals(message.getString("role"))) {
                continue;
            }
            Object content = message.get("content");
            if (content instanceof JSONArray parts) {
                StringBuilder text = new StringBuilder();
                for (int k = 0; k < parts.size(); k++) {
                    String part = parts.getJSONObject(k).getString("text");
                    text.append(part == null ? "" : part);
                }
                return text.toString();
            }
            return content == null ? "" : content.toString();
        }
        return "";
    }

    private static String question(String prompt) {
        for (String line : prompt.split("\n")) {
            int at = line.indexOf("Question:");
            if (at >= 0) {
                return line.substring(at + "Question:".length()).trim();
            }
        }
        return prompt.trim();
    }
}
