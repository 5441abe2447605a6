/*
 * Declares a head page list filtered by a condition array and a detail lookup that takes an ID, an
 * idType and a tableType.
 */
package com.selbelor.modules.finance.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 财务发票 AI RPC 服务接口
 */
public interface InvoiceAiRpcService {

    String queryHeadPageList(JSONArray otherConditions,
                             Integer pageNo,
                             Integer pageSize);

    String queryDetail(String id, String idType, String tableType);
}
