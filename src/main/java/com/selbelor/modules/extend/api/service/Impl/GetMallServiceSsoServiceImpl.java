/*
 * Pass-through hook bean for the custom-extend interface: the request object goes out unchanged,
 * and only the "result" object inside the response is handed back.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GetMallServiceSsoServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetMallServiceSsoServiceImpl.class);

    @Override
    public boolean invokeCheck(JSONObject jsonObject, Object o) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(jsonObject, o);
    }

    @Override
    public JSONObject before(JSONObject obj, Object o) {
        return obj;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject obj1, Object o) {
        // Takes the "result" child of the first argument and ignores the other two; fastjson
        // returns null when that key is missing.
        return obj.getJSONObject("result");
    }
}
