/*
 * Wraps calls to remote HTTP interfaces: each call first obtains an access token, then posts JSON
 * with that token in its headers and turns the parsed JSON reply into a Result. Every call method
 * goes through getToken, and so through refuashToken, which fetches a fresh token with a GET
 * request and writes the token data to Redis. The post is then sent with hutool. The call methods
 * differ only in three ways: which property group supplies the account, URL and credentials; how
 * the request body is wrapped; and which reply fields mark success and carry the payload. Network
 * and parsing exceptions are logged and returned as error Results instead of being thrown.
 */
package com.selbelor.modules.integration.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.integration.service.CallInterfaceService;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

/**
 * 调用接口
 */
@Service
@ConditionalOnProperty(prefix = "interface", name = "appId")
public class CallInterfaceServiceImpl implements CallInterfaceService {
    private Logger logger = LoggerFactory.getLogger(CallInterfaceServiceImpl.class);

    /**
     * Post endpoint shared by callInterfacePost, callInterfacePost1 and callInterfacePostResult.
     */
    @Value("${interface.url}")
    private String url;
    /**
     * Token endpoint shared by both general credential sets.
     */
    @Value("${interface.tokenUrl}")
    private String tokenUrl;
    @Value("${interface.elsAccount}")
    private String elsAccount;
    @Value("${interface.appId}")
    private String appId;
    @Value("${interface.appSerect}")
    private String appSerect;

    /**
     * Second credential set, read only by callInterfacePost1, which still uses url and tokenUrl
     * from the first group.
     */
    @Value("${interface.elsAccount1}")
    private String elsAccount1;
    @Value("${interface.appId1}")
    private String appId1;
    @Value("${interface.appSerect1}")
    private String appSerect1;

    // 天眼查公共接口配置
    @Value("${interface.tianyan.projectId}")
    private String tianYan_common_projectId;
    @Value("${interface.tianyan.projectKey}")
    private String tianYan_common_projectKey;
    @Value("${interface.tianyan.subAccount}")
    private String tianYan_common_subAccount;

    /**
     * The tianyan group has its own post and token endpoints, so these calls never touch url or
     * tokenUrl.
     */
    @Value("${interface.tianyan.common-url}")
    private String tianYan_common_url;
    @Value("${interface.tianyan.token-url}")
    private String tianYan_common_tokenUrl;
    @Value("${interface.tianyan.elsAccount}")
    private String tianYan_common_elsAccount;
    @Value("${interface.tianyan.appId}")
    private String tianYan_common_appId;
    @Value("${interface.tianyan.appSerect}")
    private String tianYan_common_appSerect;

    // e签宝公共接口
    @Value("${interface.esign.subAccount}")
    private String esign_common_subAccount;
    /**
     * The esign group likewise has its own post endpoint and token endpoint.
     */
    @Value("${interface.esign.common-url}")
    private String esign_common_url;
    @Value("${interface.esign.token-url}")
    private String esign_common_tokenUrl;
    @Value("${interface.esign.elsAccount}")
    private String esign_common_elsAccount;
    @Value("${interface.esign.appId}")
    private String esign_common_appId;
    @Value("${interface.esign.appSerect}")
    private String esign_common_appSerect;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * These Redis keys are fixed, so a token fetch for any credential set overwrites the same
     * three entries; no method in this class reads them back.
     */
    private static final String INTERFACE_TOKEN = "INTERFACE_TOKEN";
    private static final String INTERFACE_START_TIME = "INTERFACE_START_TIME";
    private static final String EFFECT_TIME = "EFFECT_TIME";
    //token调用成功状态码
    private static final String TOKEN_SUCCESS = "200";
    //接口调用成功状态码
    private static final String SUCCES = "S";

    /**
     * Checked against the code field inside the nested data object of an esign reply, and only
     * after the outer status equals SUCCES.
     */
    private static final String ESIGN_SUCCESS = "0";

