/*
 * Sends JSON requests to one configured external endpoint, getting an access token first.
 * callInterfacePost calls getToken, which hands off to refuashToken. refuashToken fetches a token
 * over HTTP on every call and writes the token, its start time and its expiry into Redis. The
 * token and the configured account go into the request headers. The caller's body is wrapped in an
 * envelope, and the reply is mapped into a success/code/result/message object.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.integration.service.CallInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CallInterfaceServiceImpl implements CallInterfaceService {
    private Logger logger = LoggerFactory.getLogger(CallInterfaceServiceImpl.class);

    /**
     * Address that callInterfacePost posts to; the token endpoint is configured separately in
     * tokenUrl.
     */
    @Value("${interface.url}")
    private String url;
    @Value("${interface.tokenUrl}")
    private String tokenUrl;
    @Value("${interface.elsAccount}")
    private String elsAccount;
    @Value("${interface.appId}")
    private String appId;
    @Value("${interface.appSerect}")
    private String appSerect;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Redis keys written on each successful token fetch; a "200" statusCode in the token response
     * and an "S" status in the interface reply mark success.
     */
    private static final String INTERFACE_TOKEN = "INTERFACE_TOKEN";
    private static final String INTERFACE_START_TIME = "INTERFACE_START_TIME";
    private static final String EFFECT_TIME = "EFFECT_TIME";
    private static final String TOKEN_SUCCESS = "200";
    private static final String SUCCES = "S";


    @Override
    public String getToken(String account, String link, String id, String serect) {
        return refuashToken(account, link, id, serect);
    }

    public String refuashToken(String account, String link, String id, String serect) {
        String url = null;
        if (link.endsWith("/")) {
            url = link + account + "/" + id + "/" + serect;
        } else {
            url = link + "/" + account + "/" + id + "/" + serect;
        }

        try {
            String reponse = HttpRequest.get(url).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            if (TOKEN_SUCCESS.equals(jsonObject.getString("statusCode"))) {
                redisUtil.set(INTERFACE_TOKEN, jsonObject.getString("accessToken"));
                redisUtil.set(INTERFACE_START_TIME, jsonObject.get("startTime"));
                redisUtil.set(EFFECT_TIME, jsonObject.getString("expires"));
                return jsonObject.getString("accessToken");
            }
            logger.error("token获取失败：" + jsonObject.getString("message"));
        } catch (Exception e) {
            logger.error("token获取接口调用失败：", e);
        }
        return null;
    }

    @Override
    public JSONObject callInterfacePost(String interfaceCode, JSONObject realbody) {
        JSONObject object = new JSONObject();
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", elsAccount);
        headers.put("accessToken", getToken(elsAccount, tokenUrl, appId, appSerect));
        // Envelope sent as the body: the account, the interface code, type "json" and the caller's
        // body under data.
        JSONObject request = new JSONObject();
        request.put("account", elsAccount);
        request.put("code", interfaceCode);
        request.put("type", "json");
        request.put("data", realbody);
        try {
            String reponse = HttpRequest.post(url)
                    .addHeaders(headers)
                    .body(request.toString())
                    .execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            // On status "S", result and message both carry the reply's data field as a string,
            // falling back to its array field when data is absent.
            if (SUCCES.equals(jsonObject.getString("status"))) {
                object.put("success", true);
                object.put("code", CommonConstant.SC_OK_200);
                //获取数据
                if(jsonObject.getString("data") != null) {
                    object.put("result", jsonObject.getString("data"));
                    object.put("message", jsonObject.getString("data"));
                }else{
                    object.put("result", jsonObject.getString("array"));
                    object.put("message", jsonObject.getString("array"));
                }
            } else {
                object.put("success", false);
                object.put("code", CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
                object.put("message", jsonObject.getString("message"));
            }
        } catch (Exception e) {
            // Network or parse failures are reported in the same shape as a non-"S" reply, so
            // callers always get a non-null object with code 500.
            logger.error("接口调用失败", e);
            object.put("success", false);
            object.put("code", CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
            object.put("message", e.getMessage());
        }

        return object;
    }

}
