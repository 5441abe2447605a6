/*
 * Asks the ERP to re-enable one purchase information record and, on confirmation, records the
 * thawed state locally. before sends the record's interfaceMsg as the only element of Numbers,
 * together with fixed fields and an empty PkEntryIds array. It places that object under "body" on
 * the passed json and returns the same object. after requires code 200 and
 * ResponseStatus.IsSuccess of "true" before it sets fbk2 to THAW and saves with updateById. Any
 * other reply throws ELSBootException.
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

@Service("enablePurchaseInformationRecordsToErpServiceImpl")
public class EnablePurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        // Keeps the interface's default check.
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        // extendParams must be the record entity; another type throws ClassCastException.
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        JSONArray Numbers = new JSONArray();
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
        // A reply without code reads as 0 and is reported as a platform error.
        if (200 == json.getIntValue("code")){
            // A reply lacking result, Result or ResponseStatus fails here with
            // NullPointerException rather than ELSBootException.
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            if ("true".equals(isSuccess)) {
                PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
                records.setFbk2(PriceStatusErpEnum.THAW.getValue());
                purchaseInformationRecordsService.updateById(records);
            } else {
                // Only the first error object is included in the message.
                JSONObject object = src.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶系统价格主数据取消禁用接口失败，失败原因为：["+object.toString() + "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
