/*
 * Declares a head page list filtered by a condition array and a detail lookup keyed by an ID plus
 * an idType value.
 */
package com.selbelor.modules.finance.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 补费用 AI RPC 服务接口
 */
public interface AddCostAiRpcService {

    String queryHeadPageList(JSONArray otherConditions,
                             Integer pageNo,
                             Integer pageSize);

    String queryDetail(String id, String idType);
}
