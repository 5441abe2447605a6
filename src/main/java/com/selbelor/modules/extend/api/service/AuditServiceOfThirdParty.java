package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Contract for sending business records to an external approval flow; each method keys the record
 * by its business id.
 */
public interface AuditServiceOfThirdParty {

    /**
     * 提交审批
     * @param businessId
     * @param businessModule
     */
    void sendToAudit(String businessId, String businessModule);

    /**
     * 提交审批
     * @param elsAccount
     * @param businessId
     * @param businessType
     */
    Map<String, String> sendToBpma(String businessId, String businessType, String elsAccount, String userId, JSONObject paramsMap);


    /**
     *  关闭审批流实例
     *  @param businessId
     * */
    void closeToBpma(String businessId);

    /**
     * Takes only a business id, unlike sendToBpma, so no account, user or parameter map reaches
     * this call.
     */
    void sendOaForLingxing(String businessId);
}
