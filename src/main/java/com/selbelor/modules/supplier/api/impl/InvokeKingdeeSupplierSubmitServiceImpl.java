/*
 * Builds the body for one supplier request and validates the reply envelope. before stores an
 * empty Numbers list, creating-org id "0" and Ids from the supplier's interface message under
 * "body" in the caller's object, then returns that same object. after requires code 200 and an
 * IsSuccess other than "false" inside result.Result.ResponseStatus. Otherwise it throws
 * ELSBootException carrying the platform message or the first remote error.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import org.springframework.stereotype.Service;

@Service("invokeKingdeeSupplierSubmitServiceImpl")
public class InvokeKingdeeSupplierSubmitServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    public JSONObject before(JSONObject jsonObject, Object data) {
        // data must be a SupplierMasterDataVO; any other type fails this cast.
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        JSONObject body = new JSONObject();
        // 编码
        JSONArray NumbersArray = new JSONArray();
        body.put("Numbers", NumbersArray);
        // 创建组织ID
        body.put("CreateOrgId", "0");
        // 单据内码
        body.put("Ids", supplierMasterDataVO.getInterfaceMsg());
        jsonObject.put("body", body);
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject result, Object data) {
        if (200 == jsonObject.getIntValue("code")) {
            JSONObject ResponseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = ResponseStatus.getString("IsSuccess");
            if ("false".equals(isSuccess)) {
                JSONObject errors = ResponseStatus.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM推送供应商数据至金蝶系统失败，失败原因为：[" + errors.toString() + "]");
            }
            // Returns the envelope as received, not a new object.
            return jsonObject;
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
