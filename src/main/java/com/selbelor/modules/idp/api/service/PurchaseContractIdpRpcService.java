/*
 * Declares one remote call that takes a fastjson JSONObject and returns a String.
 */
package com.selbelor.modules.idp.api.service;

import com.alibaba.fastjson.JSONObject;

public interface PurchaseContractIdpRpcService {

    String insertIdp(JSONObject jsonObject);
}
