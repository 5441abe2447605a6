/*
 * Declares a paged keyword search and a detail lookup by number or subject, both returning
 * strings.
 */
package com.selbelor.modules.ai.open.tool.service;

/**
 * AI对接: 样品申请单信息查询
 */
public interface SampleRequestAiRpcService {
    String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);
    String queryDetail(String sampleNumber, String sampleSubject);
}
