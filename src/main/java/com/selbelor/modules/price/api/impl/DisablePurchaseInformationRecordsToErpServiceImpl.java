/*
 * Asks the ERP to disable one purchase information record and, once the ERP confirms, records the
 * frozen state locally. before wraps the record's ERP number from interfaceMsg in a one-element
 * Numbers array. It adds fixed fields, including an empty PkEntryIds array, and sets the result as
 * "body" on the passed json. after accepts only code 200 with ResponseStatus.IsSuccess equal to
 * "true"; it then sets fbk2 to FROZEN and saves via updateById. Every other reply raises
 * ELSBootException.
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

@Service("disablePurchaseInformationRecordsToErpServiceImpl")
public class DisablePurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        // Uses the interface's default check unchanged.
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        // The cast assumes the caller passes the record entity as extendParams.
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        JSONArray Numbers = new JSONArray();
        // If interfaceMsg is null, the array carries a single null entry.
        Numbers.add(records.getInterfaceMsg());
        src.put("Numbers", Numbers);
        src.put("CreateOrgId","0");
        src.put("Ids","");
        src.put("PkEntryIds",new JSONArray());
        src.put("NetworkCtrl","");
        src.put("IgnoreInterationFlag","");
        json.put("body", src);
        return json;
    }

    public JSONObject after(JSONObject json, JSONObject body, Object extendParams) {
        // A missing code reads as 0 and lands in the platform-error branch.
        if (200 == json.getIntValue("code")){
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            if ("true".equals(isSuccess)) {
                PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
                records.setFbk2(PriceStatusErpEnum.FROZEN.getValue());
                purchaseInformationRecordsService.updateById(records);
            } else {
                // The whole first error object is written into the exception text.
                JSONObject object = src.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶系统价格主数据禁用接口失败，失败原因为：["+object.toString() + "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
