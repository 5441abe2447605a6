/*
 * Declares a paged keyword search and a detail lookup by number or supplier name.
 */
package com.selbelor.modules.ai.open.tool.service;

/**
 * AI对接: 样品检测单信息查询
 */
public interface SampleCheckAiRpcService {

    String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    String queryDetail(String sampleCheckNumber, String supplierName);
}
