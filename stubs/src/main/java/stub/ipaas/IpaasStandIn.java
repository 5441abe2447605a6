package stub.ipaas;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import stub.http.StandInHttpServers;

/**
 * Stand-in for the iPaaS integration platform ({@code ipaas.config.url}), through which the program
 * reaches the e-signature platform and the other value-added services. The platforms behind it are not
 * rebuilt: each call ({@code elsAccount}, {@code service}, {@code interfaceCode}, {@code data}) gets a
 * plain success, {@code {success, code, message, result}}, built from the request:
 * <ul>
 * <li>the e-signature service ({@code ipaas.config.service}) answers as the e-signature platform does,
 * {@code {code: "0", message, data}}, its data the fields the request sent, plus for a file announced
 * with its {@code contentMd5} a file key and an upload address (under {@code <url>/files/}, which takes
 * the file when its Content-MD5 matches), and for a seal made from an uploaded image its {@code sealId};</li>
 * <li>any other service answers with the data it was sent.</li>
 * </ul>
 */
@Configuration
public class IpaasStandIn {

    /** Content-MD5 announced for each file key that waits for its upload. */
    private final Map<String, String> announcedFiles = new ConcurrentHashMap<>();

    @Value("${ipaas.config.url}")
    private String url;

    @Value("${ipaas.config.service}")
    private String esignService;

    @PostConstruct
    public void start() {
        StandInHttpServers.serve(url, this::handle);
        StandInHttpServers.serve(url + "/files", this::upload);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject request = StandInHttpServers.body(exchange);
        JSONObject data = request.getJSONObject("data") == null ? new JSONObject() : request.getJSONObject("data");
        Object result = esignService.equals(request.getString("service")) ? esign(data) : data;
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("code", 200);
        answer.put("message", "success");
        answer.put("result", result);
        StandInHttpServers.answer(exchange, 200, answer);
    }

    private JSONObject esign(JSONObject data) {
        JSONObject made = new JSONObject();
        made.putAll(data);
        for (String part : new String[] {"base", "body"}) {
            if (data.get(part) instanceof JSONObject) {
                made.remove(part);
                made.putAll(data.getJSONObject(part));
            }
        }
        if (made.containsKey("contentMd5")) {
            String fileKey = UUID.randomUUID().toString().replace("-", "");
            announcedFiles.put(fileKey, made.getString("contentMd5"));
            made.put("fileKey", fileKey);
            made.put("fileId", fileKey);
            made.put("fileUploadUrl", url + "/files/" + fileKey);
        }
        if (made.containsKey("sealImageFileKey")) {
            made.put("sealId", UUID.randomUUID().toString().replace("-", ""));
        }
        JSONObject answer = new JSONObject();
        answer.put("code", "0");
        answer.put("message", "成功");
        answer.put("data", made.toJSONString());
        return answer;
    }

    private void upload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String expected = announcedFiles.get(path.substring(path.lastIndexOf('/') + 1));
        byte[] file = exchange.getRequestBody().readAllBytes();
        JSONObject answer = new JSONObject();
        boolean taken = expected != null && expected.equals(md5(file))
                && expected.equals(exchange.getRequestHeaders().getFirst("Content-MD5"));
        answer.put("code", taken ? 0 : 400);
        answer.put("message", taken ? "成功" : "no such file or its Content-MD5 does not match");
        StandInHttpServers.answer(exchange, taken ? 200 : 400, answer);
    }

    private static String md5(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
