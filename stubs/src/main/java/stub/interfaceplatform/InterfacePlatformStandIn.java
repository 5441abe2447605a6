package stub.interfaceplatform;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import stub.http.StandInHttpServers;

/**
 * Stand-in for the interface platform's open API ({@code interface.url}; the tenant's interface
 * credentials name it as their service address): {@code /els/openApi/getToken} gives a token for a key
 * and secret, {@code /els/openApi/invoke} takes a call made with such a token. The ERP systems behind the
 * platform are not rebuilt: a call answers as a plain success whose result is the body it carried, with
 * its interface code.
 */
@Configuration
public class InterfacePlatformStandIn {

    private static final long EXPIRES_IN = 7200L;

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Value("${interface.url}")
    private String url;

    @PostConstruct
    public void start() {
        StandInHttpServers.serve(url + "/els/openApi", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        if (path.endsWith("/getToken")) {
            JSONObject query = StandInHttpServers.query(exchange);
            if (query.getString("key") == null || query.getString("key").isEmpty()) {
                answer.put("code", 401);
                answer.put("message", "key is missing");
            } else {
                String token = UUID.randomUUID().toString();
                tokens.put(token, query.getString("key"));
                JSONObject result = new JSONObject();
                result.put("token", token);
                result.put("expiresIn", EXPIRES_IN);
                answer.put("code", 200);
                answer.put("message", "success");
                answer.put("result", result);
            }
        } else if (path.endsWith("/invoke")) {
            JSONObject request = StandInHttpServers.body(exchange);
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || !tokens.containsKey(token)) {
                answer.put("code", 401);
                answer.put("message", "token is invalid");
            } else {
                JSONObject result = new JSONObject();
                if (request.get("body") instanceof JSONObject) {
                    result.putAll(request.getJSONObject("body"));
                }
                result.put("interface_code", request.getString("interface_code"));
                answer.put("code", 200);
                answer.put("message", "success");
                answer.put("result", result);
            }
        } else {
            answer.put("code", 404);
            answer.put("message", "no such interface: " + path);
        }
        StandInHttpServers.answer(exchange, 200, answer);
    }
}
