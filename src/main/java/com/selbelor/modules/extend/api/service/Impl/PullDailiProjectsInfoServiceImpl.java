/*
 * Hooks registered as pullDailiProjectsInfoServiceImpl that log the request and response JSON at
 * info level; the request passes through untouched while the response is cut down to its "result"
 * object.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullDailiProjectsInfoServiceImpl")
public class PullDailiProjectsInfoServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullDailiProjectsInfoServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        log.info("PullDailiProjectsInfoServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("PullDailiProjectsInfoServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        // Yields null when the response lacks a "result" key; the other two parameters are not
        // read.
        return jsonObject.getJSONObject("result");
    }
}
