// Stands in for the request base of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * One call of the open platform: the parameters are posted as JSON to the gateway at the method's
 * path with the shop's access token; a call that fails to connect answers with code "-1".
 */
public abstract class DoudianOpRequest<P, R extends DoudianOpResponse<?>> {

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    private DoudianOpConfig config = new DoudianOpConfig();

    private final P param;

    protected DoudianOpRequest(P param) {
        this.param = param;
    }

    /** The method path, e.g. "/product/listV2". */
    public abstract String getUrlPath();

    public P getParam() {
        return param;
    }

    public DoudianOpConfig getConfig() {
        return config;
    }

    public void setConfig(DoudianOpConfig config) {
        this.config = config;
    }

    public R execute(AccessToken accessToken) {
        Type responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        JSONObject body = new JSONObject();
        body.put("app_key", config.getAppKey());
        body.put("access_token", accessToken == null ? null : accessToken.getAccessToken());
        body.put("param", param);
        String text;
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(config.getOpenRequestUrl() + getUrlPath()))
                    .timeout(Duration.ofSeconds(30)).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toJSONString(), StandardCharsets.UTF_8)).build();
            text = CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            text = new JSONObject().fluentPut("code", "-1").fluentPut("msg", e.getMessage()).toJSONString();
        }
        return JSON.parseObject(text, responseType);
    }
}
