package com.selbelor.common.util;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 调用外部 HTTP 接口（JSON）
 * <p>
 * variables 为地址上的查询参数，params 为 JSON 请求体。
 */
public class RestUtil {

    private static final RestTemplate REST_TEMPLATE;

    static {
        SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
        // 10 s to connect and 30 s to read; one template is shared by every call.
        factory.setConnectTimeout(10000);
        factory.setReadTimeout(30000);
        REST_TEMPLATE = new RestTemplate(factory);
    }

    private RestUtil() {
    }

    /**
     * POST JSON 请求体，返回 JSON
     */
    public static JSONObject post(String url, JSONObject params) {
        // No query parameters.
        return post(url, null, params);
    }

    /**
     * 带查询参数 POST JSON 请求体，返回 JSON
     */
    public static JSONObject post(String url, JSONObject variables, JSONObject params) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is null when the response has none; the default error handler throws on 4xx and
        // 5xx replies.
        return request(url, HttpMethod.POST, headers, variables, params, JSONObject.class).getBody();
    }

    /**
     * 发送请求
     *
     * @param url          地址
     * @param method       请求方式
     * @param headers      请求头
     * @param variables    查询参数，可为空
     * @param params       请求体，可为空
     * @param responseType 返回类型
     */
    public static <T> ResponseEntity<T> request(String url, HttpMethod method, HttpHeaders headers, JSONObject variables,
                                                Object params, Class<T> responseType) {
        // fromHttpUrl accepts only http and https addresses and throws IllegalArgumentException
        // for anything else.
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
        if (variables != null) {
            for (Map.Entry<String, Object> entry : variables.entrySet()) {
                builder.queryParam(entry.getKey(), entry.getValue());
            }
        }
        // A String body is sent as given, so JSON that is already serialized is not quoted again;
        // other objects go through fastjson.
        String body = params == null ? null : (params instanceof String ? (String) params : JSONObject.toJSONString(params));
        HttpEntity<String> entity = new HttpEntity<>(body, headers);
        // encode() percent-encodes the query values once before the URI is built.
        return REST_TEMPLATE.exchange(builder.build().encode().toUri(), method, entity, responseType);
    }
}