    @Override
    public String getToken(String account, String link, String id, String serect) {
        // No cached token is reused: every call to getToken makes a new token request.
        String token = refuashToken(account, link, id, serect);
        return token;
    }

    public String refuashToken(String account, String link, String id, String serect) {
        String url = null;
        // The slash check avoids a doubled separator: a link of "t/" or "t" both become
        // "t/account/id/serect".
        if (link.endsWith("/")) {
            url = link + account + "/" + id + "/" + serect;
        } else {
            url = link + "/" + account + "/" + id + "/" + serect;
        }
        try {
            // The credentials travel as path segments of a GET request, and the reply is expected
            // to be JSON with statusCode, accessToken, startTime and expires.
            String reponse = HttpRequest.get(url).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            // On any other statusCode, or on an exception, the method logs and returns null, and
            // callers still place that null into their accessToken header.
            if (TOKEN_SUCCESS.equals(jsonObject.getString("statusCode"))) {
                redisUtil.set(INTERFACE_TOKEN, jsonObject.getString("accessToken"));
                // startTime is stored as the raw parsed value, while the other two are stored as
                // strings.
                redisUtil.set(INTERFACE_START_TIME, jsonObject.get("startTime"));
                redisUtil.set(EFFECT_TIME, jsonObject.getString("expires"));
                return jsonObject.getString("accessToken");
            } else {
                logger.error("token获取失败：" + jsonObject.getString("message"));
            }
        } catch (Exception e) {
            logger.error("token获取接口调用失败：", e);
        }
        return null;
    }

