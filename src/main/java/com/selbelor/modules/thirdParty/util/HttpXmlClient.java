package com.selbelor.modules.thirdParty.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 以表单（application/x-www-form-urlencoded）方式 POST，返回响应体文本。
 */
public class HttpXmlClient {

    private HttpXmlClient() {
    }

    public static String post(String url, Map<String, String> params) {
        // Sends no extra headers.
        return post(url, params, null);
    }

    public static String post(String url, Map<String, String> params, Map<String, String> headers) {
        // params must not be null. They are copied into a Map<String, Object> because form() takes
        // that type.
        HttpRequest request = HttpRequest.post(url).form(new HashMap<String, Object>(params));
        if (headers != null) {
            request.addHeaders(headers);
        }
        // try-with-resources closes the response once the body has been read.
        try (HttpResponse response = request.execute()) {
            return response.body();
        }
    }
}
