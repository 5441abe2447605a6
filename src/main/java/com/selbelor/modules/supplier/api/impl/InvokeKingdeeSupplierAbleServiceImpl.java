/*
 * Shapes the request for one supplier operation and checks its reply. before writes a body with
 * creating-org id "0", an empty Numbers list and Ids from the supplier's interface message into
 * the given JSON. after accepts the reply only when code is 200 and ResponseStatus does not report
 * failure; otherwise it throws.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import org.springframework.stereotype.Service;

@Service("invokeKingdeeSupplierAbleServiceImpl")
public class InvokeKingdeeSupplierAbleServiceImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    /**
     * Changes the passed object in place and returns it; data must be a SupplierMasterDataVO or
     * the cast fails.
     */
    public JSONObject before(JSONObject jsonObject, Object data) {
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        JSONObject body = new JSONObject();
        // 创建组织ID
        body.put("CreateOrgId", "0");
        // 编码
        body.put("Numbers", new JSONArray());
        // 单据内码
        body.put("Ids", supplierMasterDataVO.getInterfaceMsg());
        jsonObject.put("body", body);
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject result, Object data) {
        // getIntValue gives 0 when code is missing, so a missing code lands in the else branch.
        if (200 == jsonObject.getIntValue("code")) {
            JSONObject ResponseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = ResponseStatus.getString("IsSuccess");
            // Only the exact text "false" counts as failure, so a missing IsSuccess passes, and
            // only the first error is reported.
            if ("false".equals(isSuccess)) {
                JSONObject errors = ResponseStatus.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM调用金蝶系统供应商反禁用接口失败，失败原因为：[" + errors.toString() + "]");
            }
            return jsonObject;
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
