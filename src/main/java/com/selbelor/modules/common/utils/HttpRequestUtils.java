package com.selbelor.modules.common.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Calls of the talent services to the talent spider: the JSON answer of a GET or of a POST with a
 * JSON body. An answer that is not 2xx, is empty, or that cannot be had gives null, which the
 * callers take as "no data".
 */
public class HttpRequestUtils {

    private HttpRequestUtils() {
    }

    public static JSONObject httpGet(String url) {
        return answer(HttpRequest.get(url));
    }

    public static JSONObject doPost(String url, String body) {
        return answer(HttpRequest.post(url).body(body, "application/json"));
    }

    /**
     * The same POST as {@link #doPost}; the WeChat video talent routes call it under this name.
     */
    public static JSONObject doPostNew(String url, String body) {
        return doPost(url, body);
    }

    private static JSONObject answer(HttpRequest request) {
        // try-with-resources closes the response even when the parser throws.
        try (HttpResponse response = request.execute()) {
            String text = response.body();
            // isOk means a 2xx status; other statuses and blank bodies give null.
            if (!response.isOk() || text == null || text.trim().isEmpty()) {
                return null;
            }
            // A body that is not a JSON object makes the parser throw; only IO failures become
            // null.
            return JSON.parseObject(text);
        } catch (cn.hutool.core.io.IORuntimeException e) {
            return null;
        }
    }
}
