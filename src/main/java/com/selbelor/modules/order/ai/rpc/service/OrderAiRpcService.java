/*
 * Declares an order detail lookup by ID with a qrySubData value, head and item page lists over a
 * condition array, and a buy price lookup for material codes.
 */
package com.selbelor.modules.order.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * 采购订单 AI RPC 服务接口。
 */
public interface OrderAiRpcService {

    String queryDetail(String id, String qrySubData);

    String queryPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String queryItemPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String queryMaterialBuyPrice(List<String> materialCodes);
}
