/*
 * Fetches a token from the MDM system through an open-API gateway. getToken builds a request
 * envelope from injected configuration, which holds the credentials, the interface code and the
 * gateway key and secret. It hands the envelope to callInterface, which posts it, and then reads
 * the token from the response's "result" object.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.modules.system.service.MdmTokenService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MdmTokenServiceImpl implements MdmTokenService {
    private static final Logger log = LoggerFactory.getLogger(MdmTokenServiceImpl.class);
    @Value("${interface.config.url}")
    private String baseUrl;

    @Value("${interface.config.appKey}")
    private String appKey;
    @Value("${interface.config.appSecret}")
    private String appSecret;
    @Value("${interface.code.srmGetMDMToken}")
    private String srmGetMDMToken;


    @Value("${interface.config.mdm.userName}")
    private String mdmUserName;
    @Value("${interface.config.mdm.pwd}")
    private String mdmUserPwd;

    private JSONObject callInterface(JSONObject param) {
        // The path is appended directly, so a baseUrl that already ends with a slash produces a
        // double slash.
        StringBuilder url = new StringBuilder(baseUrl).append("/els/openApi/invoke");
        // The gateway is authenticated by the key and secret headers, while the MDM credentials
        // travel inside the JSON body.
        String result = HttpRequest.post(url.toString())
                .header("key", appKey).header("secret", appSecret)
                .body(param.toJSONString()).execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        return resultObj;
    }


    @Override
    public String getToken() {
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("username", mdmUserName);
        body.put("password",mdmUserPwd );
        bodyMap.put("body",body);
        // The bus_account value is sent as a fixed number and is not taken from configuration.
        bodyMap.put("bus_account",2745614);
        bodyMap.put("interface_code",srmGetMDMToken);
        // The map is round-tripped through a string with WriteMapNullValue so that unset values,
        // such as a missing username, are sent as explicit JSON nulls instead of being dropped.
        JSONObject dataJson = JSONObject.parseObject(JSONObject.toJSONString(bodyMap, SerializerFeature.WriteMapNullValue));
        // credentials and token are not written to the log
        log.info("获取用户信息==========interface_code:" + srmGetMDMToken);
        JSONObject result = this.callInterface(dataJson);
        log.info("MDM返回用户信息==========interface_code:" + srmGetMDMToken);
        // The response must contain a "result" object with a "token" field. If "result" is absent,
        // the toString call throws a NullPointerException.
        JSONObject data = JSONObject.parseObject(result.get("result").toString());
        return data.getString("token").toString();
    }
}
