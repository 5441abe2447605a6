/*
 * Submits one purchase information record in the ERP by number, without changing anything locally.
 * before sends the number from interfaceMsg in a one-element Numbers array with fixed fields,
 * including SelectedPostId "0", as "body" on the passed json. after throws ELSBootException on a
 * non-200 code or when IsSuccess is exactly "false". Otherwise it returns the reply unchanged and
 * saves nothing.
 */
package com.selbelor.modules.price.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import org.springframework.stereotype.Service;

@Service("submitPurchaseInformationRecordsToErpServiceImpl")
public class SubmitPurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        // Relies on the interface's default check.
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        // extendParams is cast to the record entity; another type throws ClassCastException.
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        JSONArray Numbers = new JSONArray();
        Numbers.add(records.getInterfaceMsg());
        src.put("Numbers", Numbers);
        src.put("CreateOrgId","0");
        src.put("Ids","");
        src.put("SelectedPostId","0");
        src.put("NetworkCtrl","");
        src.put("IgnoreInterationFlag","");
        json.put("body", src);
        return json;
    }

    public JSONObject after(JSONObject json, JSONObject body, Object extendParams) {
        if (200 == json.getIntValue("code")){
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            // Only the exact string "false" counts as failure, so a reply with a missing IsSuccess
            // is treated as passing.
            if ("false".equals(isSuccess)) {
                JSONObject object = src.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶系统价格主数据提交接口失败，失败原因为：["+object.toString() + "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
