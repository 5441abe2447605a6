package com.selbelor.modules.extend.api.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import javax.annotation.Resource;

/**
 * Calls of the project management system (PM) through the interface platform: the method name is
 * the interface code, the JSON text the body.
 */
@Component
public class PMUtils {

    /**
     * Falls back to 100000 when els.config.purchaseAccount is not set; the same account is sent as
     * bus_account and used as the calling account.
     */
    @Value("${els.config.purchaseAccount:100000}")
    private String purchaseAccount;

    @Resource
    private InterfaceUtil interfaceUtil;

    public JSONObject callInterface(String json, String method) {
        JSONObject param = new JSONObject();
        param.put("bus_account", purchaseAccount);
        param.put("srm_interface_code", method);
        // Parsed first, so PM receives a JSON structure, not a quoted string. json must be valid
        // JSON.
        param.put("body", JSON.parse(json));
        return interfaceUtil.callInterface(purchaseAccount, null, param, null);
    }
}
