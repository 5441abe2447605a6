/*
 * Bean named pullFanWeiAnnouncement whose before and after hooks each log the received JSON at
 * info level and return that same object, so neither request nor response is altered.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullFanWeiAnnouncement")
public class PullFanWeiAnnouncementServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullFanWeiAnnouncementServiceImpl.class);

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        log.info("pullFanWeiAnnouncementServiceImpl before jsonObject:{}",jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        log.info("pullFanWeiAnnouncementServiceImpl after jsonObject:{}",jsonObject.toJSONString());
        // Unlike hooks that unwrap "result", this returns the whole first argument; the second and
        // third are ignored.
        return jsonObject;
    }
}
