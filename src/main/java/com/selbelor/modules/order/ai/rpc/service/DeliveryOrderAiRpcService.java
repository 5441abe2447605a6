/*
 * Declares head and item page lists for both delivery and arrival records, all four taking the
 * same condition array and paging arguments, plus an order detail lookup by ID with a qrySubData
 * value.
 */
package com.selbelor.modules.order.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 物流-送货单(发运单) AI RPC 服务接口。
 */
public interface DeliveryOrderAiRpcService {

    String queryDeliveryItemPageList(JSONArray conditions, Integer pageNo, Integer pageSize);

    String queryDeliveryHeadPageList(JSONArray conditions, Integer pageNo, Integer pageSize);

    String queryArrivalItemPageList(JSONArray conditions, Integer pageNo, Integer pageSize);

    String queryArrivalHeadPageList(JSONArray conditions, Integer pageNo, Integer pageSize);

    String queryOrderDetail(String id, String qrySubData);
}
