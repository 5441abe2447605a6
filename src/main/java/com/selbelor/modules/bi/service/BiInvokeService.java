/*
 * Contract for BI operations: read arguments from a JSONObject and return any result object.
 */
package com.selbelor.modules.bi.service;

import com.alibaba.fastjson.JSONObject;

public interface BiInvokeService {

    Object invoke(JSONObject object);

}
