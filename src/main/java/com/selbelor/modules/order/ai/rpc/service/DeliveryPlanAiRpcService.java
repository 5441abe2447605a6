/*
 * Declares a single item-level page list filtered by a JSON condition array.
 */
package com.selbelor.modules.order.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 发货计划 AI RPC 服务接口
 */
public interface DeliveryPlanAiRpcService {

    String queryItemPageList(JSONArray otherConditions,
                             Integer pageNo,
                             Integer pageSize);
}
