/*
 * Calls an external interface platform whose base URL, key and secret come from PanshiProperties.
 * getAuthObj fetches a token from the token endpoint and caches it in Redis under one fixed key
 * shared by every caller. callPanshi posts an interface code and body to the invoke endpoint with
 * that token in a header. The fastjson2 overload delegates to the fastjson one, converting both
 * ways through JSON text.
 */
package com.selbelor.common.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.PanshiProperties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PanshiUtil {
	
	private static final Logger log = LoggerFactory.getLogger(PanshiUtil.class);
	
	private static final String REDIS_KEY = "sys:thirdAuth:panshiToken:";
	private static final String GET_TOKEN_URL = "/els/openApi/getToken";
	private static final String INVOKE_URL = "/els/openApi/invoke";
	
	@Autowired
    private PanshiProperties panshiProperties;
	
	@Resource
	private RedisUtil redisUtil;
	
	/**
	 * Returns the cached token object while its Redis entry lives. Otherwise it fetches a new
	 * token, and any failure is logged and rethrown.
	 */
	private JSONObject getAuthObj() {
	    
	    JSONObject authObj = (JSONObject)redisUtil.get(REDIS_KEY);
        if (authObj != null) {
            return authObj;
        } else {
            try {
                StringBuilder urlBuilder = new StringBuilder(panshiProperties.getUrl());
                urlBuilder.append(GET_TOKEN_URL).append("?key=").append(panshiProperties.getKey()).append("&secret=").append(panshiProperties.getSecret());
                String result = HttpUtil.get(urlBuilder.toString());
                JSONObject resultObj = JSONObject.parseObject(result);
                int code = resultObj.getIntValue("code");
                // Any code other than 200 aborts with a translated ELSBootException, and nothing
                // is cached.
                if (code != 200) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_SMyVUEWWWWWKm_4471fbd3",
							"获取接口平台token失败！"));
                }
                authObj = new JSONObject();
                String token = resultObj.getJSONObject("result").getString("token");
                long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
                authObj.put("token", token);
                authObj.put("appUrl", panshiProperties.getUrl());
                // The cache lifetime is the returned expiresIn minus 200, so the cached copy drops
                // out before the token's stated expiry.
                redisUtil.set(REDIS_KEY, authObj, expiresIn - 200L);
                
                return authObj;
            } catch (Exception e) {
                log.error("PanshiUtil_getToken_failed:", e);
                throw e;
            }
        }
    }
	
	public JSONObject callPanshi(String interfaceCode, JSONObject body) {
	    
	    JSONObject param = new JSONObject();
	    param.put("interface_code", interfaceCode);
	    param.put("body", body);
	    
	    JSONObject authObj = getAuthObj();
	    StringBuilder urlBuilder = new StringBuilder(panshiProperties.getUrl());
	    urlBuilder.append(INVOKE_URL);
	    // The response is parsed and returned without checking its code, so callers must inspect
	    // the result themselves.
	    String result = HttpRequest.post(urlBuilder.toString())
	            .header("token", authObj.getString("token"))
	            .body(param.toJSONString()).execute().body();
	    JSONObject resultObj = JSONObject.parseObject(result);
	    return resultObj;
	}

	/**
	 * 同 {@link #callPanshi(String, JSONObject)}，参数与返回为 fastjson2 的 JSONObject
	 */
	public com.alibaba.fastjson2.JSONObject callPanshi(String interfaceCode, com.alibaba.fastjson2.JSONObject body) {
	    // A null body is sent as an empty object, and a null result stays null.
	    JSONObject result = callPanshi(interfaceCode, JSONObject.parseObject(body == null ? "{}" : body.toJSONString()));
	    return result == null ? null : com.alibaba.fastjson2.JSONObject.parseObject(result.toJSONString());
	}
}
