/*
 * Spring bean with the default name derived from its class; it leaves the request as it is and
 * narrows the response to its nested "result" object.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GetMallServiceTokenServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetMallServiceTokenServiceImpl.class);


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
        // The second and third arguments are unused; a response without a "result" key yields null
        // rather than an error.
        return obj.getJSONObject("result");
    }
}
