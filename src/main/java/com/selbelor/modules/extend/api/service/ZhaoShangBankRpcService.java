/*
 * Sends a JSON request to the given URL and returns JSON; failures propagate as exceptions.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

public interface ZhaoShangBankRpcService {

    /**
     * 向招商银行发送请求
     */
    public JSONObject sendRequest(JSONObject jsonObject, String url)  throws Exception;
}
