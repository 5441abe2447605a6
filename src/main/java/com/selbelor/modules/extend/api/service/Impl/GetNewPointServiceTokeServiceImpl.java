/*
 * Hook bean that puts the configured app key and secret into the request before the call and
 * returns only the "result" object of the response. Key and secret come from the xindian
 * properties, and the literal after the colon is injected when a property is not set.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class GetNewPointServiceTokeServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetNewPointServiceTokeServiceImpl.class);

    @Resource
    private RedisUtil redisutl;
    //    token 缓存键
    String NEW_POINT_TOKEN_NEWTOKEN_KEY = "new_point_token_new";
    @Value("${xindian.appkey:YOUR_APP_KEY}")
    private String xindianAppKey;

    @Value("${xindian.appSecret:YOUR_APP_SECRET}")
    private String xindianAppSecret;

    @Override
    public boolean invokeCheck(JSONObject jsonObject, Object o) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(jsonObject, o);
    }

    @Override
    public JSONObject before(JSONObject param, Object o) {
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("appkey", xindianAppKey);
        bodyParam.put("appsecret", xindianAppSecret);
        // Writes into the caller's object, replacing any existing "body" entry, and returns that
        // same instance; a null param throws NullPointerException.
        param.put("body", bodyParam);
        return param;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject obj1, Object o) {
        return obj.getJSONObject("result");
    }
}
