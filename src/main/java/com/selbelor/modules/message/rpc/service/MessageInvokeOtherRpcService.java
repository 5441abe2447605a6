/*
 * Declares one call that sends a code with a JSON object and returns JSON.
 */
package com.selbelor.modules.message.rpc.service;

import com.alibaba.fastjson.JSONObject;

public interface MessageInvokeOtherRpcService {
    JSONObject callPanshi(String code, JSONObject jsonObject);
}
