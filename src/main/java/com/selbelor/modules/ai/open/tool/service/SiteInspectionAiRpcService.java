/*
 * Pairs a paged keyword search with a detail lookup by number or supplier name.
 */
package com.selbelor.modules.ai.open.tool.service;

/**
 * AI对接: 现场检查信息查询
 */
public interface SiteInspectionAiRpcService {

    String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    String queryDetail(String siteInspectionNumber, String supplierName);
}
