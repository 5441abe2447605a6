/*
 * Sends one supplier record's ids to an external system and turns a failed reply into an
 * exception. before builds a body with an empty Numbers list, creating-org id "0", Ids from the
 * record's interface message and an empty InterationFlags, then stores it under "body" in the
 * caller's object. after walks result.Result.ResponseStatus of the reply envelope and throws when
 * the platform code is not 200 or IsSuccess reads "false".
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import org.springframework.stereotype.Service;

@Service("invokeKingdeeSupplierAuditServiceImpl")
public class InvokeKingdeeSupplierAuditServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    public JSONObject before(JSONObject jsonObject, Object data) {
        // Throws ClassCastException if data is of any other type.
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        JSONObject body = new JSONObject();
        // 编码
        JSONArray NumbersArray = new JSONArray();
        body.put("Numbers", NumbersArray);
        // 创建组织ID
        body.put("CreateOrgId", "0");
        // 单据内码
        body.put("Ids", supplierMasterDataVO.getInterfaceMsg());
        body.put("InterationFlags", "");
        jsonObject.put("body", body);
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject result, Object data) {
        if (200 == jsonObject.getIntValue("code")) {
            // If any level of this chain is missing, a NullPointerException is thrown before the
            // status check.
            JSONObject ResponseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = ResponseStatus.getString("IsSuccess");
            if ("false".equals(isSuccess)) {
                JSONObject errors = ResponseStatus.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM推送供应商数据至金蝶系统失败，失败原因为：[" + errors.toString() + "]");
            }
            return jsonObject;
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
