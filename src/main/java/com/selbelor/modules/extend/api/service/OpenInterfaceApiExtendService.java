/*
 * Declares three calls: a JSON POST with headers for an account, a web service call that returns a
 * result map, and a log call that records a request URL with its request and response JSON.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface OpenInterfaceApiExtendService {

    JSONObject post(String url, String elsAccount, Map<String, String> headMap, JSONObject body);

    Map<String, Object> httpCallWebService(String wsUrl, String wsNamespace,
                                           String method, String action, StringBuilder inputString, String accessKey);

    void log(String requestUrl, String requestJson, String responseJson);
}
