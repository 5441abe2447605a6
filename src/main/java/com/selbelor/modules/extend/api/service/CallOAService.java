/*
 * Declares OA calls: a generic payload sent to a path, a token fetch, and a raw JSON call.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

public interface CallOAService <T> {
    /**
     * oa接口通用方法
     * @param obj
     * @param oaPath
     */
    JSONObject callOA(T obj,String oaPath);
    String callOAToken();
    JSONObject callOAServer(JSONObject msg);

}
