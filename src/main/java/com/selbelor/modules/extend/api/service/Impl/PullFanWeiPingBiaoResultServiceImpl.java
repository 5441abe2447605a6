/*
 * Registered as pullFanWeiPingBiaoResult, this bean logs the JSON passed to its before and after
 * hooks and returns each object unchanged, so it only adds tracing.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullFanWeiPingBiaoResult")
public class PullFanWeiPingBiaoResultServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log=LoggerFactory.getLogger(PullFanWeiPingBiaoResultServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // The whole object is serialized on every call, so large payloads appear in full in the
        // info log.
        log.info("PullFanWeiPingBiaoResultServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("PullFanWeiPingBiaoResultServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }
}
