/*
 * Declares two performance-management queries, a paged head list built from JSON conditions and a
 * single-report lookup, both returning strings.
 */
package com.selbelor.modules.ai.open.tool.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 绩效管理RPC接口
 */
public interface PerformanceManagementAiRpcService {


    String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize);


    String queryDetail(String reportNumber, String reportName);
}
