/*
 * Bean pullFanWeiPurchaseResult that traces its before and after hooks at info level and returns
 * each received JSON object without modification.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullFanWeiPurchaseResult")
public class PullFanWeiPurchaseResultServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log=LoggerFactory.getLogger(PullFanWeiPurchaseResultServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        log.info("pullFanWeiPurchaseResultServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("pullFanWeiPurchaseResultServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        // No unwrapping happens here: the entire response object is returned, and the second and
        // third parameters are ignored.
        return jsonObject;
    }
}
