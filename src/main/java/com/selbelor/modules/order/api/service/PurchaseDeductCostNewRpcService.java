/*
 * Declares one void handler that takes fastjson JSONObject data plus a corporation code string.
 */
package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;

public interface PurchaseDeductCostNewRpcService {

    void handleDeductCost(JSONObject data, String corporationCode);
}
