/*
 * Declares a head page list filtered by a condition array, and a detail lookup that takes an ID
 * together with an idType.
 */
package com.selbelor.modules.finance.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 绩效核对 AI RPC 服务接口
 */
public interface PerformanceReconciliationAiRpcService {

    String queryHeadPageList(JSONArray otherConditions,
                             Integer pageNo,
                             Integer pageSize);

    String queryDetail(String id, String idType);
}
