/*
 * Sends the ERP an unaudit request for one purchase information record identified by its
 * interfaceMsg number, and leaves the local record as it is. before places a Numbers array holding
 * that single value, plus fixed empty flags, under "body" on the passed json, which it modifies
 * and returns. after raises ELSBootException for a non-200 code or an IsSuccess of "false". In
 * every other case it returns the reply.
 */
package com.selbelor.modules.price.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import org.springframework.stereotype.Service;

@Service("unAuditPurchaseInformationRecordsToErpServiceImpl")
public class UnAuditPurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        // Adds no precondition; the interface default decides.
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        JSONArray Numbers = new JSONArray();
        Numbers.add(records.getInterfaceMsg());
        src.put("Numbers", Numbers);
        src.put("CreateOrgId","0");
        src.put("Ids","");
        src.put("InterationFlags","");
        src.put("IgnoreInterationFlag","");
        src.put("NetworkCtrl","");
        src.put("IsVerifyProcInst","");
        json.put("body", src);
        return json;
    }

    public JSONObject after(JSONObject json, JSONObject body, Object extendParams) {
        if (200 == json.getIntValue("code")){
            // A reply without result, Result or ResponseStatus fails here with
            // NullPointerException rather than ELSBootException.
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            // A missing IsSuccess does not match "false", so that reply is returned as if it had
            // succeeded.
            if ("false".equals(isSuccess)) {
                // The whole first error object is put into the message text.
                JSONObject object = src.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶价格主数据反审核接口失败，失败原因为：["+object.toString() + "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
