/*
 * Logging pass-through registered as pullFanWeiCaiGouJieGuoGS: the request and the response are
 * each written to the info log as JSON text and returned without change.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullFanWeiCaiGouJieGuoGS")
public class PullFanWeiCaiGouJieGuoGSServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullFanWeiCaiGouJieGuoGSServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // Serializing the argument for the log dereferences it, so callers must pass a non-null
        // object to either hook.
        log.info("PullFanWeiCaiGouJieGuoGSServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("PullFanWeiCaiGouJieGuoGSServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }
}
