/*
 * Declares a detail lookup by ID and source type, head and item page lists filtered by condition
 * arrays, and a price comparison by ID.
 */
package com.selbelor.modules.ebidding.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * eBidding AI RPC 服务接口。
 */
public interface EbiddingRpcService {

    String queryDetail(String id, String sourceType);

    String queryPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String queryPageItemList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String getPriceCompareResult(String id);
}
