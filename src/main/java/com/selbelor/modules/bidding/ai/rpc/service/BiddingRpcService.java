/*
 * Declares paired detail and paged-list lookups for single and multi bids, plus a price comparison
 * by bid ID; both detail calls take an ID and a bid type.
 */
package com.selbelor.modules.bidding.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 寻源 AI RPC 服务接口。
 */
public interface BiddingRpcService {

    String querySingleDetail(String id, String bidType);

    String querySinglePageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String queryMultiDetail(String id, String bidType);

    String queryMultiPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String getPriceCompareResult(String bidId);
}
