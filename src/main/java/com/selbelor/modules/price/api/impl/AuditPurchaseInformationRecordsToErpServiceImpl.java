/*
 * Sends the ERP an audit request for one purchase information record and, on success, marks the
 * record effective locally. before builds a body that names the record by the ERP number kept in
 * interfaceMsg, adds fixed placeholder fields, and puts it under "body" on the passed json. after
 * reads code and result.Result.ResponseStatus from the reply. Only when IsSuccess is "true" does
 * it set fbk2 to EFFECTIVE and save through updateById; otherwise it throws ELSBootException.
 */
package com.selbelor.modules.price.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusErpEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("auditPurchaseInformationRecordsToErpServiceImpl")
public class AuditPurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        // Adds no check of its own and defers to the interface's default.
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        // extendParams must be a PurchaseInformationRecords; any other object fails with
        // ClassCastException.
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        JSONArray Numbers = new JSONArray();
        Numbers.add(records.getInterfaceMsg());
        src.put("Numbers", Numbers);
        src.put("CreateOrgId","0");
        src.put("Ids","");
        src.put("InterationFlags","");
        src.put("NetworkCtrl","");
        src.put("IsVerifyProcInst","");
        src.put("IgnoreInterationFlag","");
        // The passed json is changed in place and returned, so the caller's object carries the
        // body.
        json.put("body", src);
        return json;
    }

    public JSONObject after(JSONObject json, JSONObject body, Object extendParams) {
        // getIntValue yields 0 when code is missing, so that case also takes the platform-error
        // branch.
        if (200 == json.getIntValue("code")){
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            if ("true".equals(isSuccess)) {
                PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
                records.setFbk2(PriceStatusErpEnum.EFFECTIVE.getValue());
                purchaseInformationRecordsService.updateById(records);
            } else {
                // Only the first entry of Errors goes into the message.
                JSONObject object = src.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶价格主数据审核接口失败，失败原因为：["+object.toString() + "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
