package com.selbelor.modules.common.spider.spiderApi;

import com.alibaba.fastjson.JSON;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Plain HTTP calls to the spider: a GET with the parameters in the query string and a POST with the
 * parameters as a JSON body (or as a form), each with the given headers.
 */
public class HttpClientUtils {

    /**
     * One client serves all calls and reuses its connections. It fails a connect after 10 seconds.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private HttpClientUtils() {
    }

    /**
     * Parameters go into the query string. The status code comes back for any answer, including
     * 4xx and 5xx. Only I/O errors, timeouts, interrupts and a malformed URL throw.
     */
    public static HttpClientResult doGet(String url, Map<String, String> headers, Map<String, String> params) throws Exception {
        // Keys and values are URL-encoded as UTF-8, so a space becomes "+". A null value is sent
        // as the text "null". The prefix is "&" when the URL already has a query: "a?x=1" with {k:
        // "v w"} gives "a?x=1&k=v+w". Null or empty params add nothing.
        String query = params == null || params.isEmpty() ? "" : params.entrySet().stream()
                .map(e -> URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&", url.contains("?") ? "&" : "?", ""));
        // 60 seconds for the answer to come back, apart from the 10-second connect limit.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url + query)).timeout(Duration.ofSeconds(60)).GET();
        return send(builder, headers);
    }

    public static HttpClientResult doPost(String url, Map<String, String> headers, Map<String, Object> params, boolean isJson) throws Exception {
        String body;
        if (isJson) {
            // Null params still send "{}", so the body is valid JSON.
            body = params == null ? "{}" : JSON.toJSONString(params);
        } else {
            // A null params map sends an empty form body. Pairs follow the map's iteration order.
            body = params == null ? "" : params.entrySet().stream()
                    .map(e -> URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8) + "="
                            + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
        }
        // The content type is fixed by isJson here. send drops any Content-Type from headers so
        // the request never carries two of them.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(60))
                .header("Content-Type", isJson ? "application/json" : "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
        return send(builder, headers);
    }

    private static HttpClientResult send(HttpRequest.Builder builder, Map<String, String> headers) throws Exception {
        if (headers != null) {
            headers.forEach((k, v) -> {
                // The header name is compared ignoring case, so "content-type" is dropped too.
                if (!"Content-Type".equalsIgnoreCase(k)) {
                    builder.header(k, v);
                }
            });
        }
        // The body is always decoded as UTF-8, whatever charset the answer declares.
        HttpResponse<String> response = CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        return new HttpClientResult(response.statusCode(), response.body());
    }
}
