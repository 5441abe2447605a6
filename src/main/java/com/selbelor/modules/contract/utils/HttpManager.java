package com.selbelor.modules.contract.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用 OA 接口的 HTTP 请求：表单参数与请求头
 */
public class HttpManager {

    /**
     * POST 表单，返回应答正文；连接失败或非 2xx 应答时返回 null
     */
    public String postDataSSL(String url, Map<String, String> params, Map<String, String> heads) {
        // Timeout is 30000 ms. The params are copied because form() takes a Map of String to
        // Object. A null params map throws NullPointerException.
        HttpRequest request = HttpRequest.post(url).timeout(30000);
        request.addHeaders(heads);
        request.form(new HashMap<String, Object>(params));
        try (HttpResponse response = request.execute()) {
            return response.isOk() ? response.body() : null;
        }
    }
}
