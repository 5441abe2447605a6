/*
 * Logging pass-through hooks registered as newPointDataPullServiceImpl: both methods write the
 * JSON text to the info log and return the same object unchanged.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("newPointDataPullServiceImpl")
public class NewPointDataPullServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(NewPointDataPullServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // toJSONString runs before the logger checks its level, so a null argument throws
        // NullPointerException here even when info logging is off.
        log.info("newPointDataPullServiceImpl before:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("newPointDataPullServiceImpl after:{}",jsonObject.toJSONString());
        return jsonObject;
    }
}
