/*
 * Declares reads (detail by ID and request type, head and item page lists, price comparison) and
 * two creation paths that share a header form: one takes form data, the other a list of request
 * IDs.
 */
package com.selbelor.modules.enquiry.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 询价 AI RPC 服务接口。
 */
public interface EnquiryRpcService {

    String queryDetail(String id, String reqType);

    String queryPageList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String queryPageItemList(JSONArray otherConditions, Integer pageNo, Integer pageSize);

    String getPriceCompareResult(String id);

    String create(JSONObject headForm, JSONObject formData);

    String createByRequest(JSONObject headForm, List<String> requestIds);
}
