/*
 * Prepares and checks one supplier call to an external system. before puts a body of creating-org
 * id "0", an empty Numbers list and Ids from the supplier's interface message into the given
 * object and returns that object. after returns the reply envelope unchanged on success and raises
 * ELSBootException when its code is not 200 or its ResponseStatus reports failure.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import org.springframework.stereotype.Service;

@Service("invokeKingdeeSupplierDisableServiceImpl")
public class InvokeKingdeeSupplierDisableServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    public JSONObject before(JSONObject jsonObject, Object data) {
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        JSONObject body = new JSONObject();

        body.put("CreateOrgId", "0");
        body.put("Numbers", new JSONArray());
        body.put("Ids", supplierMasterDataVO.getInterfaceMsg());
        jsonObject.put("body", body);
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject result, Object data) {
        // Code 200 only means the platform call went through; the remote outcome is judged
        // separately below.
        if (200 == jsonObject.getIntValue("code")) {
            JSONObject ResponseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = ResponseStatus.getString("IsSuccess");
            if ("false".equals(isSuccess)) {
                // Only the first entry of Errors goes into the message; an empty Errors array
                // makes this line throw instead.
                JSONObject errors = ResponseStatus.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶系统供应商禁用接口失败，失败原因为：[" + errors.toString() + "]");
            }
            return jsonObject;
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
