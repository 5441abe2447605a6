/*
 * Calls a remote open API: a token is fetched with the configured key and secret, then each call
 * posts an interface code plus body to the invoke endpoint with that token in a header. The token
 * is cached in Redis, which is the only state shared between calls, so callPanshi must go through
 * getAuthObj first.
 */
package com.selbelor.modules.workorder.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 磐石工具类
 * </p>
 */
@Component
public class PanshiUtil {

    private static final Logger log = LoggerFactory.getLogger(PanshiUtil.class);

    /**
     * Nothing is appended to this key, so one cached token is shared by every caller using the
     * same Redis.
     */
    private static final String REDIS_KEY = "sys:thirdAuth:panshiToken:";

    private static final String GET_TOKEN_URL = "/els/openApi/getToken";
    private static final String INVOKE_URL = "/els/openApi/invoke";


    @Value("${els.config.panshi.key}")
    private String key;
    @Value("${els.config.panshi.secret}")
    private String secret;
    @Value("${els.config.panshi.url}")
    private String url;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Returns the cached object when present; otherwise requests a new token and caches it for 200
     * less than the reported lifetime, e.g. expiresIn 7200 gives 7000, so the entry lapses before
     * the token does.
     */
    private JSONObject getAuthObj() {
        JSONObject authObj = (JSONObject)redisUtil.get(REDIS_KEY);

        if (authObj != null) {
            return authObj;
        }
        try {
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(GET_TOKEN_URL).append("?key=").append(key).append("&secret=").append(secret);
            String result = HttpUtil.get(urlBuilder.toString());
            JSONObject resultObj = JSONObject.parseObject(result);
            int code = resultObj.getIntValue("code");
            // Any reply code other than 200 is treated as failure, even if a token was returned.
            if (code != 200) {
                throw new ELSBootException(I18nUtil.translate("", "获取磐石token失败！"));
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            // Stored with the token, but callPanshi reads only the token.
            authObj.put("appUrl", url);
            redisUtil.set(REDIS_KEY, authObj, expiresIn - 200);
            return authObj;
        } catch (Exception e) {
            log.error("PanshiUtil_getToken_failed:", e);
            throw e;
        }
    }

    @SuppressWarnings("all")
    public JSONObject callPanshi(String interfaceCode, JSONObject body) {
        JSONObject param = new JSONObject();
        param.put("interface_code", interfaceCode);
        param.put("body", body);
        JSONObject authObj = getAuthObj();

        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.append(INVOKE_URL);

        HttpRequest httpRequest = HttpRequest.post(urlBuilder.toString());
        httpRequest.header("token", authObj.getString("token"));
        String result = httpRequest.body(param.toJSONString()).execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        return resultObj;
    }

}
