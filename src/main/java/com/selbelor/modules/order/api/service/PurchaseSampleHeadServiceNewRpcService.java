/*
 * Declares one void handler that takes JSONObject data and a corporation code string.
 */
package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;

public interface PurchaseSampleHeadServiceNewRpcService {
    void handlePurchaseSampleHead(JSONObject data, String corporationCode);

}
