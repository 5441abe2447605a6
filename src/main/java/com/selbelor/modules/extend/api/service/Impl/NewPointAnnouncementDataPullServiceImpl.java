/*
 * Bean registered under the name newPointAnnouncementDataPullServiceImpl whose hooks hand back the
 * object they receive unchanged, without logging.
 */
package com.selbelor.modules.extend.api.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

import org.springframework.stereotype.Service;

/**
 * 招标公告拉取 invokeCode:newPointAnnouncementDataPullServiceImpl
 */
@Service("newPointAnnouncementDataPullServiceImpl")
public class NewPointAnnouncementDataPullServiceImpl implements InterfaceCustomExtendRpcService {
    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // Returns the first argument itself, not its "result" child, and ignores the other two.
        return jsonObject;
    }
}
