/*
 * Hook bean that builds a login body from three configured OA values and attaches it to the
 * request, then unwraps the "result" object from the response. Each value falls back to the text
 * after the colon in its @Value expression when the property is absent.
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
public class GetOAServiceTokeServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetOAServiceTokeServiceImpl.class);

    @Resource
    private RedisUtil redisutl;
    //    OA token 缓存键
    String OA_TOKEN_NEWTOKEN_KEY = "oa_token_new";
    @Value("${oa.userName:example_user}")
    private String oaUserName;

    @Value("${oa.password:YOUR_PASSWORD}")
    private String oaPassword;

    @Value("${oa.loginName:example_login}")
    private String oaLoginName;


    @Override
    public boolean invokeCheck(JSONObject jsonObject, Object o) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(jsonObject, o);
    }

    @Override
    public JSONObject before(JSONObject param, Object o) {
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("userName", oaUserName);
        bodyParam.put("password", oaPassword);
        bodyParam.put("loginName", oaLoginName);
        // Mutates the passed object in place: an existing "body" key is overwritten with the new
        // three-field object, and the same reference is returned.
        param.put("body", bodyParam);
        return param;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject obj1, Object o) {
        return obj.getJSONObject("result");
    }
}
