/*
 * Declares one void handler that takes JSONObject data and a corporation code string.
 */
package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;

public interface PurchasePaymentApplyNewRpcService {


    void handlePaymentApply(JSONObject data, String corporationCode);

}
