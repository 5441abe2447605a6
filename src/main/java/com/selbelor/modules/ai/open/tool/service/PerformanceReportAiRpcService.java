/*
 * Declares performance-report queries, a paged head list built from JSON conditions and a detail
 * lookup, both returning strings.
 */
package com.selbelor.modules.ai.open.tool.service;

import com.alibaba.fastjson.JSONArray;

/**
 * 绩效报告RPC接口
 */
public interface PerformanceReportAiRpcService {


    String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize);


    String queryDetail(String reportNumber, String reportName);
}