    @Override
    public Result<?> callInterfacePost(String interfaceCode, JSONObject realbody) {
        // The token is fetched before the request is built, so each call makes two HTTP requests
        // in sequence.
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", elsAccount);
        headers.put("accessToken", this.getToken(elsAccount, tokenUrl, appId, appSerect));
        JSONObject request = new JSONObject();
        /** 账号视情况修改 */
        request.put("account", elsAccount);
        // The envelope carries account, interface code, type "json" and the caller's body nested
        // as an object under data.
        request.put("code", interfaceCode);
        request.put("type", "json");
        request.put("data", realbody);
        try {
            String reponse = HttpRequest.post(url).addHeaders(headers)
                    .body(request.toString()).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            if (SUCCES.equals(jsonObject.getString("status"))) {
                // data wins when present; only a missing or null data key falls back to array,
                // which may itself be null and still yields ok.
                if (jsonObject.getString("data") != null) {
                    return Result.ok(jsonObject.getString("data"));
                } else {
                    return Result.ok(jsonObject.getString("array"));
                }
            } else {
                // A non-S status returns the remote message as the error text.
                return Result.error(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            logger.error("接口调用失败", e);
            // The exception message becomes the error text, so a network failure and a parse
            // failure look the same to callers.
            return Result.error(e.getMessage());
        }
    }

    /**
     * 天眼查公共接口
     */
    @Override
    public Result<?> callTianYanCommonPost(JSONObject object) {
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", tianYan_common_elsAccount);
        // Besides the token, the headers carry project id, project key and sub-account, and the
        // caller's object is posted as is, without an envelope.
        headers.put("accessToken", this.getToken(tianYan_common_elsAccount, tianYan_common_tokenUrl, tianYan_common_appId, tianYan_common_appSerect));
        headers.put("projectId", tianYan_common_projectId);
        headers.put("projectKey", tianYan_common_projectKey);
        headers.put("subAccount", tianYan_common_subAccount);
        try {
            String reponse = HttpRequest.post(tianYan_common_url).addHeaders(headers)
                    .body(object.toString()).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            // Success here means code "200", not status "S" as in the other calls.
            if ("200".equals(jsonObject.getString("code"))) {
                // isNotBlank, unlike the null check in callInterfacePost, sends empty or
                // whitespace-only data to the datas field as well.
                if (StringUtils.isNotBlank(jsonObject.getString("data"))) {
                    return Result.ok(jsonObject.getString("data"));
                } else {
                    return Result.ok(jsonObject.getString("datas"));
                }
            } else {
                return Result.error(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            logger.error("接口调用失败", e);
            return Result.error(e.getMessage());
        }

    }

    @Override
    public Result<?> callEsignCommonPost(String interfaceCode, JSONObject object) {
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", esign_common_elsAccount);
        headers.put("accessToken", this.getToken(esign_common_elsAccount, esign_common_tokenUrl, esign_common_appId, esign_common_appSerect));
        headers.put("subAccount", esign_common_subAccount);
        JSONObject request = new JSONObject();
        request.put("elsAccount", esign_common_elsAccount);
        request.put("businessType", interfaceCode);
        // The body is serialized to a string, so the remote side gets JSON text inside a string
        // field rather than a nested object.
        request.put("data", object.toString());
        try {
            String reponse = HttpRequest.post(esign_common_url).addHeaders(headers)
                    .body(request.toString()).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            if (SUCCES.equals(jsonObject.getString("status"))) {
                // The reply is checked at two levels: outer status S, then the nested code equal
                // to ESIGN_SUCCESS; a data value that is absent or not JSON ends in the exception
                // handler below.
                JSONObject returnData = JSONObject.parseObject(jsonObject.getString("data"));
                if (ESIGN_SUCCESS.equals(returnData.getString("code"))) {
                    return Result.ok(returnData.getString("data"));
                } else {
                    return Result.error(returnData.getString("message"));
                }
            } else {
                return Result.error(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            logger.error("接口调用失败", e);
            return Result.error(e.getMessage());
        }
    }

    @Override
    public Result<?> callInterfacePost1(String interfaceCode, JSONObject realbody) {
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", elsAccount1);
        // The second account and its credentials are combined with the shared tokenUrl.
        headers.put("accessToken", this.getToken(elsAccount1, tokenUrl, appId1, appSerect1));
        /** 账号视情况修改 */
        JSONObject request = new JSONObject();
        request.put("account", elsAccount1);
        request.put("code", interfaceCode);
        request.put("type", "json");
        request.put("data", realbody);
        try {
            String reponse = HttpRequest.post(url).addHeaders(headers)
                    .body(request.toString()).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            if (SUCCES.equals(jsonObject.getString("status"))) {
                if (jsonObject.getString("data") != null) {
                    return Result.ok(jsonObject.getString("data"));
                } else {
                    return Result.ok(jsonObject.getString("array"));
                }
            } else {
                return Result.error(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            logger.error("接口调用失败", e);
            // Unlike the other methods, a fixed message replaces the exception text.
            return Result.error("远程ERP服务器无响应，ERP接口调用失败。请联系ERP系统管理员！");
        }
    }

    @Override
    public Result<?> callInterfacePostResult(String interfaceCode, JSONObject realbody) {
        Map<String, String> headers = new HashMap<>();
        headers.put("elsAccount", elsAccount);
        headers.put("accessToken", this.getToken(elsAccount, tokenUrl, appId, appSerect));
        JSONObject request = new JSONObject();
        request.put("account", elsAccount);
        request.put("code", interfaceCode);
        request.put("type", "json");
        request.put("data", realbody);
        try {
            String reponse = HttpRequest.post(url).addHeaders(headers)
                    .body(request.toString()).execute().body();
            JSONObject jsonObject = JSONObject.parseObject(reponse);
            if (SUCCES.equals(jsonObject.getString("status"))) {
                // The whole parsed reply is returned, so the caller must pick data or array out of
                // it.
                return Result.ok(jsonObject);
            }
            return Result.error(jsonObject.getString("message"));
        } catch (Exception e) {
            logger.error("接口调用失败", e);
            return Result.error(e.getMessage());
        }
    }
}
