/*
 * Defines a single call that takes its request parameters as a JSON object and returns an
 * OpenApiResult.
 */
package com.selbelor.modules.base.open.api.service;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.base.open.api.dto.OpenApiResult;

/**
 *  RPC接口
 */
public interface OpenApiRpcService {

    OpenApiResult invoke(JSONObject paramsJSONObject);
}
