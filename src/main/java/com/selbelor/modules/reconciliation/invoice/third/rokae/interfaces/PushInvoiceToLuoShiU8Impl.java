/*
 * Hooks around an external interface call for a purchase invoice. before puts a body into the
 * request object, and after checks both the outer response code and the nested result status,
 * throwing when either is not 200.
 */
package com.selbelor.modules.reconciliation.invoice.third.rokae.interfaces;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PushInvoiceToLuoShiU8Impl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushInvoiceToLuoShiU8Impl.class);

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        StringBuilder sql = new StringBuilder();
        PurchaseInvoice headVO = (PurchaseInvoice) custom;

        obj.put("body", sql.toString());

        return obj;
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        // Assert.isTrue throws IllegalArgumentException with the response's message when the outer
        // code is not 200, so a failed call surfaces as an exception rather than a return value.
        Assert.isTrue(interfaceResult.getIntValue("code") == 200, interfaceResult.getString("message"));
        JSONObject result = interfaceResult.getJSONObject("result");
        // The nested result carries its own status, and both levels must report 200 before the
        // original response is returned unchanged.
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"));

        return interfaceResult;
    }
}
