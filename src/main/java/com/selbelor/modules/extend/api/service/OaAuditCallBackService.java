package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Handlers named in OaCallbackHandlerClassEnum implement this contract; finish and refuse receive
 * the same ids and raw callback payload.
 */
public interface OaAuditCallBackService {

    /**
     * 审批完成回调
     * @param ids 关联ids
     * @param callbackData 回调数据
     */
    void finish(List<String> ids, JSONObject callbackData);

    /**
     * 审批拒绝回调
     * @param ids 关联ids
     * @param callbackData 回调数据
     */
    void refuse(List<String> ids, JSONObject callbackData);
}
