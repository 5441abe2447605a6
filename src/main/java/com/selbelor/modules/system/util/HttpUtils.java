package com.selbelor.modules.system.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 调用：JSON 请求体，响应按 JSON 转成指定类型
 */
public class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    /** 超时（毫秒） */
    private static final int TIMEOUT = 60000;

    private HttpUtils() {
    }

    /**
     * POST JSON
     *
     * @param url          地址
     * @param body         请求体，按 JSON 发送
     * @param headers      请求头，可为 null
     * @param responseType 响应转换的类型
     * @return 响应体为空时返回 null
     */
    public static <T> T post(String url, Object body, Map<String, String> headers, Class<T> responseType) {
        HttpRequest request = HttpRequest.post(url)
                .timeout(TIMEOUT)
                .header("Content-Type", "application/json;charset=UTF-8")
                .body(body instanceof String ? (String) body : JSON.toJSONString(body));
        if (headers != null) {
            headers.forEach(request::header);
        }
        try (HttpResponse response = request.execute()) {
            String text = response.body();
            // A non-2xx status is only logged; the body is still returned or parsed below.
            if (!response.isOk()) {
                log.warn("POST {} 返回 HTTP {}: {}", url, response.getStatus(), text);
            }
            if (text == null || text.isEmpty()) {
                return null;
            }
            // String results skip JSON parsing and get the raw body.
            if (responseType == String.class) {
                return responseType.cast(text);
            }
            return JSON.parseObject(text, responseType);
        }
    }
}
