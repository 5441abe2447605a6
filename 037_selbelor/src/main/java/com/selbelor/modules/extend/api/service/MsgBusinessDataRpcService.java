package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Looks up stored message business data as JSON by its primary key.
 */
public interface MsgBusinessDataRpcService {
    /**
     * 通过主健获取详情
     * @param msgBusinessDataId
     * @return
     */
    JSONObject getBusinessDataById(String msgBusinessDataId);
}
