/*
 * Declares one void callback that takes JSONObject data and a corporation code string.
 */
package com.selbelor.modules.order.api.service;

import com.alibaba.fastjson.JSONObject;

public interface PurchaseSampleDetectionNewRpcService {

    void completeCallBackOA(JSONObject data, String corpcrationCode);
}
