/*
 * Has the same start and cancel shape as the enquiry contract, along with JSON and token
 * callbacks.
 */
package com.selbelor.modules.oa.api.service;

import com.alibaba.fastjson.JSONObject;

public interface OaPurchaseRequestRpcService {
    void start(String formId, String userId);

    void cancel(String formId);

    void callBack(JSONObject jsonObject);

    void signCallBack(String token);
}
