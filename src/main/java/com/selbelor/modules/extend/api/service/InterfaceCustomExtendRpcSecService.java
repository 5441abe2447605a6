/*
 * Adds an after hook to the base custom-interface RPC service; it takes a JSON object plus an
 * extra argument and returns JSON.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

public interface InterfaceCustomExtendRpcSecService extends InterfaceCustomExtendRpcService {
    /**
     * 接口动态功能扩展，仅传参
     * @param jsonObject
     * @param object 待定
     * @return
     */
    JSONObject after(JSONObject jsonObject, Object object);

}
