/*
 * Provides two optional hooks, one taking request parameters and one taking those parameters plus
 * a result. Both do nothing by default, so implementers override only what they need.
 */
package com.selbelor.modules.base.open.api.service;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.base.open.api.dto.OpenApiResult;

/**
 * 增强RPC接口，支持执行前后调用
 */
public interface OpenApiEnhanceRpcService {

    default void executeBefore(JSONObject jsonObject) {
    }

    default void executeAfter(JSONObject jsonObject, OpenApiResult openApiResult) {
    }
}
