/*
 * Handles one supplier call to an external system and, once it succeeds, starts a follow-up call.
 * before places a body into the caller's object: an empty Numbers list, creating-org id "0", Ids
 * from the supplier's interface message and an empty InterationFlags. after requires code 200 and
 * no "false" IsSuccess. It then hands the same supplier record to InterfaceUtil under the
 * PUSH_SUPPLIER_MASTER_DATA_TO_KINGDEE key for the purchase account. Exceptions from the follow-up
 * call are not caught here, so they reach the caller.
 */
package com.selbelor.modules.supplier.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invokeKingdeeSupplierUnAuditServiceImpl")
public class InvokeKingdeeSupplierUnAuditServiceImpl implements InterfaceCustomExtendRpcService {
    /**
     * Interface key passed with every follow-up call made from after.
     */
    private static final String PUSH_SUPPLIER_MASTER_DATA_TO_KINGDEE = "pushSupplierMasterDataToKingdee";
    /**
     * 公共方法工具类
     */
    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    public JSONObject before(JSONObject jsonObject, Object data) {
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        JSONObject body = new JSONObject();
        JSONArray NumbersArray = new JSONArray();
        body.put("Numbers", NumbersArray);
        body.put("CreateOrgId", "0");
        body.put("Ids", supplierMasterDataVO.getInterfaceMsg());
        body.put("InterationFlags", "");
        jsonObject.put("body", body);
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject result, Object data) {
        if (200 == jsonObject.getIntValue("code")) {
            JSONObject ResponseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String is_success = ResponseStatus.getString("IsSuccess");
            if ("false".equals(is_success)) {
                JSONObject errors = ResponseStatus.getJSONArray("Errors").getJSONObject(0);
                throw new ELSBootException("SRM推送供应商数据至金蝶系统失败，失败原因为：[" + errors.toString() + "]");
            }
            // Reached only after the reply passes both checks, so a rejected reply never triggers
            // the follow-up call; the account comes from SysUtil rather than from the request.
            String purchaseAccount = SysUtil.getPurchaseAccount();
            SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
            // The result of this call is not used; after returns the original envelope.
            interfaceUtil.callInterface(purchaseAccount, PUSH_SUPPLIER_MASTER_DATA_TO_KINGDEE, supplierMasterDataVO);
            return jsonObject;
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
