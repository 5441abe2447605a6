/*
 * Pass-through hooks named pullFanWeiProjectInfo that write request and response JSON to the info
 * log and return them as given.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullFanWeiProjectInfo")
public class PullFanWeiProjectServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log=LoggerFactory.getLogger(PullFanWeiProjectServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        log.info("PullFanWeiProjectServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("PullFanWeiProjectServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        // Hands back the complete first argument, leaving the other two unused; a null value fails
        // earlier, in toJSONString, with NullPointerException.
        return jsonObject;
    }
}
