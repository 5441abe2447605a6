/*
 * Hooks registered as pullNewPointBidOpening log the request and response JSON; the request is
 * returned as is and the response is narrowed to its "result" object.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullNewPointBidOpening")
public class PullNewPointBidOpeningServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullNewPointBidOpeningServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        log.info("pullNewPointBidOpeningServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("pullNewPointBidOpeningServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        // Logs the full response first, then returns its "result" child, which is null when the
        // key is absent.
        return jsonObject.getJSONObject("result");
    }
}
