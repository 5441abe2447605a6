/*
 * Declares order and Jit page lists sharing the same condition-array and paging arguments, plus an
 * order detail lookup by ID with a qrySubData value.
 */
package com.selbelor.modules.order.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 供应商送货 AI RPC 服务接口
 */
public interface DeliveryNoticeAiRpcService {

    String queryOrderPageList(JSONArray otherConditions,
                              Integer pageNo,
                              Integer pageSize);

    String queryJitPageList(JSONArray otherConditions,
                            Integer pageNo,
                            Integer pageSize);

    String queryOrderDetail(String id, String qrySubData);
}
