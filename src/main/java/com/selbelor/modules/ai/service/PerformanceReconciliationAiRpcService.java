/*
 * Declares a paged keyword search and a detail lookup by performance number or supplier name, both
 * returning plain strings.
 */
package com.selbelor.modules.ai.service;

public interface PerformanceReconciliationAiRpcService {

    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    public String queryDetail(String performanceNumber, String supplierName);
}
